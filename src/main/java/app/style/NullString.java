package app.style;

/** The @string/null_ placeholder: a style attribute set to it is explicitly unset. */
public final class NullString {
    public static final int null_ = app.resources.R.string.null_;

    private NullString() {
    }
}
