package app.net.host;

/** The flag set qb_2 supplies; its one flag is off unless a flag service says otherwise. */
public final class rb_2 {
    public boolean zza() {
        return false;
    }
}
