// Stand-in for the Kotlin reflection library's binary class found for a class id.
package N0

import kotlin.reflect.KClass

class b_2(val a: KClass<*>)
