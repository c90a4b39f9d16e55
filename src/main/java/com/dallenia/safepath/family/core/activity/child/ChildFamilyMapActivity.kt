/*
 * Hosts a single map fragment: the content view is inflated lazily and checked for its fragment
 * container, and on a fresh start a MapFragment2 is added to that container under its class's
 * simple name as the tag.
 */
package com.dallenia.safepath.family.core.activity.child

import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.SingleRootBinding
import app.map3.MapFragment2
import app.resources4.LayoutIds
import app.resources4.ViewIds
import presentation.BaseResumeActivity

class ChildFamilyMapActivity : BaseResumeActivity() {

    private val binding by lazy {
        val root = layoutInflater.inflate(LayoutIds.activity_child_family_map, null, false)
        val fragmentContainer = ViewIds.fragment_container
        // The container is checked up front so a layout without it fails right away, naming the
        // missing resource, before anything is cast or shown.
        if (androidx.viewbinding.ViewBindings.findChildViewById<FrameLayout>(root, fragmentContainer) == null) {
            val resourceName = root.resources.getResourceName(fragmentContainer)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        SingleRootBinding(root as ConstraintLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // one again here would put a second map in the same container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(ViewIds.fragment_container, MapFragment2(), MapFragment2::class.java.simpleName)
                .commit()
        }
    }

    override fun afterContentViewSet() {
    }
}
