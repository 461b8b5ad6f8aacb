// Stand-in for the Kotlin reflection library's metadata version value.
package Tb

class f_2
