/*
 * Inflates a layout holding an index header and a RecyclerView into this RelativeLayout. It wraps
 * both in an ActivityHeaderBinding and hands that binding and the list to an IndexHeaderUpdater.
 * The list gets a vertical LinearLayoutManager at construction, and setAdapter supplies its
 * adapter later.
 */
package com.dallenia.safepath.family.core.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.family.ui.ContactIndexAdapter
import app.ui.binding2.AppBarBinding
import app.header.ActivityHeaderBinding
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.IndexHeaderUpdater
import androidx.viewbinding.ViewBindings

class PinnedIndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs, 0) {

    private var binding: ActivityHeaderBinding
    /**
     * Created once in init from the binding and its content cast to RecyclerView, the same view
     * that setAdapter fills.
     */
    @JvmField var indexListController: IndexHeaderUpdater

    init {
        val view = LayoutInflater.from(context).inflate(LayoutIds.view_contact_index_list, this, true)

        // Reports the first required child view that the inflated layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val indexLayoutView = ViewBindings.findChildViewById(view, ViewIds.index_layout) as View?
            ?: throw missingView(ViewIds.index_layout)
        val indexLayout = AppBarBinding.bindIndex(indexLayoutView)
        val indexList = ViewBindings.findChildViewById(view, ViewIds.index_list) as RecyclerView?
            ?: throw missingView(ViewIds.index_list)
        binding = ActivityHeaderBinding(view, indexLayout, indexList, 7)

        // LinearLayoutManager defaults to a vertical list.
        indexList.layoutManager = LinearLayoutManager(context)

        indexListController = IndexHeaderUpdater(binding, binding.content as RecyclerView)
    }

    fun setAdapter(adapter: ContactIndexAdapter) {
        (binding.content as RecyclerView).adapter = adapter
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
