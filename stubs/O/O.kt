// Stand-in for the camera library's config option keys.
package O

object m_2 {
    val U = "target.class"
    val T = "target.name"
}
