package errors

/** Thrown when a codec is given a value whose type it cannot write. */
class UnsupportedValueTypeException(message: String) : IllegalArgumentException(message)
