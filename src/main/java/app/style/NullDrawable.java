package app.style;

/** The @drawable/null_ placeholder: a style attribute set to it is explicitly unset. */
public final class NullDrawable {
    public static final int null_ = app.resources.R.drawable.null_;

    private NullDrawable() {
    }
}
