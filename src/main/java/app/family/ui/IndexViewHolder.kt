/*
 * Holds a row rooted at linearLayout whose indexText is the binding's innerView cast to TextView.
 */
package app.family.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AppBarBinding

class IndexViewHolder(binding: AppBarBinding) : RecyclerView.ViewHolder(binding.linearLayout) {
    var indexText: TextView = binding.innerView as TextView
}
