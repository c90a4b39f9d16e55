/*
 * Plain holder for a two-panel binding, with contentLayout as the item view.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TwoPanelBinding

class BlockableStateViewHolder(val binding: TwoPanelBinding) : RecyclerView.ViewHolder(binding.contentLayout)
