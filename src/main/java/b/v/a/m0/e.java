package b.v.a.m0;

/** String checks of the drive SDK. */
public final class e {
    private e() {
    }

    /** True when the text holds something besides blanks (a usable id). */
    public static boolean Q(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
