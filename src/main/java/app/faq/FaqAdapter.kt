/*
 * Shows the items of a FaqActivity.Builder in a RecyclerView. getItemViewType maps each FaqItem
 * subtype to a layout resource id. onCreateViewHolder inflates that layout and wraps the child
 * views it finds in the matching ContentViewHolder. onBindViewHolder then casts the item at the
 * same position back to the subtype that chose that layout. These three methods must keep the same
 * pairing of item type, layout and holder, or binding fails with a ClassCastException.
 */
package app.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.StatusToolbarBinding
import app.resources4.R
import app.ui.BulletRowView
import app.ui.binding2.AppBarBinding
import app.ui.binding2.MaterialTextBinding
import utils.ActivityUtils
import app.viewbinding.ActivityHeaderBinding
import com.google.android.material.textview.MaterialTextView
import com.dallenia.safepath.family.core.activity.faq.FaqActivity
import com.dallenia.safepath.family.core.activity.faq.FaqItem
import com.dallenia.safepath.family.core.component.NumberedRowItemView

class FaqAdapter(val content: FaqActivity.Builder) : RecyclerView.Adapter<ContentViewHolder>() {

    init {
        // With stable ids, RecyclerView tracks holders by id. Because getItemId returns the
        // position, an item's id changes whenever items before it are inserted or removed.
        setHasStableIds(true)
    }

    override fun getItemCount() = content.items.size

