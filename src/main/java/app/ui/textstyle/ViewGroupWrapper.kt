/*
 * Wrapper for a ViewGroup, typed as its own wrapper type.
 */
package app.ui.textstyle

import android.view.ViewGroup

internal class ViewGroupWrapper(
    view: ViewGroup
) : ViewWrapper<ViewGroupWrapper, ViewGroup>(view)
