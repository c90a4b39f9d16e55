/*
 * Base dialog that shows markers of type T in a ViewPager2, six per page, with tab dots when there
 * is more than one page. Subclasses set adapter in onCreate, call super.onCreateView to get
 * binding, and then pass their list to setMarkers. GroupedMarkersSlideAdapter cuts the list into
 * pages and feeds each page's slice to an inner ListAdapter laid out as a grid of three columns
 * and two rows. onResume sizes the dialog to a fixed share of the screen.
 */
package com.dallenia.safepath.family.core.fragment.groupedmarker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import com.google.android.material.tabs.TabLayoutMediator
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.databinding.CellGroupedMarkerBinding
import com.dallenia.safepath.family.core.databinding.DialogFragmentGroupedMarkersBinding
import kotlin.math.ceil
import app.device.dpToPx

abstract class GroupedMarkerDialogFragment<T> : DialogFragment() {
    protected var binding: DialogFragmentGroupedMarkersBinding? = null

    protected var adapter: GroupedMarkersSlideAdapter<T, *>? = null

    /**
     * Needs binding, so it works only between onCreateView and onDestroyView. The dots appear only
     * above six markers, the point where a second page exists.
     */
    fun setMarkers(markers: List<T>) {
        adapter?.apply {
            this.markers = markers
            notifyDataSetChanged()
        }
        binding!!.tabDots.visibility = if (markers.size > 6) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate, before the dialog is built, so the no-title style takes effect.
        val style = STYLE_NO_TITLE
        val theme = DEFAULT_THEME
        setStyle(style, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_fragment_grouped_markers, container, false)
        binding = DialogFragmentGroupedMarkersBinding.bind(view)

        // Makes the window background transparent around the inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        context?.let { context ->
            binding!!.viewPager.adapter = adapter
            // Keeps one page on each side of the current one built.
            binding!!.viewPager.offscreenPageLimit = 1

            val pageMargin = dpToPx(context, PAGE_MARGIN).toInt()
            binding!!.viewPager.setPageTransformer(MarginPageTransformer(pageMargin))
        }

        // The mediator adds one tab per page; the empty callback gives the tabs no text or icon.
        TabLayoutMediator(binding!!.tabDots, binding!!.viewPager) { _, _ -> }.attach()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no views after they are destroyed; any binding!! use after
        // this throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        context?.let { context ->
            val windowWidth = context.resources.displayMetrics.widthPixels
            val windowHeight = context.resources.displayMetrics.heightPixels
            // Example: a 1080 x 2400 px display gives 842 x 744 px.
            val widthInPixels = (windowWidth * CONTENT_WIDTH_PERCENTAGE).toInt()
            val heightInPixels = (windowHeight * CONTENT_HEIGHT_PERCENTAGE).toInt()
            view?.layoutParams = FrameLayout.LayoutParams(widthInPixels, heightInPixels)
        }
    }

    class GroupedMarkersSlideAdapter<T, VH : RecyclerView.ViewHolder>(
        private val adapterProvider: () -> ListAdapter<T, VH>
    ) : RecyclerView.Adapter<GroupedMarkersSlideAdapter.GroupedMarkersSlideViewHolder<T, VH>>() {

        var markers = emptyList<T>()

        // Each page shows up to six markers
        override fun getItemCount(): Int {
            // Example: 14 markers give ceil(14 / 6.0) = 3 pages, and 0 markers give none.
            return ceil(markers.size / 6.0).toInt()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedMarkersSlideViewHolder<T, VH> {
            val binding = CellGroupedMarkerBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.cell_grouped_marker, parent, false))

            // A fresh inner adapter per holder, so pages never share one.
            return GroupedMarkersSlideViewHolder(binding, adapterProvider())
        }

        override fun onBindViewHolder(holder: GroupedMarkersSlideViewHolder<T, VH>, position: Int) {
            val startIndex = position * 6
            // The last page is clamped: for 14 markers, page 2 covers indices 12 until 14.
            val endIndex = (startIndex + 6).let { end -> if (end > markers.size) markers.size else end }

            val subList = markers.subList(startIndex, endIndex)
            holder.adapter.submitList(subList)
        }


        class GroupedMarkersSlideViewHolder<T, VH : RecyclerView.ViewHolder>(
            binding: CellGroupedMarkerBinding,
            val adapter: ListAdapter<T, VH>
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                binding.secondList.adapter = adapter
                // Three columns, and checkLayoutParams below forces two equal rows, so one page
                // holds exactly the six markers it is given.
                binding.secondList.layoutManager = object : GridLayoutManager(binding.secondList.context, 3) {
                    override fun checkLayoutParams(layoutParams: RecyclerView.LayoutParams): Boolean {
                        layoutParams.height = (height - paddingBottom - paddingTop) / 2 // setting exact height so that two rows are split in the middle
                        return true
                    }
                }

                binding.secondList.setHasFixedSize(true)
            }
        }
    }

    companion object {

        /**
         * Fractions of the display size applied in onResume.
         */
        private const val CONTENT_HEIGHT_PERCENTAGE = 0.31
        private const val CONTENT_WIDTH_PERCENTAGE = 0.78

        private const val PAGE_MARGIN = 10f
        /**
         * Passed to setStyle as theme 0, which leaves the theme to the chosen style.
         */
        const val DEFAULT_THEME = 0
    }
}
