/*
 * Shows fragments in one container of the activity, tagging each by its class's simple name.
 * Screen changes go through replaceFragment, which applies animations from the shared
 * TransitionHelper, replaces the container's content, optionally records a back-stack entry and
 * commits. addFragment adds on top instead, with no animation. Commits are asynchronous, so
 * getCurrentFragment called right after navigating can still return the previous fragment.
 */
package app.common2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.resources4.AnimResources
import app.resources4.ViewIds

/**
 * Handles fragment navigation with consistent transitions
 */
class FragmentNavigator @JvmOverloads constructor(
    val fragmentActivity: FragmentActivity,
    val containerId: Int = ViewIds.fragment_container
) {

    /**
     * A single stateless helper shared by all navigators. JvmField exposes it to Java as a plain
     * static field.
     */
    companion object {
        @JvmField
        val TRANSITIONS = TransitionHelper()
    }

    /**
     * Leaves the container's current content in place and records no back-stack entry, so Back
     * does not undo it. Two instances of one class would share a tag.
     */
    fun addFragment(fragment: Fragment) {
        val transaction = fragmentManager.beginTransaction()
        // operation 1 adds the fragment
        transaction.add(containerId, fragment, fragment.javaClass.simpleName)
        transaction.commit()
    }

    fun replaceFragment(fragment: Fragment, animation: TransitionType, addToBackStack: Boolean) {
        val transaction = fragmentManager.beginTransaction()
        // Animations must be set before replace, because a transaction applies custom animations
        // only to operations added after that call.
        TRANSITIONS.applyTransition(transaction, animation)
        transaction.replace(containerId, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            // put the transaction on the back stack under the fragment's name
            val simpleName = fragment.javaClass.simpleName
            // Fails with a specific message when back-stack entries have been disallowed on this
            // transaction.
            if (!transaction.isAddToBackStackAllowed) {
                throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
            }
            // The entry name equals the tag, so popping by the class's simple name returns to this
            // entry.
            transaction.addToBackStack(simpleName)
        }
        // A plain commit throws if the activity has already saved its state.
        transaction.commit()
    }

    /**
     * Slide-free replace with the chosen animation, which Back can undo.
     */
    fun replaceWithAnimation(fragment: Fragment, animation: TransitionType) {
        replaceFragment(fragment, animation, addToBackStack = true)
    }

    /**
     * Shows the fragment in the container in place of what is there, with no transition and no
     * back-stack entry (a screen's first content, e.g. PickMeUpActivity once its devices load).
     */
    fun navigateTo(fragment: Fragment) {
        replaceFragment(fragment, TransitionType.NONE, addToBackStack = false)
    }

    /**
     * Looked up from the activity on every access rather than cached.
     */
    val fragmentManager: FragmentManager
        get() = fragmentActivity.supportFragmentManager

    fun getCurrentFragment(): Fragment? {
        return fragmentManager.findFragmentById(containerId)
    }

    enum class TransitionType {
        SLIDE_HORIZONTAL,
        FADE,
        NONE
    }

    class TransitionHelper {
        fun applyTransition(transaction: FragmentTransaction, animation: TransitionType) {
            // enter, exit, pop enter and pop exit animations
            when (animation) {
                // Forward navigation moves content right to left, and popping moves it back left
                // to right.
                TransitionType.SLIDE_HORIZONTAL -> {
                    transaction.setCustomAnimations(
                        AnimResources.enter_from_right,
                        AnimResources.exit_to_left,
                        AnimResources.enter_from_left,
                        AnimResources.exit_to_right
                    )
                }
                TransitionType.FADE -> {
                    transaction.setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }
                // Nothing is set, so the transaction runs without custom animations.
                TransitionType.NONE -> { /* No animation */ }
            }
        }
    }
}
