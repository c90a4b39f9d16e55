/*
 * Base screen that offers two options, each drawn as a container with an image, radio button,
 * title and detail, plus an optional action button. Subclasses supply the texts, the image states
 * and whether the button shows; onCreate fills the views and wires the click listeners.
 * updateSelection keeps the two options mutually exclusive, mapping the first to Admin and the
 * second to Viewer. When no button is shown, it calls checkCanAddProfile, which asks the price
 * plan service whether that profile type can be added. The check then either hands off to a
 * subclass hook or reverts the selection and opens the upselling flow.
 */
package com.dallenia.safepath.family.core.activity.profile

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.DoubleChooserBinding
import com.dallenia.safepath.family.core.data.model.ProfileType
import app.common2.ToolbarHelper
import device.SchedulerProvider
import app.invite.InviteViewModel
import parentalcontrol.timelimit.ClickRouter
import app.profile.DoubleChooserClickListener
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.binding.StatusToolbarBinding
import presentation.BaseResumeActivity
import androidx.core.view.ViewCompat

abstract class DoubleChooserActivity : BaseResumeActivity() {
  /**
   * Must be set before pricePlanViewModel is first read, since the lazy block below uses it and it
   * is lateinit.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Read by checkCanAddProfile, so it must be set before that method runs.
   */
  lateinit var schedulerProvider: SchedulerProvider
  /**
   * After onDestroy disposes it, RxJava's CompositeDisposable disposes any later addition at once,
   * so a check started after that never delivers a result.
   */
  private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

  abstract val titleDescription: String
  abstract val firstTitle: String
  abstract val firstDetail: String
  abstract val secondTitle: String
  abstract val secondDetail: String
  /**
   * Shown only when shouldShowButton() is true; the empty default leaves the button blank for
   * subclasses that do not override it.
   */
  open val buttonText: String = ""
  /**
   * Starts as Admin, the same type updateSelection assigns to the first option; checkCanAddProfile
   * sends this value to the price plan service.
   */
  var profileType = ProfileType.Admin

  abstract fun shouldShowButton(): Boolean
  abstract fun setFirstImageState(image: ImageView, clicked: Boolean)
  abstract fun setSecondImageState(image: ImageView, clicked: Boolean)
  /**
   * Called from checkCanAddProfile when the type can be added and the button is shown; the default
   * does nothing.
   */
  open fun onAddAllowed() {}
  /**
   * Called instead of onAddAllowed when the type can be added and no button is shown; isAdmin is
   * true only for ProfileType.Admin.
   */
  open fun onAddAllowedForType(isAdmin: Boolean) {}

  val pricePlanViewModel: InviteViewModel by lazy {
    ViewModelProvider(this, viewModelFactory).get(InviteViewModel::class.java)
  }

  /**
   * Built on first access, which is the setContentView call in onCreate. A missing view aborts
   * with a NullPointerException naming the first missing id in lookup order, and the root must be
   * a ConstraintLayout.
   */
  val binding: DoubleChooserBinding by lazy {
    val view = layoutInflater.inflate(LayoutIds.activity_double_chooser, null, false)
    // On a missing view, id still holds the id that could not be found
    var id = ViewIds.button
    run {
      val button = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as Button? ?: return@run null
      id = ViewIds.first_container
      val firstContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run null
      id = ViewIds.first_detail_text_view
      val firstDetailTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@run null
      id = ViewIds.first_image_view
      val firstImageView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run null
      id = ViewIds.first_radio_button
      val firstRadioButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as RadioButton? ?: return@run null
      id = ViewIds.first_text_title
      val firstTextTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@run null
      id = ViewIds.second_container
      val secondContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run null
      id = ViewIds.second_detail_text_view
      val secondDetailTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@run null
      id = ViewIds.second_image_view
      val secondImageView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run null
      id = ViewIds.second_radio_button
      val secondRadioButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as RadioButton? ?: return@run null
      id = ViewIds.second_text_title
      val secondTextTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@run null
      id = ViewIds.title_description_text
      val titleDescriptionText = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@run null
      id = ViewIds.toolbar
      val toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as View? ?: return@run null
      StatusToolbarBinding.bindToolbarView(toolbar)
      DoubleChooserBinding(
        view as ConstraintLayout, button, firstContainer,
        firstDetailTextView, firstImageView,
        firstRadioButton, firstTextTitle,
        secondContainer, secondDetailTextView,
        secondImageView, secondRadioButton,
        secondTextTitle, titleDescriptionText
      )
    } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    ViewCompat.setAccessibilityHeading(binding.titleDescription, true)
    binding.firstTitle.text = firstTitle
    binding.firstDetailTextView.text = firstDetail
    binding.secondTitle.text = secondTitle
    binding.secondDetail.text = secondDetail

    binding.firstContainer.setOnClickListener(DoubleChooserClickListener(this, 0))
    binding.secondContainer.setOnClickListener(ClickRouter(this, 13))
    binding.titleDescription.text = titleDescription

    // When the button is hidden, selection changes trigger the price plan check themselves through
    // updateSelection.
    if (shouldShowButton()) {
      binding.button.visibility = View.VISIBLE
      binding.button.text = buttonText
      binding.button.setOnClickListener(DoubleChooserClickListener(this, 1))
    } else {
      binding.button.visibility = View.GONE
    }
  }

