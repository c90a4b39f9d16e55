package app.di;

/**
 * The component a background service reads its dependencies from: the app component it holds.
 * BaseService builds one (FragmentComponentBuilderImpl) on first use.
 */
public class FragmentComponentBuilder {

    public final AppComponent appComponent;

    public FragmentComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
