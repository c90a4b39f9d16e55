package app.work;

/** A piece of work held until a TaskRunner runs it. */
public interface PendingWork {
    void perform();
}
