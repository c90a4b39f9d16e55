package supply

/** Supplies a value, a new one on each call where the implementation says so. */
interface ValueSupplier {
    fun supply(): Any
}
