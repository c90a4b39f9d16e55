/*
 * Sets the page count from hasMainProfile: null gives no pages, true gives one child dashboard
 * page, and false gives the family hub and the map. setPrimaryItem records the visible filter
 * fragment as currentFragment.
 */
package app.family.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.navigator.BaseFilterFragment
import app.dashboard2.ChildDashboardFragment
import app.map3.MapFragment
import app.ui.screens.FamilyHubFragment

internal class TabsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    var currentFragment: BaseFilterFragment? = null
    var hasMainProfile: Boolean? = null

    override fun getCount(): Int {
        return when (hasMainProfile) {
            null -> 0
            true -> 1
            false -> 2
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // Only a visible BaseFilterFragment replaces the stored one; other pages keep the previous
        // value.
        if (obj !== currentFragment && obj is BaseFilterFragment && obj.isVisible) {
            currentFragment = obj
        }
    }

    override fun getItem(position: Int): Fragment {
        if (position == 0) {
            return if (hasMainProfile == true) ChildDashboardFragment() else FamilyHubFragment()
        } else {
            val bundle = Bundle()
            bundle.putBoolean("EXTRA_FROM_MAIN", true)
            val fragment = MapFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
