package config

/** Supplies a configuration read at once as a map of keys to values. */
fun interface ConfigSupplier {
    fun queryMap(): Any?
}
