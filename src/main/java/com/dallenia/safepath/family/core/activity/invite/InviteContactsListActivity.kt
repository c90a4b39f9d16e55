/*
 * Lists contacts in tabs and lets the user pick one to invite. When a caller waits for a result,
 * the picked contact goes back to it and the screen closes. Otherwise the contact is added to the
 * incoming extras and the phone invite screen opens. The same check on callingActivity also
 * decides whether the manual-add button shows. Each resume records a page view and closes the
 * screen if the contacts permission is missing.
 */
package com.dallenia.safepath.family.core.activity.invite

import app.analytics.user.UploadListenerHub
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.UIContact
import common.ClickDispatcher
import app.ui.binding2.InviteContactsListBinding
import javax.inject.Inject
import app.homebase.ClickDispatcher as ContactClickListener
import app.bootstrap.AppPermissions
import app.common2.ToolbarHelper
import presentation.ContactTabActivity

class InviteContactsListActivity : ContactTabActivity() {
    companion object {
        const val CONSTANT_ZERO = 0
    }

    @Inject
    lateinit var runtimePermissionsManager: AppPermissions
    @Inject
    lateinit var analytics: UploadListenerHub
    private lateinit var binding: InviteContactsListBinding

    /**
     * True only when no activity is waiting for a result, which is the same condition that picks
     * the forward path in selectContact.
     */
    override fun isContactActivity(): Boolean =
        callingActivity == null

    fun selectContact(contact: UIContact?) {
        analytics.notifyFailure("ContactSelectedBtn")

        // Started for a result: hand the contact back, otherwise continue to the invite screen
        if (callingActivity == null) {
            // Reusing the incoming extras passes on whatever this screen was started with, plus
            // the contact; a new Bundle is used when there were none.
            val args = intent.extras ?: Bundle()
            args.putParcelable("EXTRA_CONTACT", contact)
            startActivityByTypeWithFlags(R.string.FeaturePhoneInviteActivity, args, -1)
        } else {
            val intent = Intent().apply { putExtra("EXTRA_CONTACT", contact) }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onContactClicked(contact: UIContact?) {
        selectContact(contact)
    }

    /**
     * Checking a contact does nothing here; only a click selects one.
     */
    override fun onContactChecked(contact: UIContact?, checked: Boolean) {}

    override fun createTabLayout(): TabLayout = binding.viewContactsTabs as TabLayout

    override fun createViewPager(): ViewPager = binding.viewContactsViewPager as ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before base-class
        // setup.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = InviteContactsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.inviteContactAddManuallyButton.setOnClickListener(ContactClickListener(this, 11))
        // Adding a contact by hand is offered only on the forward path, not when a caller expects
        // a picked contact back.
        binding.inviteContactAddManuallyButton.visibility = if (callingActivity == null) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("ContactListPgView", null)
        // Without the contacts permission there is nothing to show
        if (!runtimePermissionsManager.isContactsPermissionGranted()) {
            // Because this runs on every resume, revoking the permission while the screen is in
            // the background closes it on return.
            finish()
        }
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
            setTitleRes(R.string.invite_contact_toolbar_title)
            iconRes = R.menu.menu_activity_invite_contacts
            menuItemClickListener = ClickDispatcher(this@InviteContactsListActivity, 22)
        }.applyToolbar()
    }
}
