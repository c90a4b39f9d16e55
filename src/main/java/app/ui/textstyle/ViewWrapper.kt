/*
 * Base for wrappers around one view; P names the concrete wrapper type.
 */
package app.ui.textstyle

import android.view.View

abstract class ViewWrapper<P : Wrappable<out P, out V>, V : View>(
    val view: V
) : Wrappable<P, V>
