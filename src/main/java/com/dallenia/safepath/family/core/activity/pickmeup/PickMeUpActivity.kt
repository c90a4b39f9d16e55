/*
 * Shows the pick-me-up screen: it loads every entry for any device role and passes the result to
 * fragments. onCreate builds the view model from component providers before super.onCreate, then
 * inflates the layout and checks that the fragment container exists. It reads the device id extra,
 * shows progress and starts the load. The success and error consumers receive this activity, and
 * showFragment hides the progress and swaps in a fragment. The load's disposable is released in
 * onDestroy.
 */
package com.dallenia.safepath.family.core.activity.pickmeup

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.family.core.common.main.IdRes
import app.family.core.common.main.LayoutRes
import app.family.core.common.main.ui.base.BaseActivity
import app.family.core.common.main.ui.pickmeup.PickMeUpErrorConsumer
import app.family.core.common.main.ui.pickmeup.PickMeUpSuccessConsumer
import app.family.core.common.main.ui.pickmeup.PickMeUpViewModel
import app.common2.FragmentNavigator
import app.family.core.common.main.di.component.ActivityComponent
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.PickMeUpDeviceRole

class PickMeUpActivity : BaseActivity() {

    lateinit var schedulerProvider: SchedulerProvider

    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    lateinit var viewModel: PickMeUpViewModel

    var deviceUdid: String? = null

    // Dependencies are injected in onCreate before super.onCreate.
    override fun injectDependencies() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = getComponent() as ActivityComponent.ScreenComponent
        schedulerProvider = component.`this$0`.schedulerProviderProvider.get()
        // The view model is constructed here from two providers rather than injected as a whole.
        viewModel = PickMeUpViewModel(
            component.`this$0`.pickMeUpServiceProvider.get(),
            component.`this$0`.deviceManagerProvider.get()
        )
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(LayoutRes.activity_pick_me_up, null, false)
        val fragmentContainer = IdRes.fragment_container
        // Only fragment_container is verified. A missing container throws at once, naming the
        // resource.
        if (view.findViewById<FrameLayout>(fragmentContainer) == null) {
            val resourceName = view.resources.getResourceName(fragmentContainer)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as LinearLayout)

        // This stays null when the intent has no EXTRA_DEVICE_UDID extra.
        deviceUdid = intent?.getStringExtra("EXTRA_DEVICE_UDID")

        // The progress indicator stays visible until showFragment hides it.
        showProgress(true, null)
        disposables.add(
            viewModel.pickMeUpService.getAll(PickMeUpDeviceRole.Any)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe(
                    PickMeUpSuccessConsumer(this),
                    PickMeUpErrorConsumer(this),
                    io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
                )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    companion object {
        @JvmStatic
        fun showFragment(activity: PickMeUpActivity, fragment: Fragment) {
            activity.showProgress(false, null)
            FragmentNavigator(activity).navigateTo(fragment)
        }
    }
}
