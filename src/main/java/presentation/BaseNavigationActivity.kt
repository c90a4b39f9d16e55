/*
 * Base activity that hosts fragments in one container and keeps the toolbar up arrow in step with
 * the back stack. On create it can build a fragment from a class name in the launching intent,
 * giving it a bundle from another extra, and show it; it then syncs the arrow and listens for
 * later back-stack changes. showFragment skips a tag that is already present, applies slide or
 * fade animations, and adds to the back stack only when fragments already exist.
 */
package presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentFactory
import app.common2.FragmentNavigator.TransitionType
import navigation.Destination
import navigation.Navigator
import app.resources4.AnimResources
import app.resources4.ViewIds
import app.navigator.BaseFragment as BaseNavigatorFragment

abstract class BaseNavigationActivity : AppCompatActivity() {
    private val toolbar by lazy { findViewById<Toolbar>(ViewIds.toolbar) }

    val fragmentContainerId = ViewIds.fragment_container

    @JvmField
    val navigator: Navigator = com.bumptech.glide.SharedStatics.navigator

    /**
     * True when this is not the task's first activity or a transaction sits on the back stack, so
     * up has somewhere to go.
     */
    fun hasFragmentBackStack() = !isTaskRoot || supportFragmentManager.backStackEntryCount > 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.intent.extras?.let { extras ->
            extras.getString("EXTRA_VIEW_CLASS_NAME")?.let { viewClassName ->
                val fragment = FragmentFactory.loadFragmentClass(classLoader, viewClassName).getConstructor().newInstance() as BaseNavigatorFragment
                fragment.arguments = intent.getBundleExtra("EXTRA_VIEW_BUNDLE")
                showFragment(fragment)
            }
        }
        // Called once directly because the listener only reports later changes.
        onBackStackUpdated()
        supportFragmentManager.addOnBackStackChangedListener(FragmentRefreshListener(this))
    }

    /**
     * Called by FragmentRefreshListener after each back-stack change: the toolbar's up arrow shows
     * while there is somewhere to go back to.
     */
    fun onBackStackUpdated() {
        supportActionBar?.setDisplayHomeAsUpEnabled(hasFragmentBackStack())
    }

    public override fun onStart() {
        super.onStart()
    }

    fun launchCommand(destination: Destination<*>) {
        navigator.navigate(this, destination)
    }

    fun showFragment(
        fragment: BaseNavigatorFragment,
        tag: String = fragment.javaClass.simpleName,
        animation: TransitionType = TransitionType.SLIDE_HORIZONTAL,
    ) {
        // If a fragment with this tag already exists, nothing is replaced, so showing it twice
        // adds it once.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction().apply {
                when (animation) {
                    TransitionType.SLIDE_HORIZONTAL -> {
                        setCustomAnimations(
                            AnimResources.enter_from_right,
                            AnimResources.exit_to_left,
                            AnimResources.enter_from_left,
                            AnimResources.exit_to_right,
                        )
                    }
                    TransitionType.FADE -> {
                        setCustomAnimations(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out,
                            android.R.anim.fade_in,
                            android.R.anim.fade_out,
                        )
                    }
                    else -> {
                        // do nothing
                    }
                }
            }.replace(fragmentContainerId, fragment, tag).apply {
                // The list is read before commit, so the first fragment shown is not stacked and
                // back leaves the activity instead of showing an empty container.
                if (supportFragmentManager.fragments.size > 0) {
                    addToBackStack(null)
                }
            }.commit()
        }
    }
}
