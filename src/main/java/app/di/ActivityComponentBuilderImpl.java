package app.di;

/**
 * The receivers' component: each receiver builds one on first use and reads its dependencies from
 * the app component it holds.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {

    public final AppComponent appComponent;

    public ActivityComponentBuilderImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
