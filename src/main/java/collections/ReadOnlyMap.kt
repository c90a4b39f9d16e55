/*
 * Map that also offers unwrap, which returns an object typed Any.
 */
package collections

interface ReadOnlyMap<K, V> : Map<K, V> {
    fun unwrap() : Any
}
