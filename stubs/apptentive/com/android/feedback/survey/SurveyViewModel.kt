// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the survey screen's state: whether it should close, and whether the answers were sent.
package apptentive.com.android.feedback.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SurveyViewModel : ViewModel() {
    private val exitState = MutableLiveData<Boolean>()

    /** Emits, once the survey is left, whether its answers were submitted. */
    val exit: LiveData<Boolean> = exitState

    fun updateState(exit: Boolean, submitted: Boolean) {
        if (exit) {
            exitState.value = submitted
        }
    }
}
