/*
 * Shows a device's quiet modes and lets the user toggle or open each one. onAttach takes the
 * store, schedulers and analytics from the fragment component, and onCreate reads the device udid
 * from the arguments. onCreateView binds the views and the adapter, and onResume reloads the list.
 * Toggles from the adapter run as a Completable tracked in disposables: failures revert the toggle
 * and show an error, and taps open QuietModeDetailsFragment.
 */
package quietmode

import app.overlay.DispatchHolder as QuietModeManagementViewModel
import accountsettings.MultiActionRunnable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.error.ErrorMapper
import app.analytics.user.UploadListenerHub as Analytics
import app.callbacks.DeviceUpdateConsumer2
import app.callbacks.FragmentAction
import app.common2.FragmentNavigator
import app.common2.ToolbarHelper
import app.di.FragmentComponentImpl
import app.device.SchedulerProvider
import app.family.ui.QuietModeAdapter
import app.navigator.BaseFragment
import app.profile.settings.ClickHandler
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import com.dallenia.safepath.family.core.data.model.QuietMode
import presentation.BaseActivity

internal class QuietModesFragment : BaseFragment(), QuietModeAdapter.QuietModeListener {
  /**
   * Import alias of DispatchHolder, built in onAttach around the device service.
   */
  private lateinit var quietModesViewModel: QuietModeManagementViewModel

  private lateinit var schedulerProvider: SchedulerProvider
  lateinit var analytics: Analytics

  private lateinit var addQuietModeButton: Button
  private lateinit var quietModesImageView: ImageView
  private lateinit var quietModesTextView: TextView
  private lateinit var recyclerView: RecyclerView
  /**
   * Stays empty when the fragment was created without an EXTRA_DEVICE_UDID argument.
   */
  var udid: String = ""
  private lateinit var quietModesAdapter: QuietModeAdapter
  /**
   * Cleared in onDestroyView so a recreated view starts afresh, and disposed in onDestroy. After
   * disposal, any Disposable added to it is disposed at once.
   */
  private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

  /** The screen's quiet-mode store (the add button's limit check reads it). */
  fun getViewModel(): QuietModeManagementViewModel = quietModesViewModel

  override fun onQuietModeChanged(id: String, enable: Boolean, revert: io.reactivex.rxjava3.functions.Action) {
    if (null == id) {
      timber.log.Timber.d("SelectedQuitModeId is null")
      return
    }

    // The device update is built with the quiet-mode id and an EnableQuietModeAction that writes
    // the requested flag into the quiet mode.
    val deviceUpdate = (quietModesViewModel.payload as com.dallenia.safepath.family.core.data.service.DeviceService).observeDeviceUpdates(udid, DeviceUpdateConsumer2(id, EnableQuietModeAction(enable), 1) as java.util.function.Consumer<com.dallenia.safepath.family.core.data.model.Device>)
    // The loading indicator comes on as soon as the Completable is subscribed.
    val completable = RxHelpers.b(io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable(deviceUpdate), schedulerProvider)
            .doOnSubscribe { setLoading(true) }
            .doFinally(FragmentAction(this@QuietModesFragment, 22))
    // Errors go to SendFailureHandler, which undoes the switch through revert; success runs
    // MultiActionRunnable.
    val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(SendFailureHandler(revert, this@QuietModesFragment), MultiActionRunnable(this@QuietModesFragment, 17))
    completable.subscribe(observer)
    // Tracking the observer lets onDestroyView drop a send that is still running when the view
    // goes away.
    disposables.add(observer)
  }

  /**
   * Opens the details screen for one quiet mode, passing the device udid and the item id as
   * arguments.
   */
  override fun onQuietModeClicked(id: String) {
    val arguments = Bundle()
    with(arguments) {
      putString(EXTRA_DEVICE_UDID, udid)
      putString(EXTRA_ITEM_ID_KEY, id)
    }

    val fragment = QuietModeDetailsFragment().apply { this.arguments = arguments }
    // With no activity attached, the let short-circuits and no navigation happens.
    activity?.let { FragmentNavigator(it, ViewIds.fragment_container) }
      ?.replaceWithAnimation(fragment, FragmentNavigator.TransitionType.NONE)
  }

