package app.style;

/** The @dimen/null_ placeholder: a style attribute set to it is explicitly unset. */
public final class NullDimen {
    public static final int null_ = app.resources.R.dimen.null_;

    private NullDimen() {
    }
}