    override fun getItemId(position: Int): Long {
        // The id depends only on position: the fourth item gets id 3, whatever its content.
        return position.toLong()
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate it directly. This
     * when has no else branch, so it compiles only because these cases cover every FaqItem
     * subtype; adding a subtype forces a new branch here.
     */
    override fun getItemViewType(position: Int) = when (content.items[position] as FaqItem) {
        is FaqItem.BulletListItem -> R.layout.faq_text
        is FaqItem.TextItem -> R.layout.faq_header
        is FaqItem.ParagraphItem -> R.layout.faq_sub_header
        is FaqItem.HeadingItem -> R.layout.faq_image
        is FaqItem.LinkItem -> R.layout.faq_numbered_list
        is FaqItem.SeparatorItem -> R.layout.faq_unordered_list
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = content.items[position]
        // The holder's class was chosen from this same item's view type, so each branch's cast to
        // a FaqItem subtype holds only while the mappings in getItemViewType and
        // onCreateViewHolder agree.
        when (holder) {
            is ContentViewHolder.TextViewHolder -> {
                item as FaqItem.BulletListItem
                // The text comes from bulletListRes, formatted with bulletArgs when they are
                // present.
                ActivityUtils.setText(holder.binding.materialText, holder.getFormattedText(
                    holder.binding.materialText.context, item.bulletListRes, item.bulletArgs))
                // A new id is generated on every bind, so a recycled itemView gets a different id
                // each time it is bound.
                holder.itemView.id = View.generateViewId()
            }
            is ContentViewHolder.HeaderViewHolder -> {
                item as FaqItem.TextItem
                // The heading flag is set again on every bind, so every holder of this type ends
                // up marked as a heading.
                ViewCompat.setAccessibilityHeading(holder.binding.materialText, true)
                holder.binding.materialText.text = holder.getFormattedText(
                    holder.binding.materialText.context, item.textRes, item.formatArgs)
            }
            is ContentViewHolder.SubHeaderViewHolder -> {
                item as FaqItem.ParagraphItem
                (holder.binding.statusSwitch as MaterialTextView).text =
                    holder.getFormattedText(holder.binding.statusSwitch.context, item.paragraphRes, item.paragraphArgs)
            }
            is ContentViewHolder.ImageViewHolder -> {
                // headingRes is passed to setImageResource, so it must name a drawable, not a
                // string.
                item as FaqItem.HeadingItem
                (holder.binding.statusSwitch as ImageView).setImageResource(item.headingRes)
            }
            is ContentViewHolder.NumberedListViewHolder -> {
                item as FaqItem.LinkItem
                // A recycled holder may carry the state of an earlier item. So a present linkRes
                // sets the header back to VISIBLE, and a null linkRes hides it with GONE so that
                // no old text shows.
                item.linkRes?.let {
                    holder.binding.faqListHeader.visibility = View.VISIBLE
                    ActivityUtils.setText(
                        holder.binding.faqListHeader as MaterialTextView,
                        holder.getFormattedText(holder.binding.faqListHeader.context, it, item.linkArgs)
                    )
                } ?: kotlin.run { holder.binding.faqListHeader.visibility = View.GONE }
                // The list container is cleared before rows are added, since a recycled holder
                // still holds the rows of its previous item.
                val context = holder.binding.faqNumList.context
                (holder.binding.faqNumList as LinearLayout).removeAllViews()
                // A null linkTextRes gives an empty array, so no rows are added and the cleared
                // container stays empty.
                val numList = item.linkTextRes?.let { context.resources.getStringArray(it) } ?: arrayOf()
                numList.forEachIndexed { index, numItem ->
                    val numView = NumberedRowItemView(context)
                    // Numbering starts at 1: a three-entry string array gives rows numbered 1, 2
                    // and 3.
                    numView.setNumber(index + 1)
                    // The same linkArgs used for the header are applied to every row through
                    // String.format. With null args, the array entry is shown as it is.
                    numView.setNumberDescription(item.linkArgs?.let { String.format(numItem, *it) } ?: numItem)
                    (holder.binding.faqNumList as LinearLayout).addView(numView)
                }
            }
            is ContentViewHolder.UnorderedListViewHolder -> {
                item as FaqItem.SeparatorItem
                val context = holder.binding.constraintLayout.context
                // innerView is hidden on every bind, whatever the item.
                holder.binding.innerView.visibility = View.GONE
                (holder.binding.extra as LinearLayout).removeAllViews()
                val listRes: Int? = null
                val unOrderedList = listRes?.let { context.resources.getStringArray(it) } ?: arrayOf()
                unOrderedList.forEach { unOrderedItem ->
                    val orderedView = BulletRowView(context)
                    orderedView.setDescription(unOrderedItem)
                    (holder.binding.extra as LinearLayout).addView(orderedView)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // Every branch inflates with attachToRoot false, since RecyclerView attaches the item view
        // itself. Each branch also casts the root to ConstraintLayout, so each layout's root must
        // be one.
        return when (viewType) {
            R.layout.faq_text -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                val viewId = R.id.faq_text
                // A missing child throws NullPointerException naming the resource, so a layout
                // without the expected view fails here when the holder is created, not later
                // during binding.
                val textView = ViewBindings.findChildViewById<MaterialTextView>(view, viewId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
                val binding = MaterialTextBinding(view as ConstraintLayout, textView, 1)
                ContentViewHolder.TextViewHolder(binding)
            }
            R.layout.faq_header -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                val viewId = R.id.faq_header
                val textView = ViewBindings.findChildViewById<MaterialTextView>(view, viewId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
                val binding = MaterialTextBinding(view as ConstraintLayout, textView, 0)
                ContentViewHolder.HeaderViewHolder(binding)
            }
            R.layout.faq_sub_header -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                val viewId = R.id.faq_sub_header
                val textView = ViewBindings.findChildViewById<MaterialTextView>(view, viewId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
                val binding = StatusToolbarBinding(view as ConstraintLayout, textView, 7)
                ContentViewHolder.SubHeaderViewHolder(binding)
            }
            R.layout.faq_image -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                val viewId = R.id.faq_image
                // This lookup is typed as ImageView, matching the cast to ImageView that binding
                // performs on the same view.
                val imageView = ViewBindings.findChildViewById<ImageView>(view, viewId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
                val binding = StatusToolbarBinding(view as ConstraintLayout, imageView, 6)
                ContentViewHolder.ImageViewHolder(binding)
            }
            R.layout.faq_numbered_list -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                // Holds the id of the view that is looked up last, for the error message
                var viewId = R.id.faq_list_header
                val headerView = ViewBindings.findChildViewById<MaterialTextView>(view, viewId)
                // If the header is missing, the error names faq_list_header. If only the list is
                // missing, viewId has already moved on, so the error names faq_num_list.
                if (headerView != null) {
                    viewId = R.id.faq_num_list
                    val listLayout = ViewBindings.findChildViewById<LinearLayout>(view, viewId)
                    if (listLayout != null) {
                        val binding = ActivityHeaderBinding(view as ConstraintLayout, headerView, listLayout, 4)
                        // The early return skips the throw below; the throw is reached only when
                        // one of the two lookups returned null.
                        return ContentViewHolder.NumberedListViewHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
            }
            R.layout.faq_unordered_list -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                // Holds the id of the view that is looked up last, for the error message
                var viewId = R.id.faq_list_header
                val headerView = ViewBindings.findChildViewById<MaterialTextView>(view, viewId)
                // Follows the same chained lookup as the numbered list. If only the list view is
                // missing, the error names faq_unordered_list.
                if (headerView != null) {
                    viewId = R.id.faq_unordered_list
                    val listLayout = ViewBindings.findChildViewById<LinearLayout>(view, viewId)
                    if (listLayout != null) {
                        val binding = AppBarBinding(view as ConstraintLayout, headerView, listLayout, 7)
                        return ContentViewHolder.UnorderedListViewHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
            }
            else -> {
                // Reached for any view type that getItemViewType never returns.
                throw IllegalArgumentException("Invalid FAQ viewType provided")
            }
        }
    }
}
