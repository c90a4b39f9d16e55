package app.di;

/**
 * Something that hands out the app component (ComponentHolder).
 */
public interface ComponentProvider {
}
