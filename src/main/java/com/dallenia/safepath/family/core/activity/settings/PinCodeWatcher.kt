/*
 * Watches the PIN entry field and acts only once exactly four characters have been typed, driving
 * the state kept on PinCodeActivity. In SetState the first entry is held in activity.pin and the
 * state moves to VerifyState. A matching second entry is saved to the view model's preferences and
 * the activity's finish runnable is scheduled; a mismatch clears the pin and returns to SetState.
 * InputState compares the entry with the saved PIN instead. Every outcome is posted 200 ms later
 * on activity.handler, with a numeric code that selects the follow-up.
 */
package com.dallenia.safepath.family.core.activity.settings

import android.text.Editable
import android.text.TextWatcher
import accountsettings.FinishActivityRunnable
import accountsettings.PinCodeUpdateRunnable

class PinCodeWatcher(private val activity: PinCodeActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * The null-or-empty check lets s be used as non-null; the length test makes only the fourth
     * character trigger anything, so a fifth character or a deletion back to three does nothing.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrEmpty() && s.length == 4) {
            when (activity.state) {
                PinCodeActivity.State.SetState -> {
                    // The pin is recorded and the state switched before the update is posted, so
                    // the delayed runnable and the next four-character entry see VerifyState.
                    activity.pin = s.toString()
                    activity.state = PinCodeActivity.State.VerifyState
                    activity.handler.postDelayed(PinCodeUpdateRunnable(activity, 0), 200L)
                }
                PinCodeActivity.State.VerifyState ->
                    if (activity.pin == s.toString()) {
                        // Both entries match, so the PIN is stored
                        activity.viewModel.preferences.edit().putString("PREFS_PIN_CODE", activity.pin).apply()
                        // apply() writes the preference asynchronously, so the finish runs without
                        // waiting for the disk write.
                        activity.handler.postDelayed(FinishActivityRunnable(activity, 0), 200L)
                    } else {
                        // Resetting both pin and state makes the user choose a new PIN from the
                        // start rather than retry the confirmation.
                        activity.pin = ""
                        activity.state = PinCodeActivity.State.SetState
                        PinCodeActivity.shakeInputField(activity)
                        activity.handler.postDelayed(PinCodeUpdateRunnable(activity, 1), 200L)
                    }
                PinCodeActivity.State.InputState -> {
                    val pinCode = s.toString()
                    // With no saved PIN, storedPinCode is null, so every entry takes the
                    // shake-and-update branch.
                    val storedPinCode = activity.viewModel.preferences.getString("PREFS_PIN_CODE", null)
                    if (storedPinCode != null && pinCode == storedPinCode) {
                        activity.handler.postDelayed(FinishActivityRunnable(activity, 1), 200L)
                    } else {
                        PinCodeActivity.shakeInputField(activity)
                        activity.handler.postDelayed(PinCodeUpdateRunnable(activity, 2), 200L)
                    }
                }
                else -> {}
            }
        }
    }
}
