package app.family.shared.core.lib.ui.base

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.device.ActivityIntents
import app.family.shared.core.lib.analytics.Analytics
import app.family.shared.core.lib.di.component.ActivityComponent
import app.resources4.BaseApplication
import app.resources4.StringIds

/**
 * A consent screen of the shared screens: the consent text with agree and decline buttons and a link
 * that explains the profile type. Subclasses say what the explanation link and a decline do; an
 * agreement closes the screen with RESULT_OK. The presenter must be assigned before onCreate.
 */
abstract class ConsentBaseActivity : AppCompatActivity() {

    lateinit var consentPresenter: ConsentPresenter

    private val component = object : ActivityComponent.Builder {
        override val parentComponent = object : ActivityComponent.ParentComponent {
            override fun consentPresenter(): ConsentPresenter = ConsentPresenter()
        }
    }

    private val analytics: Analytics by lazy { Analytics(BaseApplication.instance.component.createAnalyticsEngine()) }

    fun activityComponent(): Any = component

    fun analytics(): Analytics = analytics

    /** Opens the screen whose class name the string resource holds; a name that does not load opens nothing. */
    fun navigateTo(classNameRes: Int, extras: Bundle?) {
        val intent = ActivityIntents.createIntent(this, classNameRes, -1) ?: return
        if (extras != null) {
            intent.putExtras(extras)
        }
        startActivity(intent)
    }

    abstract fun onProfileExplanationClicked()

    abstract fun onConsentDeclined()

    open fun onConsentAccepted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        consentPresenter.attach(this)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(this@ConsentBaseActivity).apply {
                setText(StringIds.parental_consent_title)
                gravity = Gravity.CENTER_HORIZONTAL
            })
            addView(TextView(this@ConsentBaseActivity).apply {
                setText(StringIds.parental_consent_description)
            })
            addView(TextView(this@ConsentBaseActivity).apply {
                setText(StringIds.parental_consent_data_collected_info_see_here)
                setOnClickListener { consentPresenter.onExplanationClicked() }
            })
            addView(Button(this@ConsentBaseActivity).apply {
                setText(StringIds.parental_consent_agree)
                setOnClickListener { consentPresenter.onAgreeClicked() }
            })
            addView(Button(this@ConsentBaseActivity).apply {
                setText(StringIds.parental_consent_decline)
                setOnClickListener { consentPresenter.onDeclineClicked() }
            })
        }
        setContentView(ScrollView(this).apply { addView(content) })
    }

    override fun onDestroy() {
        consentPresenter.detach()
        super.onDestroy()
    }
}
