/*
 * Shows the parental-control category rows by handing every adapter call to an inner
 * ParentalControlCategoryAdapter and re-sending that adapter's change notifications, so the
 * attached RecyclerView sees them. Taps in those rows come back through the FiltersView callbacks
 * to a state dialog, an information dialog or the expand toggle. The dialogs take their context
 * from the RecyclerView kept between attach and detach, so taps made while the list is detached do
 * nothing. The chosen state lives in the category objects themselves, and the open row lives in
 * rows.expandedPosition.
 */
package family.client.app.core.main.adapter.category

import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources4.StringIds
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import family.client.app.core.main.adapter.category.item.listener.CategoryItemListener
import filters.FiltersView
import filters.ParentalControlCategoryAdapter

/**
 * The category list of the category screen. Rows are drawn by the filters screen's adapter
 * (headers, platforms, categories, privacy and safety); a row's state is changed from a choice
 * dialog, its information shown in a dialog, and its restriction details expanded in place.
 */
class CategoryAdapter(
    requestManager: RequestManager,
    iconUrl: String?,
    iconSize: Int,
    val selectionListener: CategorySelectionListener,
    val itemListener: CategoryItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListPreloader.PreloadModelProvider<ParentalControlCategory> {

    /**
     * Set only while attached; each dialog method returns early when it is null.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * These callbacks route the inner adapter's row taps back into this class's dialog and toggle
     * methods.
     */
    private val rows = ParentalControlCategoryAdapter(requestManager, iconUrl, iconSize, object : FiltersView {
        override fun showCategoryStateSheet(position: Int, category: ParentalControlCategory) =
            chooseState(position, category)

        override fun showInfoSheet(position: Int) = showInfo(position)

        override fun showRestrictionsDetails(position: Int) = toggleDetails(position)
    })

    init {
        // The rows' adapter reports its changes here, where the RecyclerView listens.
        rows.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(positionStart, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                // A moved range is re-sent as single moves at matching offsets: a move from 2 to 5
                // with a count of 2 becomes moves 2 to 5 and 3 to 6.
                for (i in 0 until itemCount) notifyItemMoved(fromPosition + i, toPosition + i)
            }
        })
    }

    val currentList: List<ParentalControlCategory>
        get() = rows.currentList

    /**
     * The resulting notifications reach the RecyclerView through the observer registered in init.
     */
    fun submitList(list: List<ParentalControlCategory>?) = rows.submitList(list)

    override fun getItemCount(): Int = rows.itemCount

    override fun getItemViewType(position: Int): Int = rows.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = rows.onBindViewHolder(holder, position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun getPreloadItems(position: Int): MutableList<ParentalControlCategory> = rows.getPreloadItems(position)

    override fun getPreloadRequestBuilder(item: ParentalControlCategory): RequestBuilder<Drawable>? =
        rows.getPreloadRequestBuilder(item)

    /** Unmanaged, Allowed or Not allowed for the category; the row shows the choice at once. */
    private fun chooseState(position: Int, category: ParentalControlCategory) {
        val context = recyclerView?.context ?: return
        // The indexes match the labels: a pick of 0 is Unmanaged, 1 (Allowed) is Off and 2 (Not
        // allowed) is On.
        val states = arrayOf(ProfileBlockableState.Unmanaged, ProfileBlockableState.Off, ProfileBlockableState.On)
        val labels = arrayOf(
            context.getString(StringIds.filters_category_state_unmanaged),
            context.getString(StringIds.filters_category_state_allowed),
            context.getString(StringIds.filters_category_state_not_allowed)
        )
        AlertDialog.Builder(context)
            .setTitle(context.getString(StringIds.filters_category_state_title, category.name))
            .setItems(labels) { _, which ->
                category.state = states[which]
                // The category object is changed in place, so redrawing this row shows the new
                // state; the notification travels through the observer to the RecyclerView.
                rows.notifyItemChanged(position)
            }
            .show()
    }

    private fun showInfo(position: Int) {
        val context = recyclerView?.context ?: return
        // A position outside the current list returns without showing a dialog.
        if (position < 0 || position >= currentList.size) return
        val category = currentList[position]
        AlertDialog.Builder(context)
            .setTitle(category.name)
            .setMessage(category.description)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Expands the row's restriction details, or collapses them when already expanded (one row at a time). */
    private fun toggleDetails(position: Int) {
        // Negative positions are ignored and leave the expanded row unchanged.
        if (position < 0) return
        // A value of -1 means no row is expanded.
        val expanded = rows.expandedPosition
        var selection = -1
        // Tapping row 5 while row 3 is expanded redraws 3, stores 5 and redraws 5. Tapping 5 again
        // leaves the selection at -1, which collapses the row and redraws 5.
        if (expanded != position) {
            if (expanded != -1) rows.notifyItemChanged(expanded)
            selection = position
        }
        rows.expandedPosition = selection
        rows.notifyItemChanged(position)
    }

    /** A screen that lets the user choose categories from this list. */
    interface CategorySelectionListener
}
