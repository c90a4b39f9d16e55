package dialogs

import navigation.Destination

/**
 * The bedtime picker for one half of the week, opened from the bedtime summary
 * (SetBedTimeSummaryActivity.openBedTimeDialog through presentation.LockScreenLauncher).
 * The summary passes true for its weekend row and switch, false for its weeknight ones (the flag is
 * the details screen's EXTRA_BED_TIME_IS_WEEKEND).
 */
class BedTimeDialog(isWeeknight: Boolean) : Destination<BedTimeDialog.Args>(Args(isWeeknight)) {

    /** A data class, so dialogs for the same half of the week have equal args. */
    data class Args(val isWeeknight: Boolean) : Destination.Args()
}
