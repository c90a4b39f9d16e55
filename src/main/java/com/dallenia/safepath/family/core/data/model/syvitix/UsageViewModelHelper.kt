/*
 * Converts an aggregates entity into a UsageViewModel by copying hourly histograms and school and
 * night counts into two fresh Counts objects.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

class UsageViewModelHelper {
    companion object {
        @JvmStatic
        fun toUsageViewModel(entity: PhoneActivityAggregatesEntity): UsageViewModel {
            val usageViewModel = UsageViewModel()

            val textCounts = Counts()

            textCounts.byHour = entity.smsMmsHistogram.map { it.toLong() }.toLongArray()
            textCounts.school = entity.schoolHoursSmsMms.toLong()
            textCounts.night = entity.nightHoursSmsMms.toLong()
            // The text total is the sum of the hourly histogram; for example, buckets 2, 0 and 3
            // give 5.
            textCounts.total = entity.smsMmsHistogram.sum().toLong()
            usageViewModel.texts = textCounts

            val callCounts = Counts()
            callCounts.byHour = entity.callHistogram.map { it.toLong() }.toLongArray()
            callCounts.school = entity.schoolHoursCalls.toLong()
            callCounts.night = entity.nightHoursCalls.toLong()
            // The call total comes from the entity's own count, not from the histogram sum.
            callCounts.total = entity.totalNumCalls.toLong()
            usageViewModel.calls = callCounts

            return usageViewModel
        }
    }
}
