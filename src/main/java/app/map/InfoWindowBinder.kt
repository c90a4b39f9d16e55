/*
 * Hands out a new info window binding on each call, inflated from the given context's layout
 * inflater.
 */
package app.map

import android.content.Context
import android.view.LayoutInflater
import presentation.DeviceInfoWindowBinding as ViewInfoWindowDialogBinding

class InfoWindowBinder(
    private val context: Context
) : () -> ViewInfoWindowDialogBinding {
    override fun invoke() = ViewInfoWindowDialogBinding.inflate(LayoutInflater.from(context))
}
