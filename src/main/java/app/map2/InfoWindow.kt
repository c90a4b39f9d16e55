package app.map2

import android.view.View

/**
 * Contract for a marker's info window: the content view, clickable child views and a close button.
 */
interface InfoWindow {
  /**
   * Loads a new [View] into the infoWindow.
   * @param view [View] with content to add to the infoWindow.
   */
  fun load(view: View)

  /**
   * Registers click listeners for clickable views.
   * @param clickableViews a collection of clickable views with their respective action.
   */
  fun addClickableViews(clickableViews: Map<View, () -> Boolean>)

  /**
   * Sets the close button to the given view
   * @param closeButton the view which will be used as the close button of the info window.
   * @param closeAction the action to perform when the close button is clicked
   */
  fun addCloseButton(closeButton: View, closeAction: () -> Boolean)
}
