package app.style;

/** The @font/null_ placeholder: a style attribute set to it is explicitly unset. */
public final class NullFont {
    public static final int null_ = app.resources.R.font.null_;

    private NullFont() {
    }
}
