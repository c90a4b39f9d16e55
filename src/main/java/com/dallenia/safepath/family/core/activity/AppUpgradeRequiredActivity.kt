/*
 * Shows a blocking screen that tells the user the app must be upgraded. onCreate inflates the
 * layout and checks that every required view is present. It binds the toolbar, sets the content
 * view and wires the upgrade button. afterContentViewSet gives the toolbar its logo icon. A back
 * press calls finishAffinity, which closes this activity and the activities below it in the task
 * instead of returning to them.
 */
package com.dallenia.safepath.family.core.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feedback.callbacks.ActionClickListener
import com.dallenia.safepath.family.core.component.DrawableAlignedButton
import app.binding.StatusToolbarBinding
import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.common2.ToolbarHelper
import presentation.BaseActivity
import androidx.viewbinding.ViewBindings

class AppUpgradeRequiredActivity : BaseActivity() {

	override fun afterContentViewSet() {
		val tbh = ToolbarHelper(this)
		tbh.setIconRes(DrawableRes.ic_logo_w_toolbar)
		tbh.applyToolbar()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val view = layoutInflater.inflate(LayoutIds.activity_app_upgrade_required, null, false)
		// id always holds the ID that was looked up last, so a failed lookup can report the exact
		// view that is missing.
		var id = ViewIds.app_upgrade_required_button
		val upgradeButton = ViewBindings.findChildViewById(view, id) as DrawableAlignedButton?
		if (upgradeButton != null) {
			id = ViewIds.app_upgrade_required_message
			if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
				id = ViewIds.app_upgrade_required_title
				if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
					id = ViewIds.ic_upgrade_app
					if ((ViewBindings.findChildViewById(view, id) as ImageView?) != null) {
						id = ViewIds.safepath_logo
						if ((ViewBindings.findChildViewById(view, id) as ImageView?) != null) {
							id = ViewIds.toolbar
							val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, id)
							if (toolbarView != null) {
								StatusToolbarBinding.bindToolbarView(toolbarView)
								// The content view is set only after every lookup has succeeded.
								setContentView(view as ConstraintLayout)
								upgradeButton.setOnClickListener(ActionClickListener(this, 10))
								return
							}
						}
					}
				}
			}
		}
		// This is reached only when a lookup returned null; id is still the ID of that view, which
		// gives its resource name for the exception.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onBackPressed() {
		finishAffinity()
	}

	companion object {
		const val DEFAULT_CODE = 0
	}
}
