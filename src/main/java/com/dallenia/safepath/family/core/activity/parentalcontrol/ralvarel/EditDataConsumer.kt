/*
 * Fills the edit screen from one RalvaRelEditData emission: toolbar subtitle, per-type subtitle,
 * the notify-only checkbox and the limit input. It detaches the input watcher and checkbox
 * listener first and reattaches them at the end. Programmatic changes made in between therefore
 * never reach those listeners. Validation and the save button are then brought in line with the
 * shown value.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel

import android.annotation.SuppressLint
import androidx.activity.LibraryHelpers
import app.R
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelEditViewModel.RalvaRelEditData
import com.dallenia.safepath.family.core.data.model.UsageType
import app.ui.binding.CheckedChangeDispatcher as CheckedChangeListeners
import io.reactivex.rxjava3.functions.Consumer

@SuppressLint("SetTextI18n")
class EditDataConsumer(private val activity: RalvaRelEditActivity) : Consumer<RalvaRelEditData> {
    override fun accept(data: RalvaRelEditData) {
        with(activity) {
            // Without this, the setText below would reach inputWatcher as if the user had typed
            // it.
            binding.editInput.removeTextChangedListener(inputWatcher)
            // Setting isChecked below would otherwise fire the old listener.
            binding.editCheckbox.setOnCheckedChangeListener(null)
            supportActionBar?.subtitle = getString(R.string.network_limits_edit_toolbar_subtitle, data.profileName, data.deviceName)
            binding.subtitleTextView.text =
                when (viewModel.usageType) {
                    // Data limits show no extra subtitle, so the view is cleared rather than left
                    // with stale text.
                    UsageType.Data -> {
                        ""
                    }
                    UsageType.Text -> {
                        getString(R.string.network_limits_edit_text_subtitle, data.profileName)
                    }
                    UsageType.Call -> getString(R.string.network_limits_edit_call_subtitle)
                }
            // The checkbox always mirrors notifyOnly, whether or not the limit is enabled.
            binding.editCheckbox.isChecked = data.limitConfiguration.notifyOnly
            if (!data.limitConfiguration.enabled) {
                // The reset runs 500 ms later, after accept has returned. By then inputWatcher is
                // attached again, so it sees the reset.
                handler.postDelayed(resetLimitValue, 500)
            } else {
                val value = data.limitConfiguration.value
                // Text and call limits are whole counts, so toInt truncates them: 12.7 shows as
                // "12". Data keeps numberFormat's rendering.
                val limitValue = when (viewModel.usageType) {
                    UsageType.Data -> numberFormat().format(value)
                    UsageType.Text, UsageType.Call -> value.toInt().toString()
                }
                // Removes every whitespace character the formatting may insert: "1 000" becomes
                // "1000".
                val premoveLeadingChar = limitValue.filter { !LibraryHelpers.isWhitespace(it) }
                binding.editInput.setText(premoveLeadingChar)
                // The watcher is detached, so this call is what reports the shown value to the
                // validator's listener.
                validator.isValidValue(normalizeInput(premoveLeadingChar))
            }
            binding.editInput.addTextChangedListener(inputWatcher)
            binding.editCheckbox.setOnCheckedChangeListener(CheckedChangeListeners(activity, 3))
            // Runs last, after the checkbox, input and validation state are all set.
            updateSaveButton()
        }
    }
}
