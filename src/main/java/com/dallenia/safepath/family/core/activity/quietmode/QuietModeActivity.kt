/*
 * Hosts the quiet-modes fragment for one device. The fragment is added on a fresh start only when
 * the launching intent carries a device UDID; otherwise the container stays empty.
 */
package com.dallenia.safepath.family.core.activity.quietmode

import android.os.Bundle
import androidx.fragment.app.commit
import com.dallenia.safepath.family.core.R
import app.ui.binding2.AppbarFragmentBinding
import quietmode.QuietModesFragment
import presentation.BaseResumeActivity

class QuietModeActivity : BaseResumeActivity() {

    private val binding by lazy { AppbarFragmentBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A restored instance already has its fragment back from the fragment manager, so adding
        // it again would duplicate it.
        if (savedInstanceState == null && intent != null) {
            val deviceUdid = intent.getStringExtra("EXTRA_DEVICE_UDID")
            if (deviceUdid != null) {
                QuietModesFragment().apply {
                    arguments = Bundle().apply { putString("EXTRA_DEVICE_UDID", deviceUdid) }
                }.let {
                    // Passing true commits while allowing state loss, like
                    // commitAllowingStateLoss.
                    supportFragmentManager.commit(true) {
                        add(R.id.fragment_container, it, QuietModesFragment::class.java.simpleName)
                    }
                }
            }
        }
    }

    override fun afterContentViewSet() { /*no op*/
    }
}
