package collections

/** Where an [AbstractIterator] stands between two computeNext calls. */
enum class State {
    /** The next element is computed and held in value. */
    Ready,

    /** No element is computed yet; hasNext computes one. */
    NotReady,

    /** The iteration has ended. */
    Done,

    /** computeNext threw, or set neither Ready nor Done. */
    Failed
}
