/*
 * Walks the user through enabling activity recognition in the system settings, using four numbered
 * rows of bold text and one settings button, and closes itself with RESULT_OK as soon as the
 * permission is found granted. onCreate takes its dependencies from the activity component before
 * calling super, then sets the lazily built binding as the content view. The permission check runs
 * in onResume, so coming back to this screen with the permission granted ends it without further
 * input.
 */
package com.dallenia.safepath.family.core.activity.permission

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import presentation.BaseResumeActivity
import app.ui.binding2.NumberedRowsBinding
import com.dallenia.safepath.family.core.component.NumberedRowItemView
import app.di.ActivityComponentImpl
import app.homebase.ClickDispatcher
import app.common2.ToolbarHelper
import app.bootstrap.AppPermissions
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.binding.StatusToolbarBinding

public class ActivityRecognitionSettingsPermissionActivity : BaseResumeActivity() {
  // Inflates the layout and binds the required views, failing on the first one that is missing
  private val binding: NumberedRowsBinding by lazy {
    // Inflated with no parent and without attaching; the root is attached later by setContentView.
    val view = layoutInflater.inflate(LayoutIds.activity_activity_recognition_settings_permission, null, false)
    // id is reassigned before each lookup, so when a lookup fails, control drops out of the nested
    // ifs with id still naming the missing view. For example, a layout without the fourth row
    // leaves id equal to ViewIds.fourth, and the exception names that resource.
    var id = ViewIds.description_text_view
    // The description view must exist but is not kept in the binding.
    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
      id = ViewIds.first
      val firstItem = ViewBindings.findChildViewById<NumberedRowItemView>(view, id)
      if (firstItem != null) {
        id = ViewIds.fourth
        val fourthItem = ViewBindings.findChildViewById<NumberedRowItemView>(view, id)
        if (fourthItem != null) {
          id = ViewIds.second
          val secondItem = ViewBindings.findChildViewById<NumberedRowItemView>(view, id)
          if (secondItem != null) {
            id = ViewIds.settings_button
            val button = ViewBindings.findChildViewById<Button>(view, id)
            if (button != null) {
              id = ViewIds.third
              val thirdItem = ViewBindings.findChildViewById<NumberedRowItemView>(view, id)
              if (thirdItem != null) {
                id = ViewIds.title_text_view
                val title = ViewBindings.findChildViewById<TextView>(view, id)
                if (title != null) {
                  id = ViewIds.toolbar
                  val toolbar = ViewBindings.findChildViewById<View>(view, id)
                  if (toolbar != null) {
                    // The toolbar is bound only so that its own required children are checked; the
                    // result is discarded.
                    StatusToolbarBinding.bind(toolbar)
                    return@lazy NumberedRowsBinding(
                        view as ConstraintLayout, firstItem, secondItem, thirdItem, button, fourthItem, title)
                  }
                }
              }
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  /**
   * Assigned in onCreate before super.onCreate, so it is set by the time onResume reads it.
   */
  lateinit var runtimePermissionsManager: AppPermissions

  override fun afterContentViewSet() {
    val toolbarHelper = ToolbarHelper(this)
    toolbarHelper.homeAsUpEnabled = true
    toolbarHelper.applyToolbar()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The cast throws ClassCastException if the component is any other implementation; the fields
    // below are filled before super.onCreate runs.
    val component = activityComponent as ActivityComponentImpl
    baseService = component.appComponent.baseService()
    analyticsEventLogger = component.appComponent.provideAnalytics()
    runtimePermissionsManager = component.appComponent.runtimePermissionsManagerProvider.get()
    super.onCreate(savedInstanceState)
    // This is the first read of binding, so a missing required view throws here.
    setContentView(binding.root)

    with(binding) {
      // The click is handled by ClickDispatcher, which is given this activity and the code 28.
      topButton.setOnClickListener(ClickDispatcher(this@ActivityRecognitionSettingsPermissionActivity, 28))
      firstListItemView.setBoldText(StringIds.activity_activity_recognition_settings_permission_first)
      secondListItemView.setBoldText(StringIds.activity_activity_recognition_settings_permission_second)
      thirdListItemView.setBoldText(StringIds.activity_activity_recognition_settings_permission_third)
      fourthListItemView.setBoldText(StringIds.activity_activity_recognition_settings_permission_fourth)
      ViewCompat.setAccessibilityHeading(thridListItemView, true)
    }
  }

  override fun onResume() {
    super.onResume()
    // The explicit == true treats both null and false as not granted, so the screen stays open.
    if (runtimePermissionsManager.isActivityRecognitionGranted == true) {
      // The caller receives RESULT_OK only on this path.
      setResult(Activity.RESULT_OK)
      finish()
    }
  }

  public companion object {
  }
}
