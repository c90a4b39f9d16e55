/*
 * Draws a 24-bar hourly chart of texts or calls from a usage model, with a total line, a warning
 * line and school and night counters. The constructor inflates the layout, resolves every child
 * view or throws naming the first missing id, then styles the chart once. Callers pass a
 * DetailedCompoundGraphModel to setData, which stores the model and day offset and runs the open
 * setType hook. setTypeInner then rebuilds the chart data, renderers, y range and texts from that
 * stored state. The ALL type leaves chart and counters untouched, and LOADING draws empty bars
 * with a loading message.
 */
package com.dallenia.safepath.family.core.component.syvitix.compoundgraph

import android.content.Context
import android.graphics.Paint
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.PluralsRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.dallenia.safepath.family.core.data.model.syvitix.UsageViewModel
import app.device.dpToPx
import app.device.pxToDp
import app.ui.binding2.ChartBinding
import app.chart.render.AxisLabelRenderer
import app.chart.render.HourValueFormatter
import app.chart.render.LimitLineRenderer
import app.chart.render.RoundedBarRenderer
import java.util.Locale
import app.resources4.AppDimenIds
import app.resources4.BooleanResources
import res.ColorAttrs
import app.resources4.ColorIds
import app.resources4.LayoutIds
import res.PluralIds
import app.resources4.StringIds
import app.resources4.ViewIds
import theme.ThemeColors