  /**
   * Dependencies come from the presenter cast to FragmentComponentImpl, before super.onAttach, so
   * they are ready before onResume reads analytics and the store. Any other presenter type throws
   * ClassCastException.
   */
  override fun onAttach(context: Context) {
    (presenter as FragmentComponentImpl).let {
      quietModesViewModel = QuietModeManagementViewModel(it.appComponent.deviceServiceProvider.get())
      schedulerProvider = it.appComponent.schedulerProviderProvider.get()
      analytics = it.appComponent.provideAnalytics()
    }

    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.let { udid = it.getString(EXTRA_DEVICE_UDID) ?: "" }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val rootView = inflater.inflate(LayoutIds.fragment_quiet_modes_management, container, false)

    // Holds the id being looked up so a missing view can be reported by name
    var missingViewId = ViewIds.add_quiet_mode_button
    // Views are looked up in a fixed order, and missingViewId moves on before each lookup. For
    // example, with no empty-state image the exception names quiet_modes_empty_image.
    val button: Button? = androidx.viewbinding.ViewBindings.findChildViewById<Button>(rootView, missingViewId)
    if (button != null) {
      missingViewId = ViewIds.quiet_modes_empty_image
      val imageView: ImageView? = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(rootView, missingViewId)
      if (imageView != null) {
        missingViewId = ViewIds.quiet_modes_empty_message
        val textView: TextView? = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(rootView, missingViewId)
        if (textView != null) {
          missingViewId = ViewIds.quiet_modes_recycler_view
          val recycler: RecyclerView? = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(rootView, missingViewId)
          if (recycler != null) {
            // The layout root must be a ConstraintLayout, or this cast throws.
            val root = rootView as ConstraintLayout
            quietModesImageView = imageView
            quietModesTextView = textView
            recyclerView = recycler
            addQuietModeButton = button

            // The fragment is the adapter's listener, so row toggles and taps come back to
            // onQuietModeChanged and onQuietModeClicked.
            quietModesAdapter = QuietModeAdapter(
              context = requireContext(),
              listener = this
            )

            with(recyclerView) {
              layoutManager = LinearLayoutManager(activity)
              adapter = quietModesAdapter
            }

            with(addQuietModeButton) {
              setOnClickListener(ClickHandler(this@QuietModesFragment, 8))
            }

            return root
          }
        }
      }
    }
    // Reached only when one of the four lookups returned null.
    val resourceName = rootView.resources.getResourceName(missingViewId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun initViews() {
    // Requires the host activity to be a BaseActivity; sets the title and the up arrow.
    ToolbarHelper(activity as BaseActivity).apply {
      titleRes = StringIds.quiet_modes_toolbar
      homeAsUpEnabled = true
      applyToolbar()
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    // Unlike clear, disposing leaves the container unusable, which only happens once the fragment
    // itself is gone.
    disposables.dispose()
  }

  override fun onDestroyView() {
    super.onDestroyView()

    disposables.clear()
  }

  override fun onResume() {
    super.onResume()

    // The page view is logged on every resume, not only the first.
    analytics.trackEvent("QuiteModePgView", null)

    // A null result leaves the views unchanged. An empty one shows the empty-state image and text
    // and hides the list without resubmitting it.
    quietModesViewModel.getQuietModes2(udid)?.let {
      if (it.isNotEmpty()) {
        quietModesImageView.visibility = View.GONE
        quietModesTextView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        // The result is copied into a mutable map, and that map's entries become the adapter's
        // list.
        quietModesAdapter.submitList(it.toMutableMap().entries.toList())
      } else {
        quietModesImageView.visibility = View.VISIBLE
        quietModesTextView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
      }
    }
  }

  /**
   * Mutates the given quiet mode in place, setting enabled to the flag the user chose.
   */
  private class EnableQuietModeAction(private val enable: Boolean) : (QuietMode) -> Unit {
    override fun invoke(quietMode: QuietMode) {
      quietMode.enabled = enable
    }
  }

  /** The loading indicator, under the name the quiet-mode send's success step uses. */
  fun showProgressDialog(visible: Boolean) = setLoading(visible)

  /**
   * Runs on a failed send: the switch is restored first, then the loading indicator goes off and
   * the mapped error type is passed to queryWithParams.
   */
  private class SendFailureHandler(private val revert: io.reactivex.rxjava3.functions.Action, private val fragment: QuietModesFragment) : io.reactivex.rxjava3.functions.Consumer<Throwable?> {
    @Throws(Throwable::class)
    override fun accept(error: Throwable?) {
      revert.run()
      timber.log.Timber.i("Error sending quiet mode state to server")
      fragment.setLoading(false)
      fragment.queryWithParams(ErrorMapper.errorTypeOf(error))
    }
  }

  companion object {
    /**
     * Argument keys for the details fragment; only the udid key is visible outside this class.
     */
    private const val EXTRA_ITEM_ID_KEY: String = "EXTRA_ITEM_ID_KEY"
    const val EXTRA_DEVICE_UDID: String = "EXTRA_DEVICE_UDID"
  }
}
