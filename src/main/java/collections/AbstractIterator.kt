/*
 * Base for lazily computed iterators: hasNext calls computeNext only in the NotReady state, and
 * computeNext must either store value and set state to Ready, or set it to Done.
 */
package collections

abstract class AbstractIterator<T> : Iterator<T> {
    var value: T? = null
    var state = State.NotReady

    final override fun hasNext(): Boolean {
        // Once computeNext has left the state at Failed, every later hasNext or next throws
        // IllegalArgumentException here.
        require(state != State.Failed)
        return when (state) {
            State.Done -> false
            State.Ready -> true
            else -> {
                state = State.Failed  // stays Failed if computeNext throws
                computeNext()
                state == State.Ready
            }
        }
    }

    final override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Resetting to NotReady makes the next hasNext compute a fresh element.
        state = State.NotReady
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    abstract fun computeNext()
}