open class CompoundGraphView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Holds the views resolved in init; the public fields below are casts of its members.
     */
    private var binding: ChartBinding

    val barChart: BarChart
    var infoText: TextView
    var totalText: TextView
    var infoIcon: ImageView?
    val schoolText: TextView
    val nightText: TextView

    /**
     * Set only by setData; while it is null, setTypeInner does nothing.
     */
    private var usageModel: UsageViewModel? = null

    init {
        // With attachToRoot true the layout is added under this view and the returned view is this
        // view, so the lookups search this view's children.
        val view = LayoutInflater.from(context).inflate(LayoutIds.view_compound_graph, this, true)
        binding = run bind@{
            // missingId is updated before every lookup, so when the chain stops the exception
            // names exactly the id that was not found; only a full match reaches return@bind.
            var missingId = ViewIds.agg_all_num_text
            val allNumText = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (allNumText != null) {
                missingId = ViewIds.agg_night_text
                val nightTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (nightTextView != null) {
                    missingId = ViewIds.agg_school_text
                    val schoolTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (schoolTextView != null) {
                        missingId = ViewIds.bar_graph
                        val chart = ViewBindings.findChildViewById<BarChart>(view, missingId)
                        if (chart != null) {
                            missingId = ViewIds.icon_school_text
                            val schoolIcon = ViewBindings.findChildViewById<ImageView>(view, missingId)
                            if (schoolIcon != null) {
                                missingId = ViewIds.info_icon
                                val infoIconView = ViewBindings.findChildViewById<ImageView>(view, missingId)
                                if (infoIconView != null) {
                                    missingId = ViewIds.info_layout
                                    val infoLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                                    if (infoLayout != null) {
                                        missingId = ViewIds.info_text
                                        val infoTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (infoTextView != null) {
                                            return@bind ChartBinding(
                                                view, allNumText, nightTextView, schoolTextView, chart,
                                                schoolIcon, infoIconView, infoLayout, infoTextView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Each cast throws ClassCastException if the binding member is not of the declared type.
        barChart = binding.chartView as BarChart
        infoText = binding.extraHolder as TextView
        totalText = binding.titleView
        infoIcon = binding.footerView as ImageView
        schoolText = binding.contentHolder as TextView
        nightText = binding.subtitleView as TextView

        // One-time chart styling: only the left axis is used, with no legend, description or
        // no-data text, and bars animate upward over 1500 ms.
        with(barChart) {
            axisRight.isEnabled = false
            setDrawGridBackground(false)
            description.isEnabled = false
            legend.isEnabled = false
            setExtraBottomOffset(10f)
            setNoDataText(null)
            animateY(1500, Easing.Linear)

            xAxis.apply {
                setDrawAxisLine(false)
                setDrawGridLines(false)
                axisLineWidth = 1f
                axisLineColor = context.getColor(GRID_COLOR)
                position = XAxis.XAxisPosition.BOTTOM
                textSize = 12f
                labelCount = 9
                setCenterAxisLabels(false)
                setDrawLabels(true)
                // The pattern passed follows the device clock setting: HH:mm for 24-hour clocks,
                // ha otherwise.
                valueFormatter = HourValueFormatter(
                    if (DateFormat.is24HourFormat(context)) "HH:mm" else "ha"
                )
                yOffset = 8f
            }

            setRenderer(
                RoundedBarRenderer(
                    resources.getDimension(AppDimenIds.call_text_graph_bar_corner_radius),
                    this,
                    animator,
                    viewPortHandler,
                    context.getColor(GRID_COLOR)
                )
            )

            axisLeft.isEnabled = true
            axisLeft.apply {
                setDrawGridLines(true)
                setDrawAxisLine(false)
                setDrawLabels(false)
                // Forces exactly four evenly spaced grid lines with hidden labels, so only the
                // lines show; with a maximum of 12 they fall at 0, 4, 8 and 12.
                setLabelCount(4, true)
                gridColor = context.getColor(GRID_COLOR)
                gridLineWidth = 1f

                // The dashed grid is a resource switch: 3dp dashes, 2dp gaps and a 1.5dp phase,
                // converted to pixels first. setTypeInner negates the same flag when it builds the
                // LimitLineRenderer.
                if (resources.getBoolean(BooleanResources.call_text_graph_is_grid_dashed)) {
                    enableGridDashedLine(dpToPx(context, 3f), dpToPx(context, 2f), dpToPx(context, 1.5f))
                }
            }
        }

        // The listener field is read at click time, so it may be assigned after construction;
        // while it is null a click does nothing.
        infoIcon?.setOnClickListener {
            infoIconClickListener?.invoke()
        }

        // Starts with the light x-axis color that the loading state also uses.
        setXAxisColor()
    }

    /**
     * Sets only the x-axis line and label color to the light theme color and leaves the text size
     * as configured; used for the initial and loading looks.
     */
    fun setXAxisColor() {
        barChart.apply {
            @ColorInt val xColor = ThemeColors.getColor(context, ColorAttrs.colorOnBackgroundLight)
            xAxis.axisLineColor = xColor
            xAxis.textColor = xColor
        }
    }

    /**
     * Style for real data: light axis lines and secondary-colored labels at caption size. The
     * dimension comes in pixels and is converted back to dp because the chart's textSize setter
     * takes dp.
     */
    fun applyAxisStyle() {
        barChart.apply {
            @ColorInt val color = ThemeColors.getColor(context, ColorAttrs.colorOnBackgroundLight)
            xAxis.axisLineColor = color
            axisLeft.axisLineColor = color
            axisRight.axisLineColor = color

            xAxis.textColor = ThemeColors.getColor(context, ColorAttrs.colorOnBackgroundSecondary)
            xAxis.textSize = pxToDp(
                context, resources.getDimension(AppDimenIds.ui_text_size_caption)
            )
        }
    }

    /**
     * Rebuilds the chart from usageModel for the given type and refreshes the warning and total
     * texts. It reads dayOffset, so setData assigns both before calling it.
     */
    private fun setTypeInner(type: GraphType) {
        usageModel?.run {
            // Defaults to 24 zero hours. Only LOADING keeps this default, so the loading chart
            // shows 24 empty bars.
            var graphData = LongArray(U_24)
            var totalCount: Long = 0
            var warningMessage: String? = null
            @ColorInt var color = 0

            // An empty model gets the no-data warning, which later shows infoText and pins the y
            // maximum to 1.
            if (isEmpty()) {
                warningMessage = resources.getString(StringIds.graph_no_data)
            }

            when (type) {
                GraphType.TEXTS -> {
                    graphData = texts.byHour
                    totalCount = texts.total
                    color = context.getColor(ColorIds.graph_texts)
                    applyAxisStyle()
                }
                GraphType.CALLS -> {
                    graphData = calls.byHour
                    totalCount = calls.total
                    color = context.getColor(ColorIds.graph_calls)
                    applyAxisStyle()
                }
                GraphType.ALL -> {
                    // ALL is not drawn here: the method returns before touching the chart or the
                    // texts.
                    return
                }
                GraphType.LOADING -> {
                    // -1 marks that no total is known, so the total text keeps its previous value.
                    totalCount = -1
                    warningMessage = resources.getString(StringIds.compound_graph_view_info_text_loading)
                    color = ThemeColors.getColor(context, ColorAttrs.colorOnBackgroundLight)
                    setXAxisColor()
                }
            }

            // avg ends as the largest hourly value, which becomes the y-axis maximum so the
            // tallest bar fills the height; each bar sits at x equal to its hour index, 0 to 23.
            var avg = 0L
            val entries: MutableList<BarEntry> = ArrayList()
            for (i in graphData.indices) {
                entries.add(BarEntry(i.toFloat(), graphData[i].toFloat()))
                if(avg < graphData[i]) avg = graphData[i]
            }

            // No label is given because the legend is disabled, and values are not drawn above the
            // bars.
            val dataSet = BarDataSet(entries, null).apply {
                setDrawValues(false)
                setColor(color)
            }

            val data = BarData(dataSet).apply {
                // Bars sit one x unit apart, so a width of 0.75 leaves a 0.25 gap between
                // neighbours.
                barWidth = BAR_WIDTH
            }
            barChart.apply {
                // clear drops the old data before the new set is applied; touch is off, so the
                // chart only displays.
                clear()
                setData(data)
                setTouchEnabled(false)
                // Both axis renderers are rebuilt on each call with the chart's current
                // transformer, and solid limit lines are requested exactly when the grid is not
                // dashed.
                setRendererLeftYAxis(
                    LimitLineRenderer(
                        viewPortHandler, axisLeft, getTransformer(YAxis.AxisDependency.LEFT),
                        !resources.getBoolean(BooleanResources.call_text_graph_is_grid_dashed)
                    )
                )
                setXAxisRenderer(
                    AxisLabelRenderer(
                        viewPortHandler, xAxis, getTransformer(YAxis.AxisDependency.LEFT),
                        data.barWidth, Paint().also {
                            // Paint for the x-axis renderer: grid color, 1dp wide.
                            it.color = context.getColor(GRID_COLOR)
                            it.strokeWidth = dpToPx(context, 1f)
                        }
                    )
                )
                axisLeft.axisMinimum = 0f
                // With a warning the range is 0 to 1, so all-zero bars still get a scale;
                // otherwise it runs from 0 to the peak, so a peak of 12 gives 0 to 12.
                axisLeft.axisMaximum = (if (!warningMessage.isNullOrBlank()) 1L else avg).toFloat()

                // Keeps the current bottom inset for the axis labels while zeroing the side offsets and
                // leaving 1 at the top (setViewPortOffsets, as the ring graph does).
                val yScale = viewPortHandler.offsetBottom()
                setViewPortOffsets(0f, 1f, 0f, yScale)
            }

            // The warning line shows only for a non-blank message; setting a null text clears a
            // stale one.
            infoText.visibility = if (!warningMessage.isNullOrBlank()) View.VISIBLE else View.GONE
            infoText.text = warningMessage

            // The plural is chosen by the count, such as 5 texts, then placed into the today
            // format when dayOffset is 0 and into the other-days format for any other offset.
            if (totalCount != -1L) {
                val label = resources.getQuantityString(type.quantityTextId, totalCount.toInt(), totalCount.toInt())
                val dayStringId = when (dayOffset) {
                    0 -> resources.getString(StringIds.compound_graph_view_today)
                    else -> resources.getString(StringIds.compound_graph_view_other_days)
                }
                totalText.text = String.format(Locale.ENGLISH, dayStringId, label)
            }
        }
    }

    /**
     * Hook for subclasses, called by setData before the chart is rebuilt; the base version does
     * nothing.
     */
    open fun setType(type: GraphType) {
        // override it

    }

    /**
     * Fills the shared counter format with the count and the school label, and formatNightText
     * does the same with the night label; Locale.ENGLISH fixes number formatting whatever the
     * device locale.
     */
    fun formatSchoolText(count: Long): String =
        String.format(
            Locale.ENGLISH,
            resources.getString(StringIds.compound_graph_view_text_format),
            count,
            resources.getString(StringIds.compound_graph_view_school_text)
        )

    fun formatNightText(count: Long): String =
        String.format(
            Locale.ENGLISH,
            resources.getString(StringIds.compound_graph_view_text_format),
            count,
            resources.getString(StringIds.compound_graph_view_night_text)
        )

    /**
     * Entry point for new content. It stores the model and day offset first because setTypeInner
     * reads them, then updates the info icon, the hook and the chart, and, for every type except
     * ALL, the school and night counters.
     */
    fun setData(model: DetailedCompoundGraphModel) {
        usageModel = model.model
        dayOffset = model.dayOffset

        // The info icon appears only for TEXTS with showInfoIcon set; every other type hides it.
        infoIcon?.visibility =
            if (model.showInfoIcon && model.type == GraphType.TEXTS) View.VISIBLE else View.GONE
        setType(model.type)
        setTypeInner(model.type)
        invalidate()

        if (model.type == GraphType.ALL) return
        val usage = usageModel ?: return

        model.run {
            var schoolData: Long = 0
            var nightData: Long = 0
            when (type) {
                GraphType.TEXTS -> {
                    schoolData = usage.texts.school
                    nightData = usage.texts.night
                }
                GraphType.CALLS -> {
                    schoolData = usage.calls.school
                    nightData = usage.calls.night
                }
                GraphType.LOADING -> {
                    // -1 marks loading, and both counters then show 0 instead of a stale value.
                    schoolData = -1L
                    nightData = -1L
                }
                GraphType.ALL -> {
                }
            }
            schoolText.text =
                if (schoolData != -1L) formatSchoolText(schoolData) else formatSchoolText(0)
            nightText.text =
                if (nightData != -1L) formatNightText(nightData) else formatNightText(0)
        }
    }

    /**
     * 0 selects the today wording for the total, and any other value the other-days wording;
     * setData sets it.
     */
    var dayOffset: Int = 0

    /**
     * Invoked when the info icon is tapped.
     */
    var infoIconClickListener: (() -> Unit)? = null

    /**
     * Each type carries the plural used for the total. ALL and LOADING borrow the texts plural:
     * LOADING never uses it because its total is -1, and ALL returns before the total is built.
     */
    enum class GraphType(@PluralsRes val quantityTextId: Int) {
        TEXTS(PluralIds.plural_texts),
        CALLS(PluralIds.plural_calls),
        ALL(PluralIds.plural_texts),
        LOADING(PluralIds.plural_texts),
    }

    companion object {
        /**
         * JvmField exposes GRID_COLOR to Java callers as a plain static field.
         */
        @JvmField
        val GRID_COLOR = ColorIds.graph_grid
        private const val BAR_WIDTH = 0.75f
        /**
         * One bar per hour of the day.
         */
        private const val U_24 = 24
    }
}
