package app.style;

/** The @anim/null_ placeholder: a style attribute set to it is explicitly unset. */
public final class NullAnim {
    public static final int null_ = app.resources.R.anim.null_;

    private NullAnim() {
    }
}
