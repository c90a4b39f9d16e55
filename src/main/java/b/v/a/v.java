package b.v.a;

/** Outcome of a drive SDK operation: c() tells success, c holds the error when it failed. */
public class v {
    public final String c;

    public v(String error) {
        this.c = error;
    }

    public static v success() {
        return new v(null);
    }

    public boolean c() {
        return c == null;
    }

    @Override
    public String toString() {
        return c() ? "success" : "error: " + c;
    }
}
