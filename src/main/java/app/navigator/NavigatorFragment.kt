/*
 * Base fragment that exposes a shared navigator and a lazily cast host activity; navigate passes
 * the current activity and the destination to that navigator.
 */
package app.navigator

import androidx.fragment.app.Fragment

import com.bumptech.glide.SharedStatics

import navigation.Destination

import presentation.BaseNavigationActivity

open class NavigatorFragment : Fragment() {

    val navigator = SharedStatics.navigator

    /** The host activity, read through its Lazy by FragmentRefreshListener (Java). */
    @JvmField
    val navigationActivity = lazy {
        // The cast runs on first access and throws if the host is not a BaseNavigationActivity.
        requireActivity() as BaseNavigationActivity
    }

    fun navigate(destination: Destination<*>) {
        navigator.navigate(requireActivity(), destination)
    }
}
