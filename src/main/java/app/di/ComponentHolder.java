/*
 * Wraps one app component in a final field set at construction.
 */
package app.di;

public final class ComponentHolder implements ComponentProvider {

    public final AppComponent component;

    public ComponentHolder(AppComponent component) {
        this.component = component;
    }

}
