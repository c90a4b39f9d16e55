/*
 * Shows a fixed help page with a titled toolbar and an up button, and has no data or logic of its
 * own.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import androidx.core.view.ViewCompat
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.databinding.ActivityHomeBaseChooseWifiHelpBinding
import app.common2.ToolbarHelper
import presentation.BaseActivity

class HomeBaseChooseWiFiHelpActivity : BaseActivity() {
    /**
     * Set in onCreate before setContentView.
     */
    private lateinit var binding: ActivityHomeBaseChooseWifiHelpBinding

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.setTitle(R.string.home_base_help_toolbar_title)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBaseChooseWifiHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Marks the question text as a heading so accessibility services can jump to it.
        ViewCompat.setAccessibilityHeading(binding.questionTextView, true)
    }
}
