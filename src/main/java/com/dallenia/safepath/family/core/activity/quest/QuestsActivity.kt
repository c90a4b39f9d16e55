/*
 * Hosts the quests fragment in an app-bar layout and passes it the device UDID extra from the
 * launching intent. It logs a quest page-view event each time the screen resumes.
 */
package com.dallenia.safepath.family.core.activity.quest

import app.analytics.user.UploadListenerHub
import android.os.Bundle
import com.dallenia.safepath.family.core.R
import app.ui.binding2.AppbarFragmentBinding
import app.quests.QuestsFragment
import presentation.BaseResumeActivity
import javax.inject.Inject

class QuestsActivity : BaseResumeActivity() {

    @Inject
    lateinit var analytics: UploadListenerHub

    private val binding by lazy { AppbarFragmentBinding.inflate(layoutInflater) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The analytics hub is taken from the app component by hand rather than injected.
        analytics = activityComponent().appComponent.uploadListenerHub()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // On recreation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids a second copy; a missing extra is passed on as null.
        if (intent != null && savedInstanceState == null) {
            val deviceUdid = intent.getStringExtra("EXTRA_DEVICE_UDID")
            val fragmentBundle = Bundle()
            fragmentBundle.putString("EXTRA_DEVICE_UDID", deviceUdid)

            QuestsFragment().apply {
                arguments = fragmentBundle
            }.let {
                // This commits even if state was already saved, accepting that the transaction may
                // be lost.
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, it, QuestsFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun afterContentViewSet() { /*no op*/
    }

    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("QuestPgView", null)
    }
}
