/*
 * Shows the confirmation screen after a device invite, with a description that names the profile
 * and three tappable cells. onCreate loads the profile whose id arrives in the intent and reads
 * the onboarding, from-main and provision extras. It then binds each cell from the SuccessItem
 * enum through bindSuccessItem. The first and third cells share InviteSuccessClickListener with
 * different numbers, while the second uses ScreenClickListener. A page-view event is sent on each
 * resume.
 */
package com.dallenia.safepath.family.core.activity.invite

import app.analytics.user.UploadListenerHub
import android.os.Bundle
import android.view.View
import app.ui.clicks.ClickDispatcher as ScreenClickListener
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.ui.binding2.CellBinding
import databinding.InviteSuccessBinding
import app.invite.InviteSuccessClickListener
import javax.inject.Inject
import presentation.BaseActivity
import app.device.Constants
import app.device.Placeholder as MaxDevicesConfigUtils
import app.device.setButtonClickAction
import androidx.core.view.ViewCompat

class InviteSuccessActivity : BaseActivity() {
    companion object {
        const val CONSTANT_ZERO = 0
    }

    /**
     * Stays null when the intent carries no id of 0 or more; onCreate then fills the texts with an
     * empty name.
     */
    var profile: Profile? = null
    @Inject
    lateinit var profileService: ProfileService
    @Inject
    lateinit var deviceService: DevicePlanLimits
    @Inject
    lateinit var maxDevicesPerProfileConfigurationsUtils: MaxDevicesConfigUtils
    @Inject
    lateinit var analytics: UploadListenerHub
    private lateinit var binding: InviteSuccessBinding
    /**
     * These three are set from the intent in onCreate and default to false, false and null when
     * the extras are absent.
     */
    var onboardingFlow = false
    var fromMain = false
    var provisionIdentifier: String? = null

    override fun afterContentViewSet() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = InviteSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val profileId = intent.getLongExtra("EXTRA_PROFILE_ID", Constants.UNKNOWN_PROFILE_ID.toLong())
        // Only ids of 0 or more are looked up; any negative id leaves profile null.
        if (profileId > -1L) {
            profile = profileService.getProfileByIdSync(profileId)
        }
        onboardingFlow = intent.getBooleanExtra("EXTRA_ONBOARDING_FLOW", false)
        fromMain = intent.getBooleanExtra("EXTRA_FROM_MAIN", false)
        provisionIdentifier = intent.getStringExtra("EXTRA_PROVISION_IDENTIFIER")
        ViewCompat.setAccessibilityHeading(binding.inviteSuccessTitle, true)
        // An empty string keeps the description format filled when no profile was loaded; a
        // missing profile yields the text with a blank name.
        val profileName = if (profile != null) profile!!.name else ""
        binding.inviteSuccessDescription.text = (getString(R.string.invite_success_description, profileName))

        val startApp = SuccessItem.START_APP
        bindSuccessItem(binding.firstItem, getString(startApp.stringResId), startApp.drawableResId, InviteSuccessClickListener(this, 0))
        // Fails fast when the max devices configuration has not been injected
        maxDevicesPerProfileConfigurationsUtils
        val addMore = SuccessItem.ADD_MORE
        // Only the second cell's text is formatted with the profile name.
        bindSuccessItem(binding.secondItem, getString(addMore.stringResId, profileName), addMore.drawableResId, ScreenClickListener(this, 20))
        val newMember = SuccessItem.NEW_MEMBER
        bindSuccessItem(binding.thirdItem, getString(newMember.stringResId), newMember.drawableResId, InviteSuccessClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("DeviceSetupSuccessPgView", null)
    }

    /**
     * Fills one cell's text and icon, and forwards clicks on its content layout to the given
     * listener, passing the clicked view through.
     */
    private fun bindSuccessItem(
        itemBinding: CellBinding, text: String, drawableResId: Int, listener: View.OnClickListener
    ) {
        itemBinding.textView.text = text
        itemBinding.imageView.setImageResource(drawableResId)
        itemBinding.contentLayout.setButtonClickAction { listener.onClick(it) }
    }

    /**
     * Each entry pairs a string with an icon for one cell; onCreate binds them to the first,
     * second and third cells in declaration order.
     */
    private enum class SuccessItem(val stringResId: Int, val drawableResId: Int) {
        START_APP(R.string.invite_success_start_app, R.drawable.ic_profile_start),
        ADD_MORE(R.string.invite_success_add_more, R.drawable.ic_profile_type_child_teen),
        NEW_MEMBER(R.string.invite_success_create_new, R.drawable.ic_profile_create_more)
    }
}
