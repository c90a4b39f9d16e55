package app.util.collections

/**
 * A mutable boolean that listeners created in the same scope share (a captured `var` that Java
 * callers can also read and write). Starts unset.
 */
class BooleanFlag(@JvmField var isSet: Boolean = false)
