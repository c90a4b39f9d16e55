/*
 * Holder whose item view is the root layout, exposing the header text view directly.
 */
package app.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LinearTextBinding

class HeaderViewHolder(binding: LinearTextBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
    val headerTextView: TextView = binding.headerTextView
}
