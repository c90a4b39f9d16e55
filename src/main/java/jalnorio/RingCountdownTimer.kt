package jalnorio

import android.os.CountDownTimer
import app.resources4.StringIds
import java.util.concurrent.TimeUnit

/**
 * Count down the time to the next command to be available
 */
class RingCountdownTimer(millis: Long, private val fragment: JalnoRioFragment) : CountDownTimer(millis, 1000L) {
    /**
     * The wait window is over, so the dialog closes.
     */
    override fun onFinish() {
        fragment.dismiss()
    }

    /**
     * Fires about once a second with the remaining time. For example, 89_500 ms shows "01:29".
     */
    override fun onTick(millisUntilFinished: Long) {
        // Needs a live view. JalnoRioFragment.onDismiss cancels the timer.
        fragment.binding!!.run {
            jalnoRioDescription.text = androidx.core.text.HtmlCompat.fromHtml(fragment.getString(StringIds.ring_dialog_wait_description,
                String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))), 0)
        }
    }
}
