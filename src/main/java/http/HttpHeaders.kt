package http

/** One header: its name and value. */
data class HeaderEntry(val name: String, val value: String)

/**
 * The headers of a request or response, one entry per name (case as given), in the order they
 * were first added.
 */
abstract class HttpHeaders : Iterable<HeaderEntry> {
    protected val entries: MutableMap<String, HeaderEntry> = LinkedHashMap()

    /** The value of the header with this name, or null when there is none. */
    operator fun get(name: String): String? = entries[name]?.value

    val size: Int
        get() = entries.size

    override fun iterator(): Iterator<HeaderEntry> = entries.values.iterator()

    override fun toString(): String = entries.values.joinToString(prefix = "[", postfix = "]") { "${it.name}: ${it.value}" }
}
