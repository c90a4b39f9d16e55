/*
 * Shows the security settings screen with a single PIN lock switch and a toolbar menu. onCreate
 * builds the settings store from the app component before super.onCreate, then binds the divider,
 * switch and toolbar by hand. Each onResume re-reads the stored PIN from the store's shared
 * preferences, sets the switch from it and attaches a new CheckedChangeListener.
 */
package com.dallenia.safepath.family.core.activity.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import accountsettings.DispatchListener
import accountsettings.SettingsStore
import databinding.ActivitySecuritySettingsBinding
import app.di.ActivityComponentImpl
import app.resources4.LayoutIds
import app.resources4.MenuResources
import app.resources4.StringIds
import app.resources4.ViewIds
import callbacks.CheckedChangeListener
import presentation.BaseActivity
import app.common2.ToolbarHelper
import app.binding.StatusToolbarBinding

/**
 * Open for subclassing, but its lifecycle and toolbar overrides are final, so subclasses cannot
 * replace them.
 */
open class SecuritySettingsActivity : BaseActivity() {

    lateinit var binding: ActivitySecuritySettingsBinding

    // settings store from the activity component
    lateinit var viewModel: SettingsStore

    final override fun afterContentViewSet() {
        with(ToolbarHelper(this)) {
            setTitleRes(StringIds.security_settings_toolbar_title)
            homeAsUpEnabled = true
            menuRes = MenuResources.menu_activity_security_settings
            menuListener = DispatchListener(this@SecuritySettingsActivity, 0)
            applyToolbar()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        val component = activityComponent as ActivityComponentImpl
        baseDependency = component.appComponent.baseDependency()
        analyticsEventLogger = component.appComponent.analytics()
        // Dependencies and the settings store are set before super.onCreate, so they exist before
        // any base-class code runs during it.
        viewModel = SettingsStore(component.appComponent.sharedPreferencesProvider.get(), component.appComponent.appSettingsProvider.get())

        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(LayoutIds.activity_security_settings, null, false)
        // id holds the view currently being looked up, so the throw at the end names whichever of
        // the three required views is missing.
        var id = ViewIds.lock_pin_divider_view
        val dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as View?
        if (dividerView != null) {
            id = ViewIds.lock_pin_switch
            val lockPinSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as SwitchCompat?
            if (lockPinSwitch != null) {
                id = ViewIds.toolbar
                val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as View?
                if (toolbarView != null) {
                    // The toolbar view goes through StatusToolbarBinding.bindToolbarView, and the
                    // result is kept in the activity binding.
                    val toolbarBinding = StatusToolbarBinding.bindToolbarView(toolbarView)
                    binding = ActivitySecuritySettingsBinding(view as ConstraintLayout, dividerView, lockPinSwitch,
                            toolbarBinding, 3)
                    setContentView(binding.root)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reports the missing view as a NullPointerException carrying the resource name of the
        // last id tried.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // the switch is on while a non-blank PIN is stored under `PREFS_PIN_CODE`
    final override fun onResume() {
        super.onResume()

        with (binding.lockPinSwitch as SwitchCompat) {
            // A missing key, which returns null, and a blank stored value both count as no PIN, so
            // either case leaves the switch off.
            val userHasSetPin = viewModel.sharedPreferences.getString("PREFS_PIN_CODE", null)
            isChecked = (userHasSetPin != null && !userHasSetPin.isBlank())
            // A new CheckedChangeListener for this activity is set on every resume, replacing any
            // listener set earlier.
            setOnCheckedChangeListener(CheckedChangeListener(this@SecuritySettingsActivity, 6))
        }
    }

    companion object {
        /** Read by the R8-merged click dispatchers when they load this class; the value is unused. */
        const val defaultFlags = 0
    }
}
