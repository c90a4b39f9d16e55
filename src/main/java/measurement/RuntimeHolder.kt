package measurement

/** A part of the measurement runtime that keeps the runtime it belongs to. */
open class RuntimeHolder(@JvmField val runtime: RuntimeServices)
