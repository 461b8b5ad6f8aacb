/** A Kotlin class in the root package, for class ids without a package. */
class RootKotlinClass
