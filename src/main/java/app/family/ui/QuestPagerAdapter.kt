/*
 * Gives ViewPager2 its pages, each a new ProfileListFragment that receives its page index under
 * EXTRA_PAGE. The pages live in the host fragment's child fragment manager and follow its
 * lifecycle.
 */
package app.family.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.screens.ProfileListFragment

internal class QuestPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    var pendingCount = 0
    /**
     * getItemCount returns this value, so the pager has no pages until it is set above zero.
     */
    var pageCount = 0

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("EXTRA_PAGE", position)
        val fragment: Fragment = ProfileListFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int {
        return pageCount
    }
}
