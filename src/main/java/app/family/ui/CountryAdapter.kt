/*
 * Shows a list of Country rows inside a MaterialDialog and reports which one was tapped. Rows are
 * submitted as a list and diffed, with code as each row's identity and iso plus name as its
 * contents. Each row shows the name, the code and a flag drawable. A click reads the holder's
 * current position, passes that country first to selectionListener, then to listener, and then
 * dismisses selectionCallback, the dialog the adapter was built with.
 */
package app.family.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.binding2.DashboardItemBinding
import androidx.viewbinding.ViewBindings
import com.dallenia.safepath.family.core.data.model.Country

class CountryAdapter(private val context: Context, @JvmField val selectionCallback: MaterialDialog) :
    ListAdapter<Country, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Country>() {
        /**
         * A row whose iso or name changed is rebound in place. A change to code alone fails
         * areItemsTheSame, so that row counts as a different row.
         */
        override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean {
            return oldItem.iso == newItem.iso && oldItem.name == newItem.name
        }

        override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean {
            return oldItem.code == newItem.code
        }
    }) {
    @JvmField
    var listener: CountryListener? = null

    /** ClickHandler's listener for a picked country (a listeners.SelectionCallback over the phone number input). */
    var selectionListener: ((Country) -> Unit)? = null

    /**
     * A row click on the country dialog: a bound row (not RecyclerView.NO_POSITION) hands its country to
     * selectionListener and to listener, then the dialog closes (as app.click.ClickDispatcher case 14 does).
     */
    private fun MaterialDialog.onDialogSelectionChanged(position: Int, fromUser: Boolean) {
        // NO_POSITION comes when the holder is no longer bound, as during a removal animation.
        // getItem would fail on it, so the click is dropped.
        if (position == RecyclerView.NO_POSITION) return
        val country = getItem(position)
        selectionListener?.invoke(country)
        listener?.onCountrySelected(country)
        dismiss()
    }

    /** Shows these countries, in file order (ClickHandler fills them from countries/countries.dat). */
    fun setCountries(countries: List<Country>) = submitList(countries)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_country, parent, false)
        // missingId always holds the id being looked up, so a null lookup makes the exception
        // below name exactly that view. Each later lookup runs only after the earlier one
        // succeeded.
        var missingId = ViewIds.cell_country_code_text_view
        val codeTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
        if (codeTextView != null) {
            missingId = ViewIds.cell_country_image_view
            val imageView = ViewBindings.findChildViewById(view, missingId) as ImageView?
            if (imageView != null) {
                missingId = ViewIds.cell_country_name_text_view
                val nameTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (nameTextView != null) {
                    val root = view as LinearLayout
                    val binding = DashboardItemBinding(root, codeTextView, imageView, nameTextView, root, 6)
                    return CountryViewHolder(binding)
                        .apply {
                            // The position is read when the click happens, not when the holder is
                            // created, because RecyclerView reuses holders for other rows.
                            itemView.setOnClickListener {
                                selectionCallback.onDialogSelectionChanged(bindingAdapterPosition, false)
                            }
                        }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CountryViewHolder
        val item = getItem(position)

        (holder.binding.viewE as TextView).text = item.name
        (holder.binding.viewC as TextView).text = item.code
        // The flag drawable comes from the Country itself, using the adapter's context rather than
        // the row view's.
        val drawable = item.getDrawable(context)
        (holder.binding.viewD as ImageView).setImageDrawable(drawable)
    }

    /** Java reads the callback through either the field or this getter (app/click/ClickDispatcher case 14). */
    fun getSelectionCallback(): MaterialDialog = selectionCallback

    inner class CountryViewHolder constructor(val binding: DashboardItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    interface CountryListener {
        /** A country row was picked; the default does nothing. */
        fun onCountrySelected(country: Country) {}
    }
}
