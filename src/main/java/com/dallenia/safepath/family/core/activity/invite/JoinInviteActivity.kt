/*
 * Lets a user join through an invite by typing a code or scanning a QR code on two swipeable tabs.
 * A submitted code goes through onFailure, which checks its characters and its last letter against
 * the app type, then queues AuthJobIntentService and shows a loading state. The outcome comes back
 * over EventBus, which is registered only between onStart and onStop. An AuthenticationResult
 * opens the privacy statement with the account id, code and invite type. A LOGGED_IN KeyedValue
 * carries an error, which is reported and shown as a toast.
 */
package com.dallenia.safepath.family.core.activity.invite

import app.analytics.user.UploadListenerHub
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.AppType
import com.dallenia.safepath.family.core.data.model.AuthenticationResult
import com.dallenia.safepath.family.core.data.model.JoinInviteAnalyticsEvent
import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService
import jobs.JobEnqueuer
import databinding.JoinInviteBinding
import api.error.ErrorType
import app.events.KeyedValue
import app.invite.InviteLinkListener
import app.invite.JoinInviteCallback
import app.invite.JoinInviteFirstStepFactory
import app.invite.JoinInviteSecondStepFactory
import invitation.JoinQrTab
import invitation.JoinTab
import invite.JoinInviteQrFragment.QrCodeCameraResponseListener
import manager.Validator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common2.ToolbarHelper
import presentation.SwipeTabActivity
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject

