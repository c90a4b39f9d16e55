package results;

/**
 * The result a failed step maps to when its error is dropped: it carries nothing, so whoever
 * receives it goes on as if the step had produced no value.
 */
public enum EmptyResult {
    INSTANCE
}
