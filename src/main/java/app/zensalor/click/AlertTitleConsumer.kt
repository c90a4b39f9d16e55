/*
 * Writes the formatted members summary into the assigned-for text view, so it needs a live
 * binding.
 */
package app.zensalor.click

import io.reactivex.rxjava3.functions.Consumer

class AlertTitleConsumer(val fragment: CreateOrEditScheduledAlertFragment) : Consumer<String> {
    override fun accept(names: String) {
        fragment.binding!!.assignedForValueTextView.text = names
    }
}
