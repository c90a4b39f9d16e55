/*
 * Applies a newly sorted alarm list to the fragment's adapter. A diff computed by
 * AlarmDiffCallback from the adapter and the new list drives the row updates, then the adapter's
 * list is replaced.
 */
package app.alarmedit

import androidx.recyclerview.widget.DiffUtil
import app.family.ui.AlarmDiffCallback
import io.reactivex.rxjava3.functions.Consumer

class AlarmsListObserver<T>(val fragment: AlarmsFragment) : Consumer<List<T>> {
        override fun accept(alarms: List<T>) {
            with(fragment.alarmsAdapter) {
                // dispatch the list changes to the adapter
                val cb = AlarmDiffCallback(this, alarms)
                DiffUtil.calculateDiff(cb).dispatchUpdatesTo(this)
                this@with.alarms = alarms as List<Map.Entry<String, com.dallenia.safepath.family.core.data.model.Alarm>>
            }
        }
    }
