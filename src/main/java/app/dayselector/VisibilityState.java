/*
 * Three visibility states, with Animating declared between Hidden and Showing.
 */
package app.dayselector;

public enum VisibilityState {
    Hidden,
    Animating,
    Showing
}