class JoinInviteActivity : SwipeTabActivity(),
    QrCodeCameraResponseListener,
    InviteLinkListener {
    @Inject
    lateinit var analytics: UploadListenerHub
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var inviteCodeValidationManager: Validator
    /**
     * Set only when a code passes the local checks and the auth job is queued; it is null if a
     * result arrives without an earlier submission.
     */
    private var pendingInviteCode: String? = null
    private lateinit var binding: JoinInviteBinding

    /**
     * The two suppliers line up by index with the two tab configs below.
     */
    override fun createFragmentSuppliers(): List<SwipeTabActivity.FragmentSupplier> = listOf(
        JoinInviteFirstStepFactory, JoinInviteSecondStepFactory
    )

    override fun createTabConfigs(): List<SwipeTabActivity.TabConfigurator2> = listOf(JoinTab, JoinQrTab)

    override fun createTabLayout(): TabLayout = binding.appbar.tabs

    override fun createViewPager(): ViewPager2 = binding.viewPagerComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = JoinInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            colorRes = R.style.SafePath_Toolbar_Transparent_ColorC
            setTitleRes(R.string.join_invite_toolbar_title)
            homeAsUpEnabled = true
            transparentColor = true
        }.applyToolbar()
    }

    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("JoinPgView", null)
    }

    override fun onStart() {
        super.onStart()
        // The result subscription is sticky, so a result posted while the screen was stopped is
        // delivered when it registers again here.
        eventBus.register(this@JoinInviteActivity)
    }

    override fun onStop() {
        super.onStop()
        if (eventBus.isRegistered(this@JoinInviteActivity)) {
            eventBus.unregister(this@JoinInviteActivity)
        }
    }

    override fun onPageSelected(position: Int) {}

    override fun onQrCodeResponse() = viewPager.setCurrentItem(0)

    /**
     * Checks a typed code on the device and starts authentication when it passes; every rejection
     * is reported through JoinInviteCallback with a message for that case.
     */
    override fun onFailure(inviteCode: String) {
        val callback = JoinInviteCallback(this)
        // matches() needs the whole code to be letters or digits, so an empty code fails here and
        // the last-character lookup never sees an empty string.
        val pattern: Pattern = Pattern.compile("[a-zA-Z0-9]+")
        val matcher: Matcher = pattern.matcher(inviteCode)
        if (matcher.matches()) {
            // Upper-casing lets a lowercase last letter count; for example, "ab12d" ends in 'D'.
            val inviteCodeCapital = inviteCode.uppercase(Locale.getDefault())
            val lastChar = inviteCodeCapital[inviteCode.length - 1]
            val appTypeStr = inviteCodeValidationManager.appResources.getString(R.string.app_type)
            val inviteAppType = AppType.fromString(appTypeStr)
            // The last character of the code has to match the app type it is entered in
            when {
                "ABCDEFGH".indexOf(lastChar) != -1 || "JKLMNPRS".indexOf(lastChar) != -1 -> {
                    // A last character in neither set, such as any digit, gives the invalid-code
                    // error. For "AB12D", 'D' is in the first set: an ADULT app accepts it, and a
                    // CHILD app shows the child error. Other app types accept either set.
                    when (inviteAppType) {
                        AppType.ADULT -> if ("ABCDEFGH".indexOf(lastChar) != -1) {
                            true
                        } else {
                            callback.invoke(inviteCodeValidationManager.appResources.getString(R.string.join_invite_adult_invite_code_error_message))
                            false
                        }
                        AppType.CHILD -> if ("JKLMNPRS".indexOf(lastChar) != -1) {
                            true
                        } else {
                            callback.invoke(inviteCodeValidationManager.appResources.getString(R.string.join_invite_child_invite_code_error_message))
                            false
                        }
                        else -> true
                    }
                }
                else -> {
                    callback.invoke(inviteCodeValidationManager.appResources.getString(R.string.join_invite_code_invalid_error))
                    false
                }
            }.takeIf { it }?.let {
                // Only a true result gets here; on false the error callback has already run and
                // nothing is sent.
                pendingInviteCode = inviteCode
                // The loading state stays until one of the two event handlers hides it.
                setLoadingVisible(true, null)
                val authIntent = Intent(this, AuthJobIntentService::class.java)
                authIntent.action = "ACTION_AUTH_OTP"
                authIntent.putExtra("EXTRA_OTP_CODE", inviteCode)
                JobEnqueuer.enqueue(this, AuthJobIntentService::class.java, 10022, authIntent)
            }
        } else {
            // Codes with other characters get the same invalid-code message, and no request is
            // sent.
            callback.invoke(inviteCodeValidationManager.appResources.getString(R.string.join_invite_code_invalid_error))
        }
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    fun onEvent(authenticationResult: AuthenticationResult) {
        // Removing the sticky event first stops it from being delivered again on the next
        // registration in onStart.
        eventBus.removeStickyEvent(authenticationResult)
        setLoadingVisible(false, null)

        val accountId = authenticationResult.accountId
        val otpCode = pendingInviteCode
        val bundle = Bundle().apply {
            putString("EXTRA_ACCOUNT_ID", accountId)
            putString("EXTRA_OTP_CODE", otpCode)
            putSerializable("EXTRA_INVITE_TYPE", getInviteType())
        }
        startActivityByTypeWithFlags(R.string.PrivacyStatementActivity, bundle, -1)
        // finishAffinity also closes the activities below this one in the task, so Back does not
        // return to the join flow.
        finishAffinity()
    }

    /**
     * Page 0 counts as a code invite and any other page as a QR invite.
     */
    fun getInviteType() = if (viewPager.getCurrentItem() == 0) JoinInviteAnalyticsEvent.CodeInvite else JoinInviteAnalyticsEvent.QRCodeInvite

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: KeyedValue) {
        // Only events keyed LOGGED_IN are handled; removing the event clears it in case it was
        // posted sticky.
        if ("LOGGED_IN" == event.key) {
            eventBus.removeStickyEvent(event)
            setLoadingVisible(false, null)
            // The failure name comes from the current invite type, so code and QR attempts are
            // counted separately.
            val fail = getInviteType().fail
            analytics.notifyFailure(fail)
            if (!isFinishing) {
                when {
                    // INVALID_OTP and FORCE_LOGOUT share the invalid-code message, and errors not
                    // listed fall through to the unknown-error message.
                    ErrorType.INVALID_OTP == event.value -> toastLong(getString(R.string.join_invite_code_invalid_error))
                    ErrorType.FORCE_LOGOUT == event.value -> toastLong(getString(R.string.join_invite_code_invalid_error))
                    ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED == event.value -> toastLong(
                        getString(R.string.invitation_code_validation_max_devices)
                    )

                    ErrorType.NO_CONNECTION == event.value -> toastLong(getString(R.string.error_no_connection))
                    else -> toastLong(getString(R.string.join_invite_code_unknown_error))
                }
            }
        }
    }

    companion object {
        const val CONSTANT_ZERO: Int = 0
    }
}
