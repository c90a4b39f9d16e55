/*
 * Holder whose item view is the first text view, exposing the second text view as description.
 */
package app.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TwoTextBinding2

class DescriptionViewHolder(binding: TwoTextBinding2) : RecyclerView.ViewHolder(binding.firstTextView) {
    val description: TextView = binding.secondTextView
}
