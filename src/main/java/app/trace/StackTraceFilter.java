package app.trace;

/**
 * Strategy for choosing which stack trace elements to keep.
 */
public interface StackTraceFilter {

    /**
     * Filters the given stack trace and returns the resulting elements.
     */
    StackTraceElement[] filter(StackTraceElement[] elements);

}
