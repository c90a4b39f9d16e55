/*
 * Base screen for a horizontal, snapping carousel whose slide lists come from subclasses through
 * slides and fallbackSlides. onCreate injects dependencies, wires the RecyclerView with snapping
 * and page dots, then maps the current profile to a Boolean that SlidesSourceObserver uses to
 * choose and load a slide list. currentSlide and lastPosition are shared state: the scroll
 * listener and SlidesConsumer write them, and the help menu and selectSlide read them. selectSlide
 * logs one analytics event per newly shown slide, and onResume logs the last one again.
 */
package app.di2

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.analytics.user.UploadListenerHub as AnalyticsWrapper
import selectors.ProfileTypeSelector as GetMapper
import app.binding.StatusToolbarBinding
import androidx.core.content.ContextCompat
import app.common2.ToolbarHelper
import app.device.SchedulerProvider
import app.di.ActivityComponentImpl
import app.profile.ProfileMappers
import app.ui.PageIndicatorDecoration
import androidx.viewbinding.ViewBindings
import app.ui.binding2.RecyclerContentBinding
import carousel.CarouselAdapter
import carousel.CarouselSlide
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.activity.WebViewActivity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import presentation.BaseResumeActivity

abstract class WhatsNewActivity : BaseResumeActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var analytics: AnalyticsWrapper

    // Inflates the carousel layout and checks that its required views are present
    val binding: RecyclerContentBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_base_carousel, null, false)
        // Holds the id being looked up, so the error message names whichever required view was
        // absent.
        var missingId = R.id.carousel_recycler
        val recycler = ViewBindings.findChildViewById(view, missingId) as RecyclerView?
        if (recycler != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<android.view.View>(view, missingId)
            if (toolbar != null) {
                StatusToolbarBinding.bindToolbarView(toolbar)
                return@lazy RecyclerContentBinding(view as ConstraintLayout, recycler)
            }
        }
        // Reached when either the recycler or the toolbar is missing; the message uses the
        // resource name, not the numeric id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Lazy, so viewModelFactory must be assigned before first access; onCreate sets it before
     * reading profileService.
     */
    val viewModel: WhatsNewViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[WhatsNewViewModel::class.java]
    }
    val toolbarTitle = R.string.whats_new_toolbar_title
    lateinit var adapter: CarouselAdapter
    val disposables = CompositeDisposable()
    /**
     * Null until a non-empty slide list arrives; while null the help menu item stays hidden and
     * selectSlide logs nothing.
     */
    var currentSlide: CarouselSlide? = null
    /**
     * Set only when an event is actually logged, so it stays null while getSlideTitle returns null
     * and onResume then replays nothing.
     */
    var lastPosition: Int? = null
    /**
     * Subclasses may override this; it is read once when the adapter is built in onCreate.
     */
    open val carouselFraction = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        // Member injection, done before the base class is created
        val component = getActivityComponent() as ActivityComponentImpl
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.analyticsEventLogger()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        analytics = component.appComponent.analyticsEventLogger()

        super.onCreate(savedInstanceState)

        // First access to binding, which inflates the layout and throws if a required view is
        // missing.
        setContentView(binding.rootLayout)

        // adapter is lateinit, so the scroll listener and consumers must not run before this line.
        adapter = CarouselAdapter(carouselFraction, analytics)

        binding.recyclerList.setAdapter(adapter)

        // Orientation 0 is horizontal.
        val layoutManager = LinearLayoutManager(this, /* orientation= */0,/* reverseLayout= */false)
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // In right-to-left layouts items are stacked from the end, alongside the list reversal
            // in SlidesReverser and the index mirroring in CarouselScrollListener.
            layoutManager.setStackFromEnd(true)
        }
        binding.recyclerList.setLayoutManager(layoutManager)

        binding.recyclerList.addOnScrollListener(CarouselScrollListener(layoutManager, this))
        // Snapping makes each swipe settle on a single slide, so the first visible position at
        // idle is the slide on screen.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerList)

        val accentColor = ContextCompat.getColor(this, R.color.accent)
        val inactiveColor = ContextCompat.getColor(this, R.color.F)
        binding.recyclerList.addItemDecoration(PageIndicatorDecoration(accentColor, unselectedColor = inactiveColor, dotMarginBottomDp = 80))

        // The resulting Boolean reaches SlidesSourceObserver as whether video assets are provided.
        val slidesSelection = viewModel.profileService.getCurrentProfile()
            .map(GetMapper)
            .map(ProfileMappers.adultCheck)
        disposables.add(RxHelpers.e(slidesSelection, schedulerProvider).subscribe(SlidesSourceObserver(this)))
    }

    final override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.setTitleRes(toolbarTitle)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.menuRes = R.menu.menu_activity_what_is_new
        toolbarHelper.applyToolbar()
    }

    final override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Runs after each invalidateOptionsMenu call, so the help item follows whichever slide is
        // current.
        val hasHelpUrl = currentSlide?.helpUrl != null
        val item = menu?.findItem(R.id.menu_what_is_new_help)
        if (item != null) {
            item.setVisible(hasHelpUrl)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        if (id == R.id.menu_what_is_new_help) {
            val slide = currentSlide
            if (slide != null) {
                val helpUrl = slide.helpUrl
                if (helpUrl != null) {
                    val title = getString(toolbarTitle)
                    // WebViewActivity receives the slide's help URL and the toolbar title as the
                    // page title.
                    val extras = bundleOf(Pair("EXTRA_URL", helpUrl), Pair("TITLE", title))
                    startActivityWithFlags(WebViewActivity::class.java, extras, -1)
                }
            }
        }
        // Every item, the help item included, still goes to the base class, so home-up handling
        // stays there.
        return super.onOptionsItemSelected(item)
    }

    final override fun onResume() {
        super.onResume()
        // Forcing the call re-logs the last shown slide when the screen comes back into view.
        val positionNotNull = lastPosition
        if (positionNotNull != null) {
            selectSlide(positionNotNull, true)
        }
    }

    override fun onDestroy() {
        // Disposes any slide or profile load still in progress before the base class tears down.
        disposables.clear()
        super.onDestroy()
    }

    abstract val slides: Single<List<CarouselSlide>>

    abstract val fallbackSlides: Single<List<CarouselSlide>>

    /**
     * The default returns null, which disables slide events and leaves lastPosition unset.
     */
    open fun getSlideTitle(position: Int, slide: CarouselSlide): String? = null

    /**
     * Logs only when the position differs from the last logged one or force is true. Example: with
     * lastPosition 2, selectSlide(2, false) does nothing, while selectSlide(3, false) logs
     * getSlideTitle(4, currentSlide) and sets lastPosition to 3. The title uses a 1-based position
     * and the current slide, not the slide looked up by position.
     */
    fun selectSlide(position: Int, force: Boolean) {
        val previous = lastPosition
        if (previous == null || position != previous || force) {
            val slide = currentSlide
            if (slide != null) {
                val eventName = getSlideTitle(position + 1, slide)
                if (eventName != null) {
                    analytics.logEvent(eventName, null)
                    lastPosition = position
                }
            }
        }
    }
}
