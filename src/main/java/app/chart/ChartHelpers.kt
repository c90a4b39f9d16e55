/*
 * Builds and styles a weekly bar chart. createChartData turns date-keyed values into one label and
 * one BarEntry per slot. setupChart wraps those entries, plus an optional second series, into
 * BarData and sets up the axes, offsets and custom renderers on the given BarChart.
 * createBarDataSet colours each series either by score band or with one fixed colour. The two
 * lists from createChartData are meant to go straight into setupChart, whose labelsList must not
 * be empty; the renderers it installs then draw the bars and right-axis labels on every redraw.
 */
package app.chart

import android.content.Context
import android.graphics.DashPathEffect
import android.util.Log
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import app.device.dpToPx
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import app.resources4.ColorIds
import app.resources4.StringIds

object ChartHelpers {
  /**
   * BarChartBuilder has no fields, so this one shared instance carries no state between calls.
   */
  val builder = BarChartBuilder()

  class BarChartBuilder {
    // Moves a Calendar back from now by goBack slots, then steps forward one slot per iteration,
    // emitting a label and a bar for each slot. Slots with no matching entry in dataPoints get a 0
    // bar, and entries use x = 0 until displayMax, so bars are 1 x unit apart.
    fun createChartData(
      context: Context,
      dataPoints: Map<LocalDate, Double>,
    ): Pair<ArrayList<String>, ArrayList<BarEntry>> {
      // With the period fixed at DAYS, calField resolves to Calendar.DAY_OF_WEEK, displayMax to 7
      // and goBack to -7.
      val chartPeriod = ChronoUnit.DAYS
      val labelsList = ArrayList<String>()
      val dataList = ArrayList<BarEntry>()
      val cal = Calendar.getInstance()

      val calField =
        when (chartPeriod) {
          ChronoUnit.MONTHS -> Calendar.MONTH
          ChronoUnit.DAYS -> Calendar.DAY_OF_WEEK
          else -> Calendar.DAY_OF_YEAR
        }
      val displayMax =
        when (chartPeriod) {
          ChronoUnit.MONTHS -> 12
          ChronoUnit.DAYS -> 7
          else -> 5
        }

      // For DAYS the key is only the weekday number (1 = Monday to 7 = Sunday), so two dates on
      // the same weekday collide and the one iterated later overwrites the earlier value.
      val existingValuesMap = mutableMapOf<Int, Double>()
      when (chartPeriod) {
        ChronoUnit.MONTHS -> dataPoints.forEach { (date, value) -> existingValuesMap[date.monthValue] = value }
        ChronoUnit.DAYS -> dataPoints.forEach { (date, value) -> existingValuesMap[date.dayOfWeek.value] = value }
        else -> dataPoints.forEach { (date, value) -> existingValuesMap[date.dayOfYear] = value }
      }

      // DAYS steps back a full displayMax slots and the other periods displayMax - 1; for DAYS
      // that is seven days before the current date.
      val goBack = if (chartPeriod == ChronoUnit.DAYS) -displayMax else -(displayMax - 1)

      if (chartPeriod == ChronoUnit.WEEKS) {
        // elementAt(0) throws on an empty map, so this path needs at least one data point.
        val weekStart = dataPoints.keys.elementAt(0)
        cal.set(Calendar.DAY_OF_WEEK, weekStart.dayOfWeek.value + 1)
        cal.add(Calendar.WEEK_OF_YEAR, goBack)
      } else {
        cal.add(calField, goBack)
      }

      for (i in 0 until displayMax) {
        val calMonth = cal.get(Calendar.MONTH)
        val calDay = cal.get(Calendar.DAY_OF_MONTH)
        // These are read before the six-day WEEKS shift, so calMonth, calDay and calDayOfWeek
        // describe the start of the slot, while lastCalDay describes its end.
        val calDayOfWeek = cal.get(calField)

        if (chartPeriod == ChronoUnit.WEEKS) {
          cal.add(calField, 6)
        }
        val lastCalDay = cal.get(Calendar.DAY_OF_MONTH)
        // Only the last of the displayMax slots gets the current-period string; every earlier slot
        // gets a name built from the calendar.
        val label =
          if (i == displayMax - 1) {
            // Current period
            when (chartPeriod) {
              ChronoUnit.MONTHS -> context.getString(StringIds.drive_score_this_month)
              ChronoUnit.DAYS -> context.getString(StringIds.drive_score_today)
              else -> context.getString(StringIds.drive_score_this_week)
            }
          } else {
            when {
              chartPeriod == ChronoUnit.WEEKS -> {
                // Month name with the week's date range on a second line
                val monthName = Month.of(calMonth + 1).getDisplayName(TextStyle.SHORT, Locale.getDefault())
                // Month names are cut to at most three characters, and shorter names are kept
                // whole.
                val abbreviatedMonth = monthName.substring(0, if (monthName.length > 3) 3 else monthName.length)

                // Days are zero-padded, so in an English locale a week from the 3rd to the 9th of
                // March reads "Mar", a line break, then "03 - 09".
                val startDay = String.format("%02d", calDay)
                val endDay = String.format("%02d", lastCalDay)
                "$abbreviatedMonth\n$startDay - $endDay"
              }

              // since calendar index starts at 0 we must add +1 so we can work more easily with the calendar,
              // in this case, rather than using the default Java months starting at + 1
              calField == Calendar.MONTH -> {
                // Only the first letter of the localized short month name is shown for month
                // slots.
                Month
                  .of(calDayOfWeek + 1)
                  .getDisplayName(TextStyle.SHORT, Locale.getDefault())
                  .first()
                  .toString()
              }

              else -> {
                val day = DayOfWeek.of(calDayOfWeek)
                val fullName = day.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                // Keeps at most the first three characters of the localized short weekday name.
                fullName.substring(0, if (fullName.length > 3) 3 else fullName.length)
              }
            }
          }

        labelsList.add(label)

        val value =
          when (chartPeriod) {
            // MONTHS adds 1 because Calendar.MONTH is zero-based, while the map keys use
            // monthValue 1 to 12.
            ChronoUnit.MONTHS -> existingValuesMap[cal.get(calField) + 1]?.toFloat()
            ChronoUnit.DAYS -> existingValuesMap[cal.get(calField)]?.toFloat()
            else -> existingValuesMap[calDayOfWeek]?.toFloat()
          }

        // Missing slots become zero-height bars, so every slot keeps its x position.
        dataList.add(BarEntry(i.toFloat(), value ?: 0f))
        cal.add(calField, 1)
      }

      return Pair(labelsList, dataList)
    }

