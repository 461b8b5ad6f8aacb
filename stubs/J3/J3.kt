// Stand-in for the scanner library's presence marker.
package J3

class a_2(val X: Int)
