/*
 * Hosts the call-history screen: it sets the app-bar layout as content and, on first creation
 * only, adds a CallHistoryFragment to the fragment container, handing it the device UDID from the
 * launching intent.
 */
package com.dallenia.safepath.family.core.activity.callhistory

import android.os.Bundle
import callhistory.CallHistoryFragment
import com.dallenia.safepath.family.core.R
import app.ui.binding2.AppbarFragmentBinding
import presentation.BaseResumeActivity

class CallHistoryActivity : BaseResumeActivity() {
    private val binding: Lazy<AppbarFragmentBinding> = lazy {
        AppbarFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.rootLayout)
        // Skipped when savedInstanceState is present because the fragment manager restores the
        // fragment itself, so adding it again would stack a second copy.
        if (intent != null && savedInstanceState == null) {
            // May be null if the extra is absent; it is passed on unchanged.
            val udid = intent.getStringExtra("EXTRA_DEVICE_UDID")
            supportFragmentManager.beginTransaction()
                .run {
                    val fragment = CallHistoryFragment().apply {
                        arguments = Bundle().apply { putString("EXTRA_DEVICE_UDID", udid) }
                    }
                    add(
                        R.id.fragment_container,
                        fragment,
                        CallHistoryFragment::class.java.simpleName
                    )
                    commit()
                }
        }
    }

    override fun afterContentViewSet() {}
}
