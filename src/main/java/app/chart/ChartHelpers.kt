package app.chart

import android.content.Context
import android.graphics.DashPathEffect
import android.util.Log
import com.github.mikephil.charting.charts.BarChart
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
  val builder = BarChartBuilder()

  class BarChartBuilder {
    fun createChartData(
      context: Context,
      dataPoints: Map<LocalDate, Double>,
    ): Pair<ArrayList<String>, ArrayList<s9.c_2>> {
      // The period is fixed to DAYS here, so only the DAYS branches below run.
      val chartPeriod = ChronoUnit.DAYS
      val labelsList = ArrayList<String>()
      val dataList = ArrayList<s9.c_2>()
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

      val existingValuesMap = mutableMapOf<Int, Double>()
      when (chartPeriod) {
        ChronoUnit.MONTHS -> dataPoints.forEach { (date, value) -> existingValuesMap[date.monthValue] = value }
        // Keys are java.time weekday values 1 to 7. Two dates on the same weekday share a key, and
        // the one iterated last wins.
        ChronoUnit.DAYS -> dataPoints.forEach { (date, value) -> existingValuesMap[date.dayOfWeek.value] = value }
        else -> dataPoints.forEach { (date, value) -> existingValuesMap[date.dayOfYear] = value }
      }

      // For DAYS the calendar moves back a full 7 days. Other periods move back displayMax - 1
      // steps.
      val goBack = if (chartPeriod == ChronoUnit.DAYS) -displayMax else -(displayMax - 1)

      if (chartPeriod == ChronoUnit.WEEKS) {
        // On an empty map elementAt(0) throws.
        val weekStart = dataPoints.keys.elementAt(0)
        // The +1 maps java.time's Monday = 1 onto Calendar.MONDAY = 2.
        cal.set(Calendar.DAY_OF_WEEK, weekStart.dayOfWeek.value + 1)
        cal.add(Calendar.WEEK_OF_YEAR, goBack)
      } else {
        // Calendar.add treats DAY_OF_WEEK and DAY_OF_YEAR as plain day counts, so this crosses
        // week and year boundaries.
        cal.add(calField, goBack)
      }

      for (i in 0 until displayMax) {
        // These are read before the six-day jump below, so they describe the first day of the
        // slot.
        val calMonth = cal.get(Calendar.MONTH)
        val calDay = cal.get(Calendar.DAY_OF_MONTH)
        val calDayOfWeek = cal.get(calField)

        if (chartPeriod == ChronoUnit.WEEKS) {
          // For weeks, the 6 days added here plus the 1 added at the end of the loop make 7. A
          // week starting on the 3rd labels 03 - 09, and the next one starts on the 10th.
          cal.add(calField, 6)
        }
        val lastCalDay = cal.get(Calendar.DAY_OF_MONTH)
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
                // Keeps at most the first three characters of the localized name.
                val abbreviatedMonth = monthName.substring(0, if (monthName.length > 3) 3 else monthName.length)

                val startDay = String.format("%02d", calDay)
                val endDay = String.format("%02d", lastCalDay)
                "$abbreviatedMonth\n$startDay - $endDay"
              }

              // since calendar index starts at 0 we must add +1 so we can work more easily with the calendar,
              // in this case, rather than using the default Java months starting at + 1
              calField == Calendar.MONTH -> {
                // Keeps only the first letter of the short month name.
                Month
                  .of(calDayOfWeek + 1)
                  .getDisplayName(TextStyle.SHORT, Locale.getDefault())
                  .first()
                  .toString()
              }

              else -> {
                val day = DayOfWeek.of(calDayOfWeek)
                val fullName = day.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                fullName.substring(0, if (fullName.length > 3) 3 else fullName.length)
              }
            }
          }

        labelsList.add(label)

        val value =
          when (chartPeriod) {
            // Months were keyed by monthValue (1 to 12), while Calendar.MONTH runs 0 to 11.
            ChronoUnit.MONTHS -> existingValuesMap[cal.get(calField) + 1]?.toFloat()
            ChronoUnit.DAYS -> existingValuesMap[cal.get(calField)]?.toFloat()
            else -> existingValuesMap[calDayOfWeek]?.toFloat()
          }

        // A period with no data is plotted as 0. The x value is the slot index, matching the label
        // at the same position.
        dataList.add(s9.c_2(i.toFloat(), value ?: 0f))
        cal.add(calField, 1)
      }

      // Both lists hold displayMax entries and line up by index.
      return Pair(labelsList, dataList)
    }

    fun setupChart(
      chart: BarChart,
      labelsList: ArrayList<String>,
      dataList: ArrayList<s9.c_2>,
      fillColorResourceId: Int?,
      secondBarEntries: ArrayList<s9.c_2>?,
      downsellMargin: Float,
    ) {
      val context = chart.context
      val dataSet = createBarDataSet(dataList, fillColorResourceId, context)
      // Rounds the value up to the next multiple of 10
      val magnitude = downsellMargin % 10f
      // Worked example: a margin of 43 gives 10 - 3 + 43 = 50. An exact multiple still gains 10,
      // so 40 gives 50.
      val bottomOffset = 10f - magnitude + downsellMargin

      val chartData =
        if (secondBarEntries != null) {
          val dataSet2 =
            createBarDataSet(secondBarEntries, ColorIds.D_30, context)
          val chartDataSets = listOf(dataSet2, dataSet)
          s9.a_2(chartDataSets)
        } else {
          s9.a_2(dataSet)
        }
      val xAxis = chart.xAxis
      xAxis.b(2f)
      xAxis.G = r9.h_2.a_2.BOTTOM
      xAxis.f = t9.c_2(labelsList)
      xAxis.i(labelsList.size, false)

      xAxis.j = z9.g_2.c(1f)
      xAxis.r = false

      // Bar width depends on the number of labels
      chartData.j =
        xAxis.o /
          if (xAxis.o < 10) {
            18f
          } else {
            30f
          }

      val rightAxis = chart.axisRight
      val formatter = IntegerAxisFormatter()
      rightAxis.f = formatter
      val dashPathEffect = DashPathEffect(floatArrayOf(dpToPx(context, 0.8f), dpToPx(context, 5f)), 0f)
      rightAxis.v = dashPathEffect
      rightAxis.h = z9.g_2.c(0.8f)
      rightAxis.g = context.getColor(ColorIds.D)

      rightAxis.L = r9.i_2.b_2.OUTSIDE_CHART
      if (rightAxis.o < 10) {
        rightAxis.i(10, false)
      }
      rightAxis.h(bottomOffset)
      // Axis starts at zero
      rightAxis.A = true
      rightAxis.D = 0f
      rightAxis.E = abs(rightAxis.C - 0f)
      rightAxis.s = false
      rightAxis.e = context.getColor(ColorIds.E)
      rightAxis.b = z9.g_2.c(14f)

      val yLabel = r9.g_2()
      yLabel.g = z9.g_2.c(2f)
      yLabel.h = context.getColor(ColorIds.H)
      rightAxis.w.add(yLabel)

      if (rightAxis.w.size > 6) {
        Log.e(
          "MPAndroiChart",
          "Warning! You have more than 6 LimitLines on your axis, do you really want that?",
        )
      }

      chart.setData(chartData)
      chart.setFitBars(true)
      chart.legend.a = false
      chart.axisLeft.a = false
      chart.axisLeft.r = false
      // Two-line week labels need more room below the axis.
      chart.setExtraBottomOffset(
        if (labelsList.first().contains("\n")) {
          30f
        } else {
          20f
        },
      )
      chart.setRenderer(RoundedBarRenderer(chart, chart.animator, chart.viewPortHandler))
      xAxis.i = chart.context.getColor(ColorIds.D)
      xAxis.a(12f)

      val offset = dpToPx(context, 24f)
      val xAxisRenderer =
        BoldLabelRenderer(
          chart.context,
          chart.viewPortHandler,
          xAxis,
          chart.a(r9.i_2.a_2.LEFT),
          labelsList.first(),
          offset,
        )
      chart.setXAxisRenderer(xAxisRenderer)

      chart.setRendererRightYAxis(
        RightAxisValueRenderer(
          chart.viewPortHandler,
          rightAxis,
          chart.a(r9.i_2.a_2.RIGHT),
        ),
      )

      val description = r9.c_2()
      // The description text is empty.
      description.f = ""
      description.e = context.getColor(ColorIds.E)
      // CHECKME: Make everything a constant??
      // We'd need to check dimensions
      description.b = z9.g_2.c(-20f)
      description.b(-24f)
      chart.setDescription(description)
      chart.setTouchEnabled(false)
      chart.invalidate()
    }

    fun createBarDataSet(
      dataList: ArrayList<s9.c_2>,
      fillColorResourceId: Int?,
      context: Context,
    ): s9.b_2 {
      val dataSet = s9.b_2(dataList, "graph")
      if (fillColorResourceId == null) {
        val barColors = ArrayList<Int>()
        for (item in dataList) {
          val score = item.a
          val colorRef =
            when {
              // Above 79 (for example 79.5 or 80) uses M. Above 59 up to 79 uses O. Anything else
              // uses L.
              score > 79 -> ColorIds.M
              score > 59 -> ColorIds.O
              else -> ColorIds.L
            }
          barColors.add(context.getColor(colorRef))
        }
        dataSet.a = barColors
      } else {
        val fillColor = context.getColor(fillColorResourceId)
        // Replaces whatever colors the data set had with exactly one fill color.
        if (dataSet.a == null) {
          dataSet.a = ArrayList()
        }
        dataSet.a.clear()
        dataSet.a.add(fillColor)
      }
      dataSet.j = false
      dataSet.e = false
      dataSet.d = r9.i_2.a_2.RIGHT
      return dataSet
    }
  }
}
