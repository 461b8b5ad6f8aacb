// Stand-in for the image pipeline's plain holder class.
package Y4

class w_2
