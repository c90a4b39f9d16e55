/*
 * Marker interface linking a wrapper type P to its view type V.
 */
package app.ui.textstyle

import android.view.View

interface Wrappable<P, V: View>
