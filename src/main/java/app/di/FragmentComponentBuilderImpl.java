package app.di;

/**
 * The services' component as BaseService builds it.
 */
public final class FragmentComponentBuilderImpl extends FragmentComponentBuilder {

    public FragmentComponentBuilderImpl(AppComponent appComponent) {
        super(appComponent);
    }
}
