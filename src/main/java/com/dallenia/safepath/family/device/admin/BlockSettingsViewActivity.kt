/*
 * Shows a dialog-sized screen telling the user that an admin, accessibility or VPN settings change
 * is blocked. The companion builders tag each launch with a SettingsViewType name. onCreate and
 * onNewIntent parse that name, and fillValues sets the title, description, icon and gravity for
 * it. OK and back both end in onOkButtonPressed, which reports a VPN click when relevant, opens
 * the home screen and finishes.
 */
package com.dallenia.safepath.family.device.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.dallenia.safepath.family.core.managers.AdminPermissionsManager
import com.dallenia.safepath.family.device.admin.api.AnalyticsEvent
import com.dallenia.safepath.family.device.admin.databinding.ActivityDialogBlockSettingsBinding
import timber.log.Timber

class BlockSettingsViewActivity : AppCompatActivity() {

    /**
     * Constant names travel as the intent extra and are parsed back with valueOf, so renaming one
     * breaks intents built with the old name.
     */
    enum class SettingsViewType {
        ADMIN,
        ACCESSIBILITY,
        VPN,
    }

    private val binding: ActivityDialogBlockSettingsBinding by lazy {
        ActivityDialogBlockSettingsBinding.inflate(layoutInflater)
    }
    private var settingsViewType: SettingsViewType? = null
    private var defaultHeaderTitle: CharSequence? = null
    private var defaultDescriptionGravity: Int = Gravity.NO_GRAVITY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Captured once, before any fillValues call, so that ACCESSIBILITY can restore the
        // layout's default title after ADMIN or VPN replaced it.
        defaultHeaderTitle = binding.blockSettingsHeaderTitleTextView.text
        defaultDescriptionGravity = binding.blockSettingsHeaderDescriptionTextView.gravity

        val viewTypeStr = intent.getStringExtra(EXTRA_SETTINGS_VIEW_TYPE)
        // A missing extra leaves the type null, and fillValues then only logs an error. An unknown
        // name makes valueOf throw.
        settingsViewType = viewTypeStr?.let { SettingsViewType.valueOf(viewTypeStr) }

        // Touches outside the window do not dismiss it, so the user can leave only through OK or
        // back.
        setFinishOnTouchOutside(false)

        setViewSize()

        // Back is redirected to onOkButtonPressed, so it opens the home screen instead of only
        // closing this activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onOkButtonPressed()
        })

        fillValues()
    }

    /**
     * With SINGLE_TOP, a repeat launch while this activity is on top arrives here, and the views
     * are refilled in place for the new type.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val viewTypeStr = intent?.getStringExtra(EXTRA_SETTINGS_VIEW_TYPE)
        settingsViewType = viewTypeStr?.let { SettingsViewType.valueOf(viewTypeStr) }

        fillValues()
    }

    private fun fillValues() {
        // The button goes through the back dispatcher, so OK and the back key share one path.
        binding.parentalControlsSettingsOkButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Reset before every fill, because VPN switches the gravity to START and a later type
        // would otherwise keep it.
        binding.blockSettingsHeaderDescriptionTextView.gravity = defaultDescriptionGravity
        when (settingsViewType) {
            SettingsViewType.ADMIN -> {
                binding.blockSettingsHeaderTitleTextView.setText(R.string.parental_controls_settings_app_blocked_header_admin)
                binding.blockSettingsHeaderDescriptionTextView.setText(R.string.parental_controls_settings_app_blocked_description_admin)
                binding.blockSettingsIconImageView.setImageResource(R.drawable.ic_uninstall_not_allowed)
            }
            SettingsViewType.ACCESSIBILITY -> {
                binding.blockSettingsHeaderTitleTextView.text = defaultHeaderTitle
                binding.blockSettingsHeaderDescriptionTextView.setText(R.string.parental_controls_settings_app_blocked_description_accessibility)
                binding.blockSettingsIconImageView.setImageResource(R.drawable.ic_accessibility)
            }

            SettingsViewType.VPN -> {
                // Reported on each fill, including refills from onNewIntent, so every repeated VPN
                // launch reports success again.
                AdminPermissionsManager.reportAnalyticsEvent(AnalyticsEvent.VPN_UNINSTALL_PREVENTION_SUCCESS.event)
                binding.blockSettingsHeaderTitleTextView.setText(R.string.parental_controls_settings_vpn_removal_header)
                binding.blockSettingsHeaderDescriptionTextView.setText(R.string.parental_controls_settings_vpn_removal_description)
                binding.blockSettingsHeaderDescriptionTextView.gravity = Gravity.START
                binding.blockSettingsIconImageView.setImageResource(R.drawable.ic_uninstall_not_allowed)
            }
            else -> {
                Timber.e("Valid viewType not found")
            }
        }
    }

    private fun onOkButtonPressed() {
        if (settingsViewType == SettingsViewType.VPN) {
            AdminPermissionsManager.reportAnalyticsEvent(AnalyticsEvent.VPN_UNINSTALL_PREVENTION_CLICK.event)
        }
        // ACTION_MAIN with CATEGORY_HOME opens the launcher, taking the user away from the screen
        // that triggered the block.
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startActivity(startMain)

        finish()
    }

    private fun setViewSize() {
        val displayMetrics = this.resources.displayMetrics

        val dialogWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
        // Example: a 2000-pixel-tall display gives a 1300-pixel dialog, while the width fills the
        // window.
        val dialogHeight: Int = ((displayMetrics.heightPixels * 0.65F).toInt())

        window.setLayout(dialogWidth, dialogHeight)
    }

    companion object {

        /** The OK button's click, as the button's own listener: through the back dispatcher. */
        @JvmStatic
        fun onOkButtonClick(activity: BlockSettingsViewActivity, view: android.view.View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        const val EXTRA_SETTINGS_VIEW_TYPE = "EXTRA_SETTINGS_VIEW_TYPE"

        private fun getIntent(context: Context): Intent {
            val intent = Intent(context, BlockSettingsViewActivity::class.java)
            // NEW_TASK allows launching from a non-activity context. NO_HISTORY drops the activity
            // once the user leaves it. SINGLE_TOP routes repeat launches to onNewIntent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                Intent.FLAG_ACTIVITY_NO_ANIMATION
            return intent
        }

        /**
         * The public builders differ only in the type name they put in the extra.
         */
        fun getAdminIntent(context: Context): Intent {
            val intent = getIntent(context)
            intent.putExtra(EXTRA_SETTINGS_VIEW_TYPE, SettingsViewType.ADMIN.name)
            return intent
        }

        fun getAccessibilityIntent(context: Context): Intent {
            val intent = getIntent(context)
            intent.putExtra(EXTRA_SETTINGS_VIEW_TYPE, SettingsViewType.ACCESSIBILITY.name)
            return intent
        }

        fun getVpnIntent(context: Context): Intent {
            val intent = getIntent(context)
            intent.putExtra(EXTRA_SETTINGS_VIEW_TYPE, SettingsViewType.VPN.name)
            return intent
        }
    }
}
