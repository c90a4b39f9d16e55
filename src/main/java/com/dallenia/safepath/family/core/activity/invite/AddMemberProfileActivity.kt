/*
 * Loads the account's provision groups and sends the user into a profile-creation flow for the
 * group they pick. onCreate reads three boolean extras and, when the invite view model has an
 * account, loads the groups. With zero groups it shows an error, with one it starts onboarding at
 * once, and with more it fills a list whose clicks go through onGroupClicked. onGroupClicked
 * checks the price plan for the chosen type, then calls startProfileOnboarding, which opens
 * another screen with an extras bundle or creates the profile through saveProfileAndProceed. The
 * flags profileCreationPending and finishAfterProfileCreated hold back finish() until a profile
 * creation started here succeeds.
 */
package com.dallenia.safepath.family.core.activity.invite

import android.os.Bundle
import androidx.compose.ui.platform.RxHelpers
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.Avatar
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.ServiceMarker
import com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.LocalizationJobIntentService
import databinding.ActivityAddMemberProfileBinding
import dialogs.ComingSoonDialog
import extensions.setVisible
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject
import app.profile.ProfileViewModel3
import app.invite.InviteViewModel
import resources.R
import app.device.SchedulerProvider
import timber.log.Timber
import app.analytics.user.UploadListenerHub
import presentation.BaseActivity
import app.common2.AvatarUtils
import app.common2.ToolbarHelper

/**
 * Acts as its own row-click listener: ProvisionGroupAdapter calls onGroupClicked when a group row
 * is tapped.
 */
