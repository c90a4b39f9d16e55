package util

import android.content.Context
import android.text.SpannableStringBuilder
import app.common2.DeviceStateManager
import app.device.HistoryEventFormatter
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry

/**
 * The history row's message for an event (not a trip), with the device's name. Of the history
 * events only trips carry a speed, so for these the message is the event text alone; [linebreak]
 * would put a speed line under it.
 */
fun Context.messageSpeedIfNeeded(
    deviceViewHelper: DeviceStateManager,
    item: HistoryItemEntry,
    linebreak: Boolean
): SpannableStringBuilder = HistoryEventFormatter.buildEventText(this, deviceViewHelper, item, false)
