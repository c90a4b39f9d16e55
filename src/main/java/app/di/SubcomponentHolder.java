package app.di;

/**
 * Same shape as ComponentHolder, but exposed through the SubcomponentProvider interface.
 */
public final class SubcomponentHolder implements SubcomponentProvider {

    public final AppComponent component;

    public SubcomponentHolder(AppComponent component) {
        this.component = component;
    }

}
