// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the survey screen; it closes when its view model (e1()) is told to exit.
package apptentive.com.android.feedback.survey

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class SurveyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        e1().exit.observe(this, Observer { finish() })
    }

    fun e1(): SurveyViewModel = ViewModelProvider(this)[SurveyViewModel::class.java]

    companion object {
        @JvmField
        val c: Int = 0
    }
}
