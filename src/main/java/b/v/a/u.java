package b.v.a;

/** Completion callback of the drive SDK's setup, teardown and wipe-out. */
public interface u {
    void onCompletion(v result);
}