    // Configures the chart in full and finishes with invalidate(), so calling it again restyles
    // the same chart. Each call appends another zero LimitLine to the right axis, which is what
    // can trigger the more-than-six warning below.
    fun setupChart(
      chart: BarChart,
      labelsList: ArrayList<String>,
      dataList: ArrayList<BarEntry>,
      fillColorResourceId: Int?,
      secondBarEntries: ArrayList<BarEntry>?,
      downsellMargin: Float,
    ) {
      val context = chart.context
      val dataSet = createBarDataSet(dataList, fillColorResourceId, context)
      // Rounds the value up to the next multiple of 10
      val magnitude = downsellMargin % 10f
      // Example: downsellMargin 73 gives magnitude 3 and bottomOffset 80, while 70 gives magnitude
      // 0 and also 80, so an exact multiple still gains a full step of 10. The result becomes the
      // right axis maximum.
      val bottomOffset = 10f - magnitude + downsellMargin

      val chartData =
        if (secondBarEntries != null) {
          val dataSet2 =
            createBarDataSet(secondBarEntries, ColorIds.D_30, context)
          // The second series comes first in the list, so it is drawn before, and therefore
          // underneath, the main bars at the same x positions.
          val chartDataSets = listOf(dataSet2, dataSet)
          BarData(chartDataSets)
        } else {
          BarData(dataSet)
        }
      val xAxis = chart.xAxis
      xAxis.setYOffset(2f)
      xAxis.position = XAxis.XAxisPosition.BOTTOM
      xAxis.valueFormatter = IndexAxisValueFormatter(labelsList)
      // Asks for one axis label per bar index, without forcing it, so IndexAxisValueFormatter can
      // map each index to its string.
      xAxis.setLabelCount(labelsList.size, false)

      xAxis.axisLineWidth = 1f
      xAxis.setDrawGridLines(false)

      // Bar width depends on the number of labels
      chartData.barWidth =
        xAxis.labelCount /
          if (xAxis.labelCount < 10) {
            // Example: with 7 labels the width is 7 / 18, about 0.39 x units, or roughly 39% of
            // the 1-unit gap between bars.
            18f
          } else {
            30f
          }

      val rightAxis = chart.axisRight
      val formatter = IntegerAxisFormatter()
      rightAxis.valueFormatter = formatter
      val dashPathEffect = DashPathEffect(floatArrayOf(dpToPx(context, 0.8f), dpToPx(context, 5f)), 0f)
      rightAxis.setGridDashedLine(dashPathEffect)
      rightAxis.gridLineWidth = 0.8f
      rightAxis.gridColor = context.getColor(ColorIds.D)

      rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
      // Requests at least 10 right-axis labels; passing false lets the library pick rounded step
      // values.
      if (rightAxis.labelCount < 10) {
        rightAxis.setLabelCount(10, false)
      }
      rightAxis.axisMaximum = bottomOffset
      // Axis starts at zero
      rightAxis.axisMinimum = 0f
      rightAxis.setDrawAxisLine(false)
      rightAxis.textColor = context.getColor(ColorIds.E)
      rightAxis.xOffset = 14f

      // A 2-wide limit line at value 0 serves as the baseline under the bars.
      val yLabel = LimitLine(0f)
      yLabel.lineWidth = 2f
      yLabel.lineColor = context.getColor(ColorIds.H)
      rightAxis.limitLines.add(yLabel)

      if (rightAxis.limitLines.size > 6) {
        Log.e(
          "MPAndroiChart",
          "Warning! You have more than 6 LimitLines on your axis, do you really want that?",
        )
      }

      chart.setData(chartData)
      chart.setFitBars(true)
      chart.legend.isEnabled = false
      chart.axisLeft.isEnabled = false
      chart.axisLeft.setDrawGridLines(false)
      // Two-line week labels need more room below the axis; labelsList.first() throws if the list
      // is empty.
      chart.setExtraBottomOffset(
        if (labelsList.first().contains("\n")) {
          30f
        } else {
          20f
        },
      )
      chart.setRenderer(RoundedBarRenderer(chart, chart.animator, chart.viewPortHandler))
      xAxis.axisLineColor = chart.context.getColor(ColorIds.D)
      xAxis.setTextSize(12f)

      val offset = dpToPx(context, 24f)
      // Hands BoldLabelRenderer the last label and a 24 dp offset; labelsList.last() likewise
      // needs a non-empty list.
      val xAxisRenderer =
        BoldLabelRenderer(
          chart.context,
          chart.viewPortHandler,
          xAxis,
          chart.getTransformer(YAxis.AxisDependency.LEFT),
          labelsList.last(),
          offset,
        )
      chart.setXAxisRenderer(xAxisRenderer)

      // Swaps in RightAxisValueRenderer, so the right-axis labels use the text colour and xOffset
      // set above.
      chart.setRendererRightYAxis(
        RightAxisValueRenderer(
          chart.viewPortHandler,
          rightAxis,
          chart.getTransformer(YAxis.AxisDependency.RIGHT),
        ),
      )

      val description = Description()
      description.text = ""
      description.textColor = context.getColor(ColorIds.E)
      // CHECKME: Make everything a constant??
      // We'd need to check dimensions
      description.xOffset = -20f
      description.yOffset = -24f
      chart.setDescription(description)
      // With touch disabled, the chart only displays data.
      chart.setTouchEnabled(false)
      chart.invalidate()
    }

