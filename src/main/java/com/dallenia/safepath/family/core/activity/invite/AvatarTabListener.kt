/*
 * Forwards tab selection changes to ChooseAvatarActivity.updateTab, passing the tab, its position
 * and whether it is now selected; on selection the base listener first moves the pager.
 */
package com.dallenia.safepath.family.core.activity.invite

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class AvatarTabListener(
    private val activity: ChooseAvatarActivity,
    pager: ViewPager
) : TabLayout.ViewPagerOnTabSelectedListener(pager) {
    override fun onTabSelected(tab: TabLayout.Tab) {
        super.onTabSelected(tab)
        activity.updateTab(tab, tab.position, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        activity.updateTab(tab, tab.position, false)
    }
}
