/*
 * Turns usage items into list rows. Items without domains are dropped, and the rest are sorted
 * newest first by minute. Each local day gets one header row, followed by one row per domain.
 * Header text is today, yesterday, a short date within six days, or a month-and-day pattern. The
 * finished unmodifiable list is cached in the view model's map under its type and returned in a
 * Single.
 */
package nornezo.ui

import android.content.Context
import app.datetime.DateTimeFormatter2
import app.nornezo.NorneZoAdapter.ListItem
import app.resources4.StringIds
import com.dallenia.safepath.family.core.data.model.NorneZoItem
import com.dallenia.safepath.family.core.data.model.NorneZoType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * adapted to Function<List<NorneZoItem>, Single<List<ListItem>>>
 */
internal class HistoryItemsMapper(private val viewModel: NorneZoViewModel,
                                  private val context: Context,
                                  private val type: NorneZoType): Function<List<NorneZoItem>, Single<List<ListItem>>> {

    override fun apply(items: List<NorneZoItem>): Single<List<ListItem>> {
        val listItems: MutableList<ListItem> = ArrayList()
        // Items logged within the same clock minute compare equal, so the stable sort keeps them
        // in their input order.
        val usagesBucketMs = TimeUnit.MINUTES.toMillis(1)
        // Taken in the device time zone to match the local day computed for each item below.
        val today = Date().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        var prevLoadedAtDateTime: LocalDateTime? = null

        val filteredItems: MutableList<NorneZoItem> = ArrayList()
        for (item in items) {
            if (item.domains.isNotEmpty()) {
                filteredItems.add(item)
            }
        }

        for (item in filteredItems.sortedWith(LoggedAtComparator(usagesBucketMs))) {
            val loggedAtDateTime = item.loggedAt.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
            // Sorting keeps each local day together, so a header is added only when the day changes.
            if (prevLoadedAtDateTime == null || loggedAtDateTime.year != prevLoadedAtDateTime.year
              || loggedAtDateTime.dayOfYear != prevLoadedAtDateTime.dayOfYear) {
                val loggedAtDate = loggedAtDateTime.toLocalDate()
                // Counts the days back from today. For example, an item from two days ago gives 2
                // and gets a short date, while a future date gives a negative count and falls
                // through to the pattern.
                val dayOfYear = ChronoUnit.DAYS.between(loggedAtDate, today)
                // The local date is turned back into a Date at local midnight.
                val title = Date.from(loggedAtDate.atStartOfDay(ZoneId.systemDefault()).toInstant())
                // The US locale puts the month name before the day, and other locales put the day
                // first.
                val format = if (Locale.getDefault() == Locale.US) "MMMM dd" else "dd MMMM"
                val dateTitle = when (dayOfYear.toInt()) {
                    0 -> context.getString(StringIds.usage_today)
                    1 -> context.getString(StringIds.usage_yesterday)
                    in 2..6 -> DateTimeFormatter2.formatDateShort(title, context)
                    else -> DateTimeFormatter2.formatWithPattern(title, format)
                }
                listItems.add(ListItem(dateTitle))
                prevLoadedAtDateTime = loggedAtDateTime
            }
            for (domainUsage in item.domains) {
                // Hour and minute come from the local time.
                val dateTitle = DateTimeFormatter2.formatTimeOfDay(context, loggedAtDateTime.hour,
                        loggedAtDateTime.minute)

                // A missing domain id becomes an empty string.
                listItems.add(ListItem(domainUsage.domain, dateTitle, domainUsage.id ?: ""))
            }
        }

        val result = Collections.unmodifiableList(listItems)
        // Each call replaces the view model's stored rows for this type.
        viewModel.listsByType[type] = result
        return Single.just(result)
    }

}
