// Stand-in for Play services' module install client: hands the request to the system and no more.
package w8

import android.content.Context
import android.content.Intent

object h_2 {
    const val ACTION = "com.google.android.gms.vision.DEPENDENCY"

    fun a(context: Context, modules: List<*>) {
        val names = ArrayList(modules.map { it.toString() })
        context.sendBroadcast(
            Intent(ACTION).setPackage("com.google.android.gms").putStringArrayListExtra("modules", names)
        )
    }
}
