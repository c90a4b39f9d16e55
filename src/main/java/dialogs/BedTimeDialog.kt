package dialogs

import navigation.Destination

/**
 * The bedtime picker for one half of the week, opened from the bedtime summary
 * (SetBedTimeSummaryActivity.openBedTimeDialog through presentation.LockScreenLauncher).
 * isWeeknight picks the weeknight times (true) or the weekend times (false).
 */
class BedTimeDialog(isWeeknight: Boolean) : Destination<BedTimeDialog.Args>(Args(isWeeknight)) {

    /** A data class, so dialogs for the same half of the week have equal args. */
    data class Args(val isWeeknight: Boolean) : Destination.Args()
}