    // Without a fill colour, each bar is coloured by its own y value. With one, the colour list is
    // reduced to exactly that colour, which RoundedBarRenderer treats as its single-colour case.
    fun createBarDataSet(
      dataList: ArrayList<BarEntry>,
      fillColorResourceId: Int?,
      context: Context,
    ): BarDataSet {
      val dataSet = BarDataSet(dataList, "graph")
      if (fillColorResourceId == null) {
        val barColors = ArrayList<Int>()
        for (item in dataList) {
          val score = item.y
          val colorRef =
            when {
              // Bands: above 79 uses M, above 59 up to 79 uses O, and 59 or below uses L; for
              // example 79.5 gives M, 60 gives O and 59 gives L.
              score > 79 -> ColorIds.M
              score > 59 -> ColorIds.O
              else -> ColorIds.L
            }
          barColors.add(context.getColor(colorRef))
        }
        dataSet.colors = barColors
      } else {
        val fillColor = context.getColor(fillColorResourceId)
        if (dataSet.colors == null) {
          dataSet.colors = ArrayList()
        }
        dataSet.colors.clear()
        dataSet.colors.add(fillColor)
      }
      dataSet.setDrawValues(false)
      dataSet.isHighlightEnabled = false
      // Binds the bars to the right axis, whose range setupChart sets from 0 to bottomOffset.
      dataSet.axisDependency = YAxis.AxisDependency.RIGHT
      return dataSet
    }
  }
}
