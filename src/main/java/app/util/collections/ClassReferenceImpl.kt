package app.util.collections

/**
 * A [ReflectableClass] for a given Java class, used when Kotlin reflection is not available.
 */
class ClassReferenceImpl(
    override val jClass: Class<*>,
    name: String?
) : ReflectableClass {

    /**
     * Equality and hash depend only on jClass, so two references to one class are equal.
     */
    override fun equals(o: Any?): Boolean =
        o is ClassReferenceImpl && jClass == o.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        "$jClass (Kotlin reflection is not available)"
}
