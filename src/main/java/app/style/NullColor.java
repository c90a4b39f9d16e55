package app.style;

/** The @color/null_ placeholder: a style attribute set to it is explicitly unset. */
public final class NullColor {
    public static final int null_ = app.resources.R.color.null_;

    private NullColor() {
    }
}
