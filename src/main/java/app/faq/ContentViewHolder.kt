/*
 * Defines the six kinds of holder the FAQ adapter creates. Each one wraps a single binding, and
 * that binding's root becomes the holder's item view. A shared helper resolves a string resource,
 * with format arguments if any are given.
 */
package app.faq

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.StatusToolbarBinding
import app.ui.binding2.AppBarBinding
import app.ui.binding2.MaterialTextBinding
import app.viewbinding.ActivityHeaderBinding

sealed class ContentViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class TextViewHolder(val binding: MaterialTextBinding) : ContentViewHolder(binding)
    class HeaderViewHolder(val binding: MaterialTextBinding) : ContentViewHolder(binding)
    class SubHeaderViewHolder(val binding: StatusToolbarBinding) : ContentViewHolder(binding)
    class ImageViewHolder(val binding: StatusToolbarBinding) : ContentViewHolder(binding)
    class NumberedListViewHolder(val binding: ActivityHeaderBinding) : ContentViewHolder(binding)
    class UnorderedListViewHolder(val binding: AppBarBinding) : ContentViewHolder(binding)

    /**
     * When formatArgs is null, the plain resource string is returned. Otherwise the array is
     * spread into getString as format arguments, so even an empty array takes the formatting
     * overload.
     */
    fun getFormattedText(context: Context, textRes: Int, formatArgs: Array<out String>?): String {
        return formatArgs?.let { context.getString(textRes, *it) } ?: context.getString(textRes)
    }
}
