package app.di;

/**
 * Same shape as ComponentHolder, but exposed through the SubcomponentProvider interface.
 */
public final class SubcomponentHolder implements SubcomponentProvider {

    public final AppComponent component;

    /** The same component, under the name the workers read it by. */
    public final AppComponent appComponent;

    /** The same component again: the app-wide (singleton) scope that the workers read. */
    public final AppComponent singletonComponent;

    public SubcomponentHolder(AppComponent component) {
        this.component = component;
        this.appComponent = component;
        this.singletonComponent = component;
    }

}