class AddMemberProfileActivity : BaseActivity(),
    ProvisionGroupAdapter.ProvisionGroupClickListener {
  @Inject
  lateinit var analytics: UploadListenerHub

  @Inject
  lateinit var requestManager: RequestManager

  @Inject
  lateinit var pricePlanService: DevicePlanLimits

  @Inject
  lateinit var localizationService: ServiceMarker

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var provisionViewModel: InviteViewModel

  @Inject
  lateinit var schedulerProvider: SchedulerProvider

  /**
   * Inflated on first access, which happens in onCreate through setContentView.
   */
  val binding: ActivityAddMemberProfileBinding by lazy {
    ActivityAddMemberProfileBinding.inflate(layoutInflater)
  }

  /**
   * Needs the injected viewModelFactory, so it must first be read only after inject() has run in
   * onCreate.
   */
  private val profileViewModel: ProfileViewModel3 by lazy {
    ViewModelProvider(this, viewModelFactory).get(ProfileViewModel3::class.java)
  }

  /**
   * This flag, fromMain and avatarSelected are copied from the launch intent and passed unchanged
   * in the bundle to whichever screen comes next.
   */
  private var onboardingFlow = false

  private var fromMain = false

  private var avatarSelected = false

  /**
   * True from the start of a createProfile call until its doOnEvent runs, whether it succeeds or
   * fails.
   */
  private var profileCreationPending = false

  /**
   * Set when startProfileOnboarding asks to finish while a creation is pending, so the success
   * handler calls finish() later instead.
   */
  private var finishAfterProfileCreated = false

  /**
   * Assigned only when more than one group is loaded; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var addMemberProfileAdapter: ProvisionGroupAdapter

  /**
   * Holds every subscription made here so onDestroy can cancel them all at once.
   */
  private val disposables = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs first so provisionViewModel and the factory are set before anything below
    // reads them.
    getActivityComponent().inject(this)
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    onboardingFlow = intent.getBooleanExtra(
        "EXTRA_ONBOARDING_FLOW",
        false)
    fromMain = intent.getBooleanExtra(
        "EXTRA_FROM_MAIN",
        false
    )
    avatarSelected = intent.getBooleanExtra("EXTRA_PROFILE_AVATAR_SELECTED", false)
    // Without an account the screen closes and no groups are loaded.
    when {
      provisionViewModel.getAccount() != null -> {
        loadProvisionGroups()
      }
      else -> finish()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancels pending loads, plan checks and profile creation, so their callbacks do not reach the
    // views after destroy.
    disposables.dispose()
  }

  override fun onResume() {
    super.onResume()
    analytics.trackPageView("ProfileTypePgView", null)
    // Checked again on every resume, so the screen also closes if the account is gone when the
    // user comes back.
    if (provisionViewModel.getAccount() == null) {
      finish()
    }
  }

  /**
   * Fetches the groups on the io scheduler and handles them on the ui scheduler, showing the
   * loader from subscription until a result or error arrives.
   */
  fun loadProvisionGroups() {
    val viewModel = provisionViewModel
    disposables.add(
        viewModel.provisionGroupRepository.getAll()
            .subscribeOn(viewModel.schedulerProvider
                .io())
            .observeOn(viewModel.schedulerProvider
                .ui())
            .doOnSubscribe {
              setLoadingVisible(true, null)
            }
            .subscribe({ groups ->
              setLoadingVisible(false, null)
              when {
                groups.isEmpty() -> showNetworkError()
                // A single group needs no choice, so onboarding starts with shouldFinish = true
                // and this screen leaves the back stack.
                groups.size == 1 -> {
                  val firstGroup = groups[0]
                  startProfileOnboarding(firstGroup, true)
                }
                else -> {
                  binding.title.text = getString(R.string.add_member_profile_title)
                  binding.title.setVisible(true)
                  binding.networkErrorLayout.secondaryButton.setVisible(true)

                  addMemberProfileAdapter =
                      ProvisionGroupAdapter(
                          this,
                          requestManager,
                          this,
                          localizationService)
                  val pgRecycler = binding.recyclerView
                  pgRecycler.layoutManager = LinearLayoutManager(this)
                  pgRecycler.adapter = addMemberProfileAdapter

                  val adapter = addMemberProfileAdapter
                  // Cached localizations are loaded into the adapter first; the refresh check
                  // below looks at them.
                  adapter.localization = adapter.localizationService.loadLocalizations()
                  // Refresh the localization when the device language changed or nothing is cached
                  val locale = Locale.getDefault()
                  // For example, a device default of "de" against a cached language of "en", or an
                  // empty cache, queues a refresh job with the device's language tag. The rows are
                  // still bound with whatever is cached now.
                  if (locale.language != adapter.localizationService.language ||
                      adapter.localization.isEmpty()) {
                    Timber.i("Localization needs to be updated")
                    LocalizationJobIntentService.enqueueLanguageRefresh(adapter.context, locale.toLanguageTag())
                  }
                  adapter.setItems(groups)
                }
              }
            }, { throwable ->
              Timber.e(throwable)
              // The error layout is shown before the loader is hidden.
              showNetworkError()
              setLoadingVisible(false, null)
            })
    )
  }

  /**
   * Swaps the scroll content for the error layout; its action button acts as back.
   */
  fun showNetworkError() {
    setRegularView(binding.nestedScrollViewContainer)
    setErrorView(binding.networkErrorLayout.root)
    binding.networkErrorLayout.actionTextButton.setOnClickListener { onBackPressed() }
  }

  fun startProfileOnboarding(
      provisionGroup: DeviceProvisionGroup,
      shouldFinish: Boolean
  ) {
    // Both when blocks below have an else branch, so a type other than the handled ones is only
    // logged and then falls to the coming-soon dialog.
    val profileType: ProfileType = ProfileType.fromString(provisionGroup.identifier)
    when (profileType) {
      ProfileType.Admin -> analytics.trackEvent("AdultProfileBtn")
      ProfileType.Child -> analytics.trackEvent("ChildProfileBtn")
      ProfileType.Thing -> analytics.trackEvent("IOTProfileBtn")
      else -> Timber.d("Unknown profileType: %s",
          profileType)
    }
    // Carries the launch flags and the group identifier to every screen this method may open.
    val bundle = Bundle()
    bundle.putBoolean(
        "EXTRA_ONBOARDING_FLOW",
        onboardingFlow)
    bundle.putBoolean(
        "EXTRA_FROM_MAIN",
        fromMain)
    bundle.putString(
        "EXTRA_PROVISION_IDENTIFIER",
        provisionGroup.identifier)
    bundle.putBoolean(
        "EXTRA_PROFILE_AVATAR_SELECTED",
        avatarSelected)
    when (profileType) {
      ProfileType.Admin -> {
        // A null list from the account service counts as empty, which sends control to the
        // single-type branch.
        val provisionTypesList =
            provisionViewModel.accountService.getAllowedProfileTypes() ?: listOf()
        // With more than one allowed type the user picks on a chooser screen. The feature-phone
        // allowance decides which chooser, and blockingGet waits on the calling thread for that
        // answer.
        if (provisionTypesList.size > 1) {
          val allowsFeaturePhone: Boolean =
              pricePlanService.allows(DeviceType.FeaturePhone).blockingGet()
          when {
            allowsFeaturePhone -> {
              startActivityByTypeWithFlags(
                  R.string.SmartPhoneOrFeaturePhoneActivity,
                  bundle,
                  -1)
            }
            else -> {
              startActivityByTypeWithFlags(
                  R.string.PrivilegeChooserActivity,
                  bundle,
                  -1)
            }
          }
        } else {
          // With one or no allowed types, Admin is preferred, then Viewer. If neither is allowed,
          // only a server-error dialog appears.
          when {
            provisionViewModel.isProfileTypeAllowed(ProfileType.Admin) ->
              saveProfileAndProceed(ProfileType.Admin, bundle)
            provisionViewModel.isProfileTypeAllowed(ProfileType.Viewer) ->
              saveProfileAndProceed(ProfileType.Viewer, bundle)
            else -> showMessageDialog(getString(R.string.error_server))
          }
        }
      }
      ProfileType.Child -> {
        // Children need the consent screen when the account requires it; otherwise the profile is
        // created right away.
        if (provisionViewModel.accountService.isParentalConsentRequired()) {
          startActivityByTypeWithFlags(
              R.string.ParentalConsentActivity,
              bundle,
              -1)
        } else saveProfileAndProceed(ProfileType.Child, bundle)
      }
      else -> {
        // Any other type opens no screen.
        ComingSoonDialog.show(this, false)
      }
    }

    // Example: one Admin group with a single allowed type calls saveProfileAndProceed, which sets
    // profileCreationPending, so this only sets finishAfterProfileCreated and the finish waits.
    if (shouldFinish) {
      if (profileCreationPending) finishAfterProfileCreated = true else finish()
    }
  }

  /**
   * Runs after the layout is set, so the transparent toolbar style is applied to views that
   * already exist.
   */
  override fun afterContentViewSet() {
    val tbHelper = ToolbarHelper(this)
    tbHelper.transparentColor = true
    tbHelper.styleRes = R.style.SafePath_Toolbar_Transparent_ColorC
    tbHelper.apply()
  }

  override fun onGroupClicked(provisionGroup: DeviceProvisionGroup) {
    val profileType = ProfileType.fromString(provisionGroup.identifier)
    Timber.v(
        "Update profile|Type:%s", provisionGroup.identifier)
    // The chosen type is written to the shared profile store before the plan check, so it stays
    // set even when the check fails.
    val profileCreate = provisionViewModel.profileStore.getProfile()
    profileCreate.type =
        ProfileType.fromString(provisionGroup.identifier)
    provisionViewModel.profileStore.setProfile(profileCreate)
    // Admin and Viewer are checked together as one set; Child and Thing are each checked alone.
    val amendedProfileTypeList =
        HashSet<ProfileType>()
    val canAddProfile: Single<Boolean> =
        when (profileType) {
          // A null or unhandled type becomes an error Single, which the subscriber below only
          // logs.
          null -> Single.error(
              IllegalArgumentException("Profile type is null"))
          ProfileType.Admin, ProfileType.Viewer -> {
            amendedProfileTypeList.add(ProfileType.Admin)
            amendedProfileTypeList.add(ProfileType.Viewer)
            provisionViewModel.pricePlanService.hasProfileTypes(
                amendedProfileTypeList)
          }
          ProfileType.Child -> {
            amendedProfileTypeList.add(ProfileType.Child)
            provisionViewModel.pricePlanService.hasProfileTypes(
                amendedProfileTypeList)
          }
          ProfileType.Thing -> {
            amendedProfileTypeList.add(ProfileType.Thing)
            provisionViewModel.pricePlanService.hasProfileTypes(
                amendedProfileTypeList)
          }
          else -> Single.error(
              IllegalArgumentException(
                  "Profile type not handled $profileType"))
        }
    val disposable = RxHelpers.e(canAddProfile, schedulerProvider)
        .subscribe(
            { propertyAddedToGroup ->
              if (propertyAddedToGroup) {
                // An allowed type continues onboarding without closing this screen, so back
                // returns to the list. A refused type opens the upsell flow.
                startProfileOnboarding(provisionGroup, false)
              } else {
                startActivityByType(
                    R.string.AddMemberProfileUpsellingFlow)
              }
            },
            { throwable ->
              Timber.e(throwable)
            })
    disposables.add(disposable)
  }

  /**
   * Creates the profile held by profileViewModel with the given type, then routes by the type of
   * the returned profile. With no current profile it only logs.
   */
  fun saveProfileAndProceed(
      profileType: ProfileType,
      bundle: Bundle
  ) {
    val localProfile = profileViewModel.getCurrentProfile()
    if (localProfile != null) {
      localProfile.type = profileType
      // An avatar is built only when the profile already has an image URL; otherwise null is
      // passed to createProfile.
      val avatarToCreate: Avatar? = when {
        localProfile.imageUrl != null ->
          AvatarUtils.avatarFromUrl(this, localProfile.imageUrl)
        else -> null
      }

      // Screens opened after creation are told not to show a back button.
      bundle.putBoolean(
          "EXTRA_SHOW_BACK_BUTTON",
          false)

      // Set before subscribing, so a startProfileOnboarding call that follows sees the creation as
      // pending.
      profileCreationPending = true
      disposables.add(
          profileViewModel.createProfile(localProfile, false,
              avatarToCreate)
              .doOnSubscribe { setLoadingVisible(true, null) }
              .doOnEvent { _, _ ->
                setLoadingVisible(false, null)
                profileCreationPending = false
              }
              .subscribe(
                  { profile ->
                    bundle.putLong(
                        "EXTRA_PROFILE_ID",
                        profile.id.toLong())
                    // Admin and Viewer go to the phone-type chooser or the smartphone invite;
                    // Child goes to the chooser or the filters screen. The feature-phone allowance
                    // picks between them in each case.
                    when (profile.type) {
                      ProfileType.Admin, ProfileType.Viewer -> {
                        val allowsFeaturePhone: Boolean =
                            pricePlanService.allows(DeviceType.FeaturePhone).blockingGet()
                        when {
                          allowsFeaturePhone -> {
                            startActivityByTypeWithFlags(
                                R.string.SmartPhoneOrFeaturePhoneActivity,
                                bundle,
                                -1)
                          }
                          else -> {
                            startActivityByTypeWithFlags(
                                R.string.InviteSmartphoneActivity,
                                bundle,
                                -1)
                          }
                        }
                      }
                      ProfileType.Child -> {
                        val allowsFeaturePhone: Boolean =
                            pricePlanService.allows(DeviceType.FeaturePhone).blockingGet()
                        when {
                          allowsFeaturePhone -> {
                            startActivityByTypeWithFlags(
                                R.string.SmartPhoneOrFeaturePhoneActivity,
                                bundle,
                                -1)
                          }
                          else -> {
                            startActivityByTypeWithFlags(
                                R.string.FiltersActivity,
                                bundle,
                                -1)
                          }
                        }
                      }
                      else -> Timber.d("Profile type not handled %s",
                          profile.type)
                    }
                    // The deferred finish happens only on success; after an error the screen stays
                    // open behind the dialog.
                    if (finishAfterProfileCreated) finish()
                  },
                  { throwable ->
                    Timber.e(throwable)
                    showMessageDialog(getString(R.string.error_server))
                  }))
      // Returns here so the "No local profile" log runs only when there was no current profile.
      return
    }
    Timber.d("No local profile!")
  }
}
