/*
 * Shows a static help screen about device location whose text names either the child app or the
 * admin app. onCreate inflates the layout, binds each required view by id, and sets the result as
 * the content. It then fills two text views using the profile type passed in the launching intent.
 * afterContentViewSet sets the toolbar title and enables up navigation.
 */
package com.dallenia.safepath.family.core.activity.profile

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ChartBinding
import com.dallenia.safepath.family.core.data.model.ProfileType
import app.common2.ToolbarHelper
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.binding.StatusToolbarBinding
import presentation.BaseActivity
import androidx.core.view.ViewCompat

class DeviceLocationHelpActivity : BaseActivity() {
  /**
   * Assigned in onCreate before setContentView; because it is lateinit, reading it before that
   * assignment throws.
   */
  lateinit var binding: ChartBinding

  override fun afterContentViewSet() {
    ToolbarHelper(this).apply {
      setTitleRes(StringIds.device_location_help_toolbar_title)
      homeAsUpEnabled = true
    }.applyToolbar()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's root
    // must be one.
    val view = layoutInflater.inflate(LayoutIds.activity_device_location_help, null, false)
    // On a missing view, id still holds the id that could not be found
    var id = ViewIds.about_scrollview
    // Each lookup leaves run with null at the first missing view, and the elvis below turns that
    // into a NullPointerException naming that view's resource. Views are checked in this order, so
    // only the first missing one is reported.
    binding = run {
      val aboutScrollView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ScrollView? ?: return@run null
      id = ViewIds.description_child_options_text_view
      val descriptionChildOptionsTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@run null
      id = ViewIds.description_child_text_view
      val descriptionChildTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@run null
      id = ViewIds.description_notifications_text_view
      val descriptionNotificationsTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@run null
      id = ViewIds.description_other_issues_options_text_view
      val descriptionOtherIssuesOptionsTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@run null
      id = ViewIds.description_other_issues_text_view
      val descriptionOtherIssuesTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@run null
      id = ViewIds.question_text_view
      val questionTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@run null
      id = ViewIds.toolbar
      val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as View? ?: return@run null
      // The toolbar id is looked up as a plain View and then cast, so a view with that id that is
      // not a Toolbar fails with ClassCastException rather than the missing-view error.
      val toolbar = toolbarView as Toolbar
      ChartBinding(
        view as ConstraintLayout, aboutScrollView, descriptionChildOptionsTextView,
        descriptionChildTextView, descriptionNotificationsTextView,
        descriptionOtherIssuesOptionsTextView, descriptionOtherIssuesTextView,
        questionTextView, StatusToolbarBinding(toolbar, toolbar, 10), 2
      )
    } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    setContentView(binding.rootLayout)

    // The launcher must put a ProfileType under this key; if the extra is absent, the non-null
    // cast fails and the screen does not open.
    val profileType = intent.getSerializableExtra("EXTRA_PROFILE_TYPE") as ProfileType
    // Child picks the child app name, and every other type, such as Admin, picks the admin app
    // name. The other-issues text below makes the same choice.
    binding.descriptionChildTextView.text = getString(
      StringIds.device_location_help_description_child_device_options,
      if (profileType == ProfileType.Child) getString(StringIds.app_name_child) else getString(StringIds.app_name_admin)
    )

    binding.descriptionOtherIssuesOptionsTextView.text = getString(
      StringIds.device_location_help_description_other_issues_options,
      if (profileType == ProfileType.Child) getString(StringIds.app_name_child) else getString(StringIds.app_name_admin)
    )

    ViewCompat.setAccessibilityHeading(binding.footerView, true)
  }
}
