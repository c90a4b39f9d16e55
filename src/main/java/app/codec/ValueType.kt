package app.codec

// These must never be reordered — they are used as stable integer wire discriminators.
enum class ValueType {
    /**
     * AnyCodec.decode indexes values() with the integer it reads, so each constant's ordinal is
     * its wire code.
     */
    TYPE_BOOLEAN,  // 0
    TYPE_BYTE,     // 1
    TYPE_SHORT,    // 2
    TYPE_INT,      // 3
    TYPE_LONG,     // 4
    TYPE_FLOAT,    // 5
    TYPE_DOUBLE,   // 6
    TYPE_CHAR,     // 7
    TYPE_STRING,   // 8
    TYPE_NULL      // 9 – absent / null sentinel
}
