/*
 * Debug screen that shows the current session token and lets it be shared. onCreate takes the
 * token store and other services from the activity component, inflates the layout through a lazily
 * built binding and wires the copy button. onResume then rewrites the token text each time the
 * screen returns to the front.
 */
package com.dallenia.safepath.family.core.debug.session

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.common2.ToolbarHelper
import app.di.ActivityComponentImpl
import app.resources4.LayoutIds
import app.resources4.ViewIds
import session.TokenStore
import app.ui.binding2.ActivitySessionInfoBinding
import app.ui.binding2.AppBarBinding
import presentation.BaseActivity

class SessionInfoActivity : BaseActivity() {

    companion object {
        const val NO_FLAGS = 0

    }
    lateinit var sessionStorage: TokenStore

    lateinit var analyticsTracker: app.analytics.user.UploadListenerHub

    lateinit var schedulerProvider: app.device.SchedulerProvider

    /**
     * Built on first access in onCreate. A missing app bar, copy button, debug token label or
     * value view makes it throw with that view's resource name.
     */
    val binding: ActivitySessionInfoBinding by lazy {
        val rootView = layoutInflater.inflate(LayoutIds.activity_session_info, null, false)
        // Required views are looked up in order; the first missing one is reported by its ID.
        var id = ViewIds.app_bar
        run bind@{
            val appBar = ViewBindings.findChildViewById<View>(rootView, id) ?: return@bind
            AppBarBinding.bind(appBar)
            id = ViewIds.copy_token_button
            val copyTokenButton = ViewBindings.findChildViewById<Button>(rootView, id) ?: return@bind
            id = ViewIds.debug_token
            // The label must exist but is not passed into the binding.
            ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind
            id = ViewIds.debug_token_value
            val debugTokenValue = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind
            return@lazy ActivitySessionInfoBinding(rootView as ConstraintLayout, copyTokenButton, debugTokenValue)
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = getActivityComponent() as ActivityComponentImpl
        analyticsTracker = component.applicationComponent.analyticsTracker()
        schedulerProvider = component.applicationComponent.schedulerProvider.get()
        sessionStorage = component.applicationComponent.sessionStorageProvider.get()

        setContentView(binding.root)

        // Tapping with no stored token does nothing. Otherwise the token goes as plain text into a
        // system chooser with no title.
        binding.copyTokenButton.setOnClickListener {
            sessionStorage.getToken()?.let {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, it)
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so a token issued or cleared while away is shown. A null or
        // empty token shows a placeholder.
        binding.debugTokenValue.text = sessionStorage.getToken().let {
            if (!it.isNullOrEmpty()) it
            else "No active session at the moment."
        }
    }


    /**
     * Turns on the up arrow and sets the title before the helper applies them.
     */
    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this).apply{
            homeAsUpEnabled = true
            title = "Session Info"
        }

        toolbarHelper.applyToolbar()
    }
}
