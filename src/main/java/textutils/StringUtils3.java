package textutils;

/** Text helpers over the Kotlin string functions. */
public final class StringUtils3 {
    private StringUtils3() {
    }

    /** The text without leading and trailing whitespace (Kotlin's CharSequence.trim). */
    public static CharSequence trimText(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
