package app.click

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Row click for a list adapter: hands the item of the clicked row to [dispatcher], then redraws
 * the list (the selection shown by the rows may have moved). Clicks on a row that is being
 * removed or not yet laid out are ignored.
 */
fun <T> ClickDispatcher(
    dispatcher: (T) -> Unit,
    holder: RecyclerView.ViewHolder,
    adapter: ListAdapter<T, *>
): View.OnClickListener = View.OnClickListener {
    val position = holder.bindingAdapterPosition
    if (position != RecyclerView.NO_POSITION && position < adapter.currentList.size) {
        dispatcher(adapter.currentList[position])
        adapter.notifyDataSetChanged()
    }
}

/**
 * Row click that hands the clicked row's position in [adapter] to [dispatcher]. Clicks on a row
 * that is being removed or not yet laid out are ignored.
 */
fun ActionClickListener(
    dispatcher: (Int) -> Unit,
    holder: RecyclerView.ViewHolder,
    adapter: RecyclerView.Adapter<*>
): View.OnClickListener = View.OnClickListener {
    val position = holder.bindingAdapterPosition
    if (position != RecyclerView.NO_POSITION && position < adapter.itemCount) {
        dispatcher(position)
    }
}
