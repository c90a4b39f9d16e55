package filters

import a3.f_2
import android.view.View
import z2.a_2

//Adjusts the accessibility node info of custom filter rows
class CustomFilterAccessibilityDelegate : a_2() {
    /**
     * Starts from the host's default node info, then changes it.
     */
    override fun d(host: View, info: f_2) {
        a.onInitializeAccessibilityNodeInfo(host, info.a)
        info.s(f_2.a_2.g)
        info.z(false)
    }
}
