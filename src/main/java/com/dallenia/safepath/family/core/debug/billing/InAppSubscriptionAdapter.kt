/*
 * Lists store subscription products and reports the tapped one to a ProductSelectionListener. As a
 * ListAdapter, it draws rows from the submitted list and diffs each new list with DiffUtil. Rows
 * are matched by productId and redrawn only when title, name, description or formatted price
 * differ. Each row shows the title and formatted price, and a click listener is attached once when
 * the row's holder is created.
 */
package com.dallenia.safepath.family.core.debug.billing

import app.timelimits.adapter.ViewClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import databinding.CellInAppSubscriptionBinding
import resources.R
import app.billing2.PriceFormatter

class InAppSubscriptionAdapter(@JvmField var listener: ProductSelectionListener) :
    ListAdapter<ProductDetails, InAppSubscriptionAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<ProductDetails>() {

        /**
         * Identity is the productId alone, so a product whose price changes is updated in place
         * rather than removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: ProductDetails, newItem: ProductDetails): Boolean =
            oldItem.productId == newItem.productId

        /**
         * Prices are compared as PriceFormatter strings, so two offers that format to the same
         * text count as unchanged. name and description are compared even though the row does not
         * show them.
         */
        override fun areContentsTheSame(oldItem: ProductDetails, newItem: ProductDetails): Boolean =
            oldItem.title == newItem.title &&
                    oldItem.name == newItem.name &&
                    oldItem.description == newItem.description &&
                    PriceFormatter.getFormattedPrice(oldItem) ==
                    PriceFormatter.getFormattedPrice(newItem)
    }) {

    class ViewHolder(val viewBinding: CellInAppSubscriptionBinding) :
            RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_in_app_subscription, parent, false)
        /**
         * As in the activity's binding, id tracks the current lookup, so the exception below names
         * the first missing view.
         */
        var id = R.id.in_app_subscription_price_text_view
        val priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
        if (priceTextView != null) {
            id = R.id.in_app_subscription_title_text_view
            val titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
            if (titleTextView != null) {
                val binding = CellInAppSubscriptionBinding(view as ConstraintLayout, priceTextView, titleTextView, 0)
                val viewHolder = ViewHolder(binding)
                // The click listener is attached once per created holder, not in onBindViewHolder,
                // so recycled rows keep it.
                viewHolder.itemView.setOnClickListener(ViewClickListener(viewHolder, this, 2))
                return viewHolder
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.run {
            // Reads from ListAdapter's currentList, the last list whose diff has been applied.
            val item = currentList[position]
            viewBinding.inAppSubscriptionTitleTextView.text = item.title
            viewBinding.inAppSubscriptionPriceTextView.text =
                PriceFormatter.getFormattedPrice(item)
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    // Implemented by InAppSubscriptionActivity, which checks existing subscriptions before buying
    // or changing a product.
    interface ProductSelectionListener {
        fun onProductSelected(productDetails: ProductDetails)
    }
}
