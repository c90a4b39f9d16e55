/*
 * Shows one day of text or call activity as 24 hourly bars, with a total line and school-time and
 * night-time summaries underneath. The constructor inflates the layout and sets up the chart's
 * look once. After that, each setData call stores the usage model and day offset and shows or
 * hides the info icon. It then calls setTypeInner, which rebuilds the bar data, the axis
 * renderers, the axis limits and the total text from the stored model. Finally setData fills in
 * the school and night texts. The GraphType ALL stops both steps early, so the chart and the
 * summaries keep whatever they last showed.
 */
package com.dallenia.safepath.family.core.component.ring.compoundgraph

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.syvitix.UsageViewModel
import com.dallenia.safepath.family.core.databinding.ViewCompoundGraphBinding
import com.dallenia.safepath.family.core.util.ViewUtils

import com.google.android.material.color.MaterialColors
import app.chart.render.RoundedBarRenderer
import app.chart.render.LimitLineRenderer as CustomYAxisRenderer
import app.chart.render.AxisLabelRenderer as XAxisLabelRenderer

import java.util.Locale

class CompoundGraphView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * labelRes picks the plural resource used for the word after the total. ALL and LOADING reuse
     * the text plural.
     */
    enum class GraphType(val labelRes: Int) {
        TEXTS(R.plurals.plural_text),
        CALLS(R.plurals.plural_calls),
        ALL(R.plurals.plural_text),
        LOADING(R.plurals.plural_text)
    }

    private lateinit var binding: ViewCompoundGraphBinding
    private val barGraph: BarChart
    private var infoText: TextView? = null
    private var totalText: TextView? = null
    private var infoIcon: ImageView? = null
    private val schoolText: TextView
    private val nightText: TextView

    /**
     * Set by the host and run when the info icon is tapped. While it is null, a tap does nothing.
     */
    var infoIconClickListener: (() -> Unit)? = null

    /**
     * Stays null until setData runs, and setTypeInner draws nothing while it is null.
     */
    private var usageModel: UsageViewModel? = null
    /**
     * 0 selects the "today" format string for the total line, and any other value selects the
     * "other days" string.
     */
    private var dayOffset = 0

    companion object {
        val barColor = R.color.graph_line
    }

    init {
        // Passing true attaches the inflated children directly to this LinearLayout, and the
        // binding is created from the returned root.
        binding = ViewCompoundGraphBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_compound_graph, this, true))

        val view = this
        view.orientation = VERTICAL
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        barGraph = binding.barGraph

        infoText = binding.infoText
        totalText = binding.aggAllNumText
        infoIcon = binding.infoIcon

        schoolText = binding.aggSchoolText
        nightText = binding.aggNightText

        barGraph.axisRight.isEnabled = false
        barGraph.setDrawGridBackground(false)

        val description = barGraph.description
        description.isEnabled = false

        val legend = barGraph.legend
        legend.isEnabled = false

        // The extra bottom offset leaves room for the x labels, which are pushed down by yOffset
        // 8f.
        barGraph.extraBottomOffset = 10f
        barGraph.setNoDataText(null)
        barGraph.animateY(1500, Easing.Linear)

        val xAxis = barGraph.xAxis

        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.axisLineWidth = 1f
        xAxis.axisLineColor = context.getColor(barColor)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 12f
        // Nine labels are spread across the 24 hourly entries. DayLabelFormatter turns hour
        // indices into text using the am and pm strings.
        xAxis.labelCount = 9
        xAxis.setCenterAxisLabels(false)
        xAxis.setDrawLabels(true)

        val amLabel = resources.getString(R.string.compound_graph_view_am_text)
        val pmLabel = resources.getString(R.string.compound_graph_view_pm_text)
        xAxis.valueFormatter = DayLabelFormatter(amLabel, pmLabel)
        xAxis.yOffset = 8f


        val radiusInPixels = barGraph.resources.getDimension(R.dimen.call_text_graph_bar_corner_radius)
        // Replaces the default bar renderer so that bars are drawn with the corner radius from
        // dimens, in the graph line color.
        barGraph.renderer = RoundedBarRenderer(radiusInPixels, barGraph, barGraph.animator, barGraph.viewPortHandler, 0f, context.getColor(barColor))

        val yAxis = barGraph.axisLeft
        yAxis.isEnabled = true

        val leftAxis = barGraph.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawLabels(false)

        // With force set to true, four labels are spaced evenly between the minimum and maximum.
        // The grid therefore falls at 0, 1/3, 2/3 and the top of the axis.
        leftAxis.setLabelCount(4, true)
        leftAxis.gridColor = context.getColor(barColor)
        leftAxis.gridLineWidth = 1f

        // The same boolean is read again in setTypeInner and passed negated to the y-axis
        // renderer, so the two must stay in step.
        val isDashed = resources.getBoolean(R.bool.call_text_graph_is_grid_dashed)
        if (isDashed) {
            val dash = ViewUtils.dpToPx(context, 3f)
            val gap = ViewUtils.dpToPx(context, 2f)
            val phase = ViewUtils.dpToPx(context, 1.5f)
            leftAxis.enableGridDashedLine(dash, gap, phase)
        }

        infoIcon?.setOnClickListener { infoIconClickListener?.invoke() }

        // Replaces the barColor axis line color set above with the theme's colorOnBackgroundLight.
        applyXAxisColor()
    }

    private fun setTypeInner(type: GraphType) {
        val usage = usageModel ?: return

        if (type == GraphType.ALL) return
        var infoTextStr: String? = null

        // An empty model still draws the bars, but the info message caps the axis at 1.
        if (usage.isEmpty()) {
            infoTextStr = resources.getString(R.string.graph_no_data)
        }

        // Holds 24 hourly zeros by default. LOADING keeps them, so it draws flat bars.
        var values = LongArray(24)
        var textColor = 0
        var total = 0L

        when (type) {
            GraphType.TEXTS -> {
                values = usage.texts.byHour
                total = usage.texts.total
                textColor = context.getColor(R.color.graph_texts)
                applyThemeStyle()
            }
            GraphType.CALLS -> {
                values = usage.calls.byHour
                total = usage.calls.total
                textColor = context.getColor(R.color.graph_calls)
                applyThemeStyle()
            }
            GraphType.LOADING -> {
                // -1 marks the loading state: the total text is left unchanged
                total = -1L
                textColor = MaterialColors.getColor(context, R.attr.colorOnBackgroundLight, "CompoundGraphView")
                applyXAxisColor()
                infoTextStr = resources.getString(R.string.compound_graph_view_info_text_loading)
            }

            else -> {

            }
        }

        var maxValue = 0L
        val data = ArrayList<BarEntry>()
        // Adds one entry per hour at x = index and tracks the peak for the axis top. For example,
        // if hour 14 holds the highest count, 7, the axis runs from 0 to 7 with grid lines near 0,
        // 2.33, 4.67 and 7.
        for (index in values.indices) {
            data.add(BarEntry(index.toFloat(), values[index].toFloat()))
            if (maxValue < values[index]) maxValue = values[index]
        }

        val dataSet = BarDataSet(data, null)
        dataSet.setDrawValues(false)
        // Gives every bar the same color, texts or calls.
        dataSet.colors = ColorTemplate.createColors(intArrayOf(textColor))

        val barData = BarData(dataSet)
        barData.barWidth = 0.75f

        // Clears the previous data set before the new one is attached.
        barGraph.clear()

        barGraph.data = barData
        barGraph.setTouchEnabled(false)

        // The y-axis renderer is rebuilt on every call so it picks up the current transformer. Its
        // last argument is true only when the grid is not dashed.
        val customrenderer = CustomYAxisRenderer(
                barGraph.viewPortHandler,
                barGraph.axisLeft,
                barGraph.getTransformer(YAxis.AxisDependency.LEFT),
                !resources.getBoolean(R.bool.call_text_graph_is_grid_dashed)
        )

        barGraph.rendererLeftYAxis = customrenderer

        // The x-axis renderer receives the bar width and a 1dp paint in the graph line color.
        val xAxisRenderer = XAxisLabelRenderer(
                barGraph.viewPortHandler,
                barGraph.xAxis,
                barGraph.getTransformer(YAxis.AxisDependency.LEFT),
                barData.barWidth,
                Paint().apply { color = barGraph.context.getColor(barColor); strokeWidth = ViewUtils.dpToPx(barGraph.context, 1f) }
        )

        barGraph.rendererXAxis = xAxisRenderer

        // With an info message shown the axis is capped at 1 so the empty graph keeps its grid
        val leftAxis = barGraph.axisLeft
        val topLimit = if (infoTextStr == null || infoTextStr.isBlank()) {
            maxValue
        } else {
            1L
        }
        leftAxis.axisMinimum = 0f
        leftAxis.setAxisMaximum(topLimit.toFloat())

        // Keeps the current bottom offset for the labels and removes the left and right margins,
        // so the bars span the full width.
        barGraph.viewPortHandler.offsetBottom().let { inset ->
            barGraph.setViewPortOffsets(0f, 1f, 0f, inset)
        }

        infoText?.visibility = if (infoTextStr == null || infoTextStr.isBlank()) GONE else VISIBLE
        infoText?.setText(infoTextStr)
        // For example, a total of 1 selects the singular form of the plural. The total is cast to
        // Int for the plural lookup, and the format string receives the total followed by that
        // word.
        if (total != -1L) {
            val roundTrip = resources.getQuantityString(type.labelRes, total.toInt())
            val formattedTotal = String.format(Locale.ENGLISH, if (dayOffset == 0) {
                resources.getString(R.string.compound_graph_view_today)
            } else {
                resources.getString(R.string.compound_graph_view_other_days)
            }, total, roundTrip)
            totalText?.text = formattedTotal
        }

    }

    /**
     * Fills the shared format string with the amount and the night label. Locale.ENGLISH is used
     * for the number formatting.
     */
    fun formatNightText(amount: Long): String {
        return String.format(Locale.ENGLISH, resources.getString(R.string.compound_graph_view_text_format), amount, resources.getString(R.string.compound_graph_view_night_text))
    }

    fun formatSchoolText(amount: Long): String {
        return String.format(Locale.ENGLISH, resources.getString(R.string.compound_graph_view_text_format), amount, resources.getString(R.string.compound_graph_view_school_text))
    }

    fun applyXAxisColor() {
        val color = MaterialColors.getColor(barGraph.context, R.attr.colorOnBackgroundLight, "CompoundGraphView")
        val xAxis = barGraph.xAxis
        xAxis.axisLineColor = color
        xAxis.textColor = color
    }

    /**
     * Called for TEXTS and CALLS. Unlike applyXAxisColor, it uses a secondary color for the label
     * text. The dimen is divided by density because the chart's text size setter expects dp and
     * converts it to pixels itself.
     */
    fun applyThemeStyle() {
        val color = MaterialColors.getColor(barGraph.context, R.attr.colorOnBackgroundLight, "CompoundGraphView")

        barGraph.xAxis.axisLineColor = color

        val leftAxis = barGraph.axisLeft
        leftAxis.axisLineColor = color

        val rightAxis = barGraph.axisRight
        rightAxis.axisLineColor = color

        barGraph.xAxis.textColor = MaterialColors.getColor(barGraph.context, R.attr.colorOnBackgroundSecondary, "CompoundGraphView")
        barGraph.xAxis.textSize = barGraph.resources.getDimension(R.dimen.ui_text_size_caption) / barGraph.resources.displayMetrics.density
    }

    /**
     * The model and day offset must be stored before setTypeInner runs, because that method reads
     * both fields.
     */
    fun setData(model: GraphData) {
        usageModel = model.usageModel
        dayOffset = model.dayOffset

        // The icon appears only for the TEXTS graph, and only when the model asks for it.
        val isInfoIconVisible = model.showInfoIcon && model.graphType == GraphType.TEXTS
        infoIcon?.visibility = if (isInfoIconVisible) View.VISIBLE else View.GONE

        this.setType(model.graphType)
        this.setTypeInner(model.graphType)

        invalidate()

        // ALL returns here, so the school and night texts keep their earlier values.
        if (model.graphType == GraphType.ALL) return

        usageModel?.let {
            val schoolTime: Long
            val nightTime: Long

            when (model.graphType) {
                GraphType.TEXTS -> {
                    schoolTime = it.texts.school
                    nightTime = it.texts.night
                }
                GraphType.CALLS -> {
                    schoolTime = it.calls.school
                    nightTime = it.calls.night
                }
                GraphType.LOADING -> {
                    // -1 is a loading marker, and the lines below display it as 0.
                    schoolTime = -1L
                    nightTime = schoolTime
                }

                else -> {
                    schoolTime = 0L
                    nightTime = 0L
                }
            }

            schoolText.text = if (schoolTime != -1L) formatSchoolText(schoolTime) else formatSchoolText(0L)
            nightText.text = if (nightTime != -1L) formatNightText(nightTime) else formatNightText(0L)
        }
    }

    fun setType(type: GraphType) {
    }

}
