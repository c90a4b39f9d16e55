/*
 * Header set that can be filled in. Each entry is stored under its name, so adding a name that is
 * already present replaces its value.
 */
package http

internal class MutableHeaders : HttpHeaders() {
    fun add(name: String, value: String) {
        entries[name] = HeaderEntry(name, value)
    }

    fun addAll(headers: HttpHeaders) {
        for (entry in headers) {
            add(entry.name, entry.value)
        }
    }
}
