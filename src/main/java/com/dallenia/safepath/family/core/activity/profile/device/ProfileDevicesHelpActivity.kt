/*
 * Shows the help screen for a profile's devices. It inflates the view binding, marks three section
 * titles as accessibility headings, and fills the second description with text built around the
 * dashboard base URL from the injected settings. The toolbar gets its title and an up arrow in
 * afterContentViewSet.
 */
package com.dallenia.safepath.family.core.activity.profile.device

import androidx.core.view.ViewCompat
import android.os.Bundle
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.databinding.ActivityProfileDevicesHelpBinding
import app.common2.ToolbarHelper
import presentation.BaseActivity
import util.ActivityUtils
import javax.inject.Inject

class ProfileDevicesHelpActivity : BaseActivity() {

    @Inject
    lateinit var clientConfigurationService: AppSettings
    private val binding by lazy { ActivityProfileDevicesHelpBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit settings field is set before it is read below;
        // reading it uninjected would throw.
        componentActivity.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        ViewCompat.setAccessibilityHeading(binding.question, true)
        ViewCompat.setAccessibilityHeading(binding.unknownDevicesTitle, true)
        ViewCompat.setAccessibilityHeading(binding.iosAppDeletionTitle, true)


        // The string resource takes the dashboard base URL as its format argument.
        ActivityUtils.applyText(
            binding.description2,
            getString(
                R.string.profile_devices_help_description_2,
                clientConfigurationService.parentalControlConfiguration.dashboardBaseUrl
            )
        )
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            setTitleRes(R.string.profile_devices_help_toolbar_title)
            homeAsUpEnabled = true
        }.applyToolbar()
    }
}
