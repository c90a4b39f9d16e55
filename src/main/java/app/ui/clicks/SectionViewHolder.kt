package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CellBinding

/**
 * This class represents a ViewHolder for a Section in a RecyclerView.
 * This ViewHolder can be used where you need to display a section with a specific layout
 * and handle interactions through a click listener.
 */
internal class SectionViewHolder(
    val binding: CellBinding,
    val clickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.rootLayout)
