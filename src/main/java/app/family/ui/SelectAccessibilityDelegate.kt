package app.family.ui

import a3.f_2
import android.view.View
import app.resources4.R
import z2.a_2

class SelectAccessibilityDelegate : a_2() {
    override fun d(
        host: View,
        info: f_2
    ) {
        // The default node info is filled in first, and then the click action is replaced below.
        a.onInitializeAccessibilityNodeInfo(host, info.a)
        info.B(null)
        // Announce the click action as "select"
        info.b(f_2.a_2(16, host.context.getString(R.string.select)))
    }
}
