package app.common;

/** Told when a piece of work is done. */
public interface ResultHandler {
    void onDone();
}
