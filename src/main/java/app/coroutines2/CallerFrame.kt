package app.coroutines2

/**
 * A frame in a chain of callers; [caller] is the frame that called this one.
 */
interface CallerFrame {
  /**
   * Null at the outermost frame, where the chain ends.
   */
  public val caller: CallerFrame?
}
