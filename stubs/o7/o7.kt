// Stand-in for the scanner's start options.
package o7

/** [X]: whether the device's scanner activity may be used. */
class a_2(val X: Boolean)
