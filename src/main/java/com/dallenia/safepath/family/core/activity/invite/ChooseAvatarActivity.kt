/*
 * Lets the user pick an avatar from tabbed groups and hands the choice back to the caller when
 * leaving with back. onCreate first wires dependencies and checks the cached localizations. It
 * then either loads the profile by id together with the current device, or shows the avatar passed
 * in the intent. The avatar groups are then loaded into TabPagerAdapter, which makes one
 * AvatarPickerFragment per group and tracks the live ones by position. updateTab loads tab icons
 * and labels off the main thread, and an AVATARS_REFRESHED event reloads the groups. Every
 * subscription goes into one CompositeDisposable that is disposed in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.material.tabs.TabLayout
import com.dallenia.safepath.family.core.data.model.Avatar
import com.dallenia.safepath.family.core.data.model.AvatarGroup
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl
import com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.LocalizationJobIntentService
import app.family.ui.AvatarAdapter
import app.analytics.user.UploadListenerHub
import app.avatar.AvatarPickerFragment
import app.common2.AvatarPicker
import app.common2.ToolbarHelper
import databinding.ActivityChooseAvatarBinding
import app.device.Constants
import app.device.SchedulerProvider
import app.di.ActivityComponentImpl
import app.di.AppComponent
import events.AvatarEvent
import functions.ZipCombinerFunction
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import loader.TabIconLoader
import mapper.DeviceMapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.apptentive.ApptentiveEventLogger
import res.R
import timber.log.Timber
import analytics.AnalyticsEvent2 as AnalyticsEvent
import presentation.BaseActivity
import app.invite.AvatarBinder
import app.invite.AvatarGroupRepository
import app.invite.AvatarRefreshErrorLogger
import viewmodel.BackgroundTask
import app.invite.ChooseAvatarErrorHandler
import app.callback.DispatchRunnable

class ChooseAvatarActivity : BaseActivity(), AvatarAdapter.AvatarClickListener, AvatarPicker.AvatarChangeListener {

    companion object {
        /**
         * Position of the tab that gets its selected icon when tabs are styled; every other tab
         * gets its unselected icon.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Inflated without a parent on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        ActivityChooseAvatarBinding
            .inflate(layoutInflater, null, false)
    }

    /**
     * Created in onCreate; updateTab and onAvatarChanged read it, so they must not run before
     * onCreate.
     */
    private lateinit var tabPagerAdapter: TabPagerAdapter
    /**
     * Keyed by avatar photo base name and read by TabLabelUpdater for tab text; holds whatever was
     * cached when onCreate ran, even if a refresh was queued.
     */
    lateinit var localizationMap: Map<String, String>

    /**
     * Group holding the current avatar, found after the groups load; if several groups contain it,
     * the last one wins.
     */
    private var selectedGroup: AvatarGroup? = null
    private var photoName: String? = null

    protected lateinit var schedulerProvider: SchedulerProvider

    protected lateinit var eventBus: EventBus

    protected lateinit var analytics: UploadListenerHub

    protected lateinit var apptentiveRatingEngine: ApptentiveEventLogger

    lateinit var glide: RequestManager

    lateinit var selectAvatarHelper: AvatarPicker

    protected lateinit var chooseAvatarViewModel: AvatarGroupRepository

    private val disposables = CompositeDisposable()
    /**
     * Left at UNKNOWN_PROFILE_ID unless the intent carries a profile id, which switches onCreate
     * to the profile lookup.
     */
    private var profileId: Long = Constants.UNKNOWN_PROFILE_ID

    override fun afterContentViewSet() {
        val builder = ToolbarHelper(this)
        builder.homeAsUpEnabled = true
        builder.applyToolbar()
    }

    /**
     * Strips the extension from the photo file name for analytics, e.g. ".../bear.png" gives
     * "bear"; names with no dot or a leading dot (index 0) send no event. The result is set with
     * RESULT_OK even when no avatar is chosen, and setResult must come before super.onBackPressed
     * finishes the activity.
     */
    override fun onBackPressed() {
        selectAvatarHelper.avatar?.let { avatar ->
            photoName = avatar.photoUri.lastPathSegment
            val separatorIndex = photoName?.lastIndexOf('.')
            if ((separatorIndex != null) && (separatorIndex > 0)) {
                photoName = photoName?.substring(0, separatorIndex)
                val eventData = AnalyticsEvent(13).apply { put("UserProfile", photoName) }
                analytics.notifySuccess("SelectAvatar", eventData)
                apptentiveRatingEngine.logEvent("SelectAvatar")
            }
        }
        val result = Intent().apply {
            putExtra("EXTRA_AVATAR", selectAvatarHelper.avatar)
        }
        setResult(Activity.RESULT_OK, result)
        super.onBackPressed()
    }

    /**
     * Dependencies are assigned before super.onCreate, so they are already set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies
        val component = activityComponent
        (component as ActivityComponentImpl).apply {
            notificationHelper = appComponent.createLocalStorage()
            analyticsEventLogger = appComponent.createAnalyticsEngine()

            schedulerProvider = appComponent.schedulerProvider.get()
            eventBus = appComponent.eventBus()

            analytics = appComponent.createAnalyticsEngine()
            apptentiveRatingEngine = appComponent.apptentiveEventLogger.get()

            glide = provideGlideManager()
            selectAvatarHelper = AvatarPicker(this@ChooseAvatarActivity, glide, appComponent.dateStringConverterProvider.get())

            val avatarService = appComponent.avatarService.get()
            val profileService = appComponent.profileService.get()
            val deviceService = appComponent.deviceService.get() as DeviceService
            val localizationService = AppComponent.provideLocalizationService(appComponent)
            chooseAvatarViewModel = AvatarGroupRepository(
                avatarService,
                profileService,
                deviceService,
                localizationService,
                appComponent.schedulerProvider.get()
            )
        }
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        tabPagerAdapter = TabPagerAdapter(supportFragmentManager)

        // Paired with the unregister in onDestroy; delivers AvatarEvent to onEvent.
        eventBus.register(this)

        // A refresh is queued when the device language code differs from the stored one (e.g. "fr"
        // against "en") or nothing is cached; the current map is still used for this screen.
        val localization = (chooseAvatarViewModel.dataService as LocalizationServiceImpl).loadLocalizations()
        val thisLanguage = java.util.Locale.getDefault().language
        val dataServiceLang = (chooseAvatarViewModel.dataService as LocalizationServiceImpl).getLanguage()
        if ((thisLanguage != dataServiceLang) || localization.isEmpty()) {
            Timber.i("Localization needs to be updated")
            LocalizationJobIntentService.enqueueLanguageRefresh(this, java.util.Locale.getDefault().toLanguageTag())
        }
        localizationMap = localization

        // May be null; only used when no profile id was passed.
        val avatar = intent.getParcelableExtra<Avatar>("EXTRA_AVATAR")
        profileId = intent.getLongExtra("EXTRA_PROFILE_ID", Constants.UNKNOWN_PROFILE_ID)

        // Background refresh of the avatar data; its outcome is not applied here beyond the two
        // consumers, and a finished refresh is expected to come back as an AVATARS_REFRESHED
        // event.
        val avatarRefresh = chooseAvatarViewModel.avatarService.refresh(false)
            .subscribeOn(chooseAvatarViewModel.schedulerProvider.ioScheduler())
            .observeOn(chooseAvatarViewModel.schedulerProvider.mainThreadScheduler())
            .subscribe(BackgroundTask, AvatarRefreshErrorLogger)

        disposables.add(avatarRefresh)
        ViewCompat.setAccessibilityHeading(binding.titleTextView, true)

        // The views must be set before setAvatar runs, since setAvatar writes the content
        // description to avatarView.
        selectAvatarHelper.placeholderView = binding.degradedAvatarImageView
        selectAvatarHelper.avatarView = binding.avatarImageView

        //if a profile id was passed in, we load that profile together with the current device
        if (profileId != Constants.UNKNOWN_PROFILE_ID) {
            // Both sources load on the io scheduler, and zip waits for both results before
            // AvatarBinder gets them; either failure goes to ChooseAvatarErrorHandler instead. The
            // intent avatar is ignored in this branch.
            val profileSource = chooseAvatarViewModel.profileService.getProfileById(profileId)
                .subscribeOn(chooseAvatarViewModel.schedulerProvider.ioScheduler())
                .observeOn(chooseAvatarViewModel.schedulerProvider.mainThreadScheduler())

            val deviceSource = chooseAvatarViewModel.deviceService.loadCurrentDevice()
                .map(DeviceMapper)
                .subscribeOn(chooseAvatarViewModel.schedulerProvider.ioScheduler())
                .observeOn(chooseAvatarViewModel.schedulerProvider.mainThreadScheduler())

            Single.zip(profileSource, deviceSource, ZipCombinerFunction)
                .subscribe(AvatarBinder(this), ChooseAvatarErrorHandler(this))
                .let { disposables.add(it) }
        } else {
            //otherwise we set whatever was passed in.
            setAvatar(avatar)
        }

        // The spinner is shown on subscribe and hidden here only on error; the success path relies
        // on the doFinally action.
        val disposable = chooseAvatarViewModel.avatarGroups
            .doOnSubscribe { setLoadingVisible(true, null) }
            .doOnError { setLoadingVisible(false, null) }
            .doFinally(DispatchRunnable(this, 16))
            .subscribe(
                { avatarGroups ->
                    with(tabPagerAdapter) {
                        // Groups must be in place before the adapter is attached, because getCount
                        // and getItem read them.
                        this.avatarGroups = avatarGroups
                        binding.avatarsViewPager.adapter = this
                    }

                    binding.avatarsTabLayout.tabMode = TabLayout.MODE_FIXED
                    // Creates one tab per page from the adapter count, so it has to follow the
                    // adapter assignment.
                    binding.avatarsTabLayout.setupWithViewPager(binding.avatarsViewPager)
                    binding.avatarsTabLayout.addOnTabSelectedListener(
                        AvatarTabListener(this@ChooseAvatarActivity, binding.avatarsViewPager)
                    )
                    // Posted so the tab views exist before updateTab looks them up by index;
                    // getTabAt cannot be null for an index below the group count.
                    binding.avatarsTabLayout.post {
                        avatarGroups.forEachIndexed { index, _ ->
                            val firstTab = index == INITIAL_INDEX
                            updateTab(binding.avatarsTabLayout.getTabAt(index)!!, index, firstTab)
                        }
                    }

                    selectAvatarHelper.register(this@ChooseAvatarActivity)

                    // make sure we know which group belongs to the current avatar
                    selectAvatarHelper.avatar?.let { selectedAvatar ->
                        avatarGroups.forEach { avatarGroup ->
                            val contains = avatarGroup?.avatars?.contains(selectedAvatar) ?: false
                            if (contains) {
                                selectedGroup = avatarGroup
                            }
                        }
                    }

                    // if this was set, then go straight to the page they were a member of.
                    selectedGroup?.let { group ->
                        binding.avatarsViewPager.setCurrentItem(avatarGroups.indexOf(group), true)
                    }
                },
                ErrorLogger)

        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check allows onDestroy to run even when registration never happened.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        // Cancels pending group loads, the profile lookup and tab icon loads, so no callback
        // touches the views after destroy.
        disposables.dispose()
    }

    /**
     * Child 0 of the TabLayout is the tab strip, and its child at position is the tab's view. The
     * group's image supplies a selected or unselected icon, and if the image or that variant is
     * null nothing happens. The icon loads on the io scheduler; TabLabelUpdater then sets icon and
     * text, and failures are only logged as warnings.
     */
    fun updateTab(tab: TabLayout.Tab, position: Int, selected: Boolean) {
        val tabItem = (binding.avatarsTabLayout.getChildAt(0) as ViewGroup).getChildAt(position)
        tabPagerAdapter.avatarGroups[position].image?.let {
            if (selected) {
                it.selected
            } else {
                it.unselected
            }?.let { tabRes ->
                Maybe.fromCallable(TabIconLoader(this, tabRes, tabItem, 1))
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .subscribe(TabLabelUpdater(tab, this, tabRes), WarningLogger)
                    .let { disposables.add(it) }
            }
        }
    }

    private fun setAvatar(avatar: Avatar?) {
        selectAvatarHelper.avatar = avatar
        // The name argument is always empty, so the description carries no profile name.
        selectAvatarHelper.avatarView?.contentDescription =
            getString(R.string.choose_avatar_profile_name_content_description, "")
    }

    /**
     * Walks only the fragments currently alive. When the picked avatar differs from a page's
     * selected entry, that entry is cleared and selectedIndex reset to -1, e.g. page 0 selecting
     * "bear" at index 2 while "fox" is picked clears index 2. A null avatar or an out-of-range
     * index leaves pages untouched.
     */
    override fun onAvatarChanged() {
        with(tabPagerAdapter) {
            val avatar = selectAvatarHelper.avatar
            for (index in 0 until fragments.size()) {
                val fragment = fragments.valueAt(index)
                if (avatar != null) {
                    // Assumes each tracked fragment still has its binding; a fragment without a
                    // view would throw here.
                    val recycler = fragment.binding!!.frameLayout as RecyclerView
                    val avatarAdapter = recycler.adapter as AvatarAdapter
                    val sIndex = avatarAdapter.selectedIndex
                    if ((sIndex in 0 until avatarAdapter.currentList.size)
                            && (avatarAdapter.currentList[avatarAdapter.selectedIndex] != avatar)) {

                        avatarAdapter.clearSelection(avatarAdapter.selectedIndex)
                        avatarAdapter.selectedIndex = -1
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AvatarEvent) {
        if ("AVATARS_REFRESHED" == event.type) {
            // Unlike onCreate, the spinner is hidden on both success and error, and the tab
            // listener and group selection are not set again.
            val disposable = chooseAvatarViewModel.avatarGroups
                .doOnSubscribe { setLoadingVisible(true, null) }
                .doFinally { setLoadingVisible(false, null) }
                .subscribe(
                    { avatarGroups ->
                        with(tabPagerAdapter) {
                            this.avatarGroups = avatarGroups
                            // Rebuilds the pages and tabs for the new list before the posted
                            // updateTab calls restyle them.
                            notifyDataSetChanged()
                        }

                        binding.avatarsTabLayout.post {
                            avatarGroups.forEachIndexed { index, _ ->
                                val firstTab = index == INITIAL_INDEX
                                updateTab(binding.avatarsTabLayout.getTabAt(index)!!, index, firstTab)
                            }
                        }
                    },
                    ErrorReporter
                )
            disposables.add(disposable)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first.
        analytics.notifyEvent("SelectAvatarPgView", null)
    }

    override fun onAvatarClick(avatar: Avatar) {
        setAvatar(avatar)
    }

    /**
     * Inner so getItem can read the activity's current avatar. fragments holds only instantiated
     * pages, keyed by position, and destroyItem drops them.
     */
    private inner class TabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        var avatarGroups: List<AvatarGroup> = emptyList()
        val fragments = SparseArray<AvatarPickerFragment>()

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            fragments.remove(position)
            super.destroyItem(container, position, `object`)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Records the fragment whether it was newly built by getItem or restored from saved
            // state.
            return (super.instantiateItem(container, position) as AvatarPickerFragment)
                .also { fragments.put(position, it) }
        }

        /**
         * The avatar selected when the page is built goes into its arguments; later changes reach
         * live pages only through onAvatarChanged. A group without avatars passes a null list.
         */
        override fun getItem(position: Int): Fragment {
            val avatars = avatarGroups[position].avatars

            val selectedAvatar = selectAvatarHelper.avatar
            val bundle = Bundle()
            bundle.putParcelableArrayList("EXTRA_AVATAR_ARRAY", avatars?.let { ArrayList(it) })
            bundle.putParcelable("EXTRA_AVATAR", selectedAvatar)
            val fragment = AvatarPickerFragment()
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount() = avatarGroups.size
    }
}
