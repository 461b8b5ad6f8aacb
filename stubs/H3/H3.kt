// Stand-in for the image pipeline's cache result value.
package H3

class a_2
