/*
 * Records the fragment the state pager adapter holds at each page position, adding it when a page
 * is instantiated and removing it when that page is destroyed, so subclasses can find live pages
 * by position.
 */
package app.family.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.HashMap

abstract class CachedFragmentPagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {
    val fragments = HashMap<Int, Fragment>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    final override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        @Suppress("UNCHECKED_CAST")
        (fragments as HashMap<Int, Any>)[position] = fragment
        return fragment
    }
}
