package com.dallenia.safepath.family.core.activity.homebase

import android.content.Intent
import android.os.Bundle
import databinding.ActivityHomeBaseConnectWifiBinding
import app.common2.ToolbarHelper
import app.resources4.StringIds
import app.resources4.StyleResources
import presentation.BaseResumeActivity

class HomeBaseConnectWifiActivity : BaseResumeActivity() {

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
            title = resources.getString(StringIds.home_base_title)
            homeAsUpEnabled = true

            applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityHomeBaseConnectWifiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Continue always opens the search for Home Base (the password screen needs an SSID).
        binding.continueButton.setOnClickListener {
            Intent(this, HomeBaseFindActivity::class.java).apply {
                startActivity(this)
                // Finishing here keeps this screen out of the back stack, so Back from the
                // search skips it.
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
