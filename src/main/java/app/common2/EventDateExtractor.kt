/*
 * Maps a family event summary to its date, returning the stored value directly.
 */
package app.common2

import com.dallenia.safepath.family.core.data.model.FamilyEventSummary
import java.util.Date

internal object EventDateExtractor : (FamilyEventSummary) -> Date {
    override operator fun invoke(summary: FamilyEventSummary): Date = summary.date
}
