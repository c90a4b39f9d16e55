package reflection

/** Marks a reference to a class or other declaration container that can be reflected on. */
interface Reflectable
