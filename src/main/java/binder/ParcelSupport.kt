package binder

/** Class loader used to read parcelled values of the binder calls. */
object ParcelSupport {
    @JvmField
    val MARKER: ClassLoader? = ParcelSupport::class.java.classLoader
}
