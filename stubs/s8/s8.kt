// Stand-in for the scanner's exception, with its error code.
package s8

class a_2(message: String, val code: Int) : Exception(message)
