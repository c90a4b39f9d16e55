/*
 * An intro screen with an up-enabled toolbar and one primary button. Its click goes to a
 * ClickDispatcher built from this activity and the id 22.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel

import android.os.Bundle
import databinding.ActivityNetworkLimitsIntroBinding
import app.homebase.ClickDispatcher
import app.common2.ToolbarHelper
import presentation.BaseActivity

/**
 * Intro screen with a single button, wired through ClickDispatcher.
 */
class RalvaRelIntroActivity : BaseActivity() {
    private val binding: ActivityNetworkLimitsIntroBinding by lazy {
        ActivityNetworkLimitsIntroBinding.inflate(layoutInflater)
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
        }.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are ready when the base class
        // sets up.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        // This first access of binding inflates the layout through the lazy delegate.
        setContentView(binding.root)
        binding.setNowButton.setPrimaryButtonOnClickListener(ClickDispatcher(this, 22))
    }

    companion object
}
