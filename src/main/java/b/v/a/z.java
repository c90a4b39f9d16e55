package b.v.a;

/** Callback of the drive SDK's settings check (i.b). */
public interface z {
    void onComplete(y settings);
}