  final override fun afterContentViewSet() {
    ToolbarHelper(this).apply {
      homeAsUpEnabled = true
    }.applyToolbar()
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
  }

  fun checkCanAddProfile() {
    // The service is asked about a set holding only the current profileType.
    val canAddProfile = pricePlanViewModel.pricePlanService.hasProfileTypes(setOf(profileType))
    disposables.add(
      RxHelpers.e(canAddProfile, schedulerProvider)
        .doOnSubscribe { setLoadingVisible(true, null) }
        .doFinally { setLoadingVisible(false, null) }
        .subscribe({ canAdd ->
          val isAdmin = profileType == ProfileType.Admin
          // Four outcomes are possible. Allowed with the button shown calls onAddAllowed; allowed
          // without it calls onAddAllowedForType. Not allowed without the button reverts the
          // choice, then opens upselling; not allowed with the button only opens upselling.
          if (canAdd && shouldShowButton()) {
            onAddAllowed()
          } else if (canAdd && !shouldShowButton()) {
            onAddAllowedForType(isAdmin)
          } else if (!canAdd && !shouldShowButton()) {
            // Flips the selection to the other option. For example, with profileType Admin,
            // isAdmin is true, so the first option is cleared, the second is checked and
            // profileType becomes Viewer before the upselling flow opens.
            setFirstImageState(binding.firstImageView, !isAdmin)
            binding.firstRadioButton.isChecked = !isAdmin

            setSecondImageState(binding.secondImageView, isAdmin)
            binding.secondRadioButton.isChecked = isAdmin

            profileType = if (isAdmin) ProfileType.Viewer else ProfileType.Admin
            startActivityByType(StringIds.AddMemberProfileUpsellingFlow)
          } else {
            startActivityByType(StringIds.AddMemberProfileUpsellingFlow)
          }
        }, { timber.log.Timber.e(it) })
    )
  }

  fun updateSelection(first: Boolean, forceUpdate: Boolean) {
    // Read before the radio buttons change, so it tells whether the tapped option was already
    // checked.
    val isSameState = if (first) binding.firstRadioButton.isChecked else binding.secondRadioButton.isChecked
    // Images and radio buttons are updated on every call, even when the method returns early
    // below.
    setFirstImageState(binding.firstImageView, first)
    binding.firstRadioButton.isChecked = first

    setSecondImageState(binding.secondImageView, !first)
    binding.secondRadioButton.isChecked = !first

    // A forced update, or reselecting the checked option, only refreshes the visuals. For example,
    // tapping the first option while it is already checked leaves profileType unchanged and starts
    // no price plan check.
    if (forceUpdate || isSameState) return

    if (first) {
      profileType = ProfileType.Admin
      if (!shouldShowButton()) checkCanAddProfile()
    } else {
      profileType = ProfileType.Viewer
      if (!shouldShowButton()) checkCanAddProfile()
    }
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
