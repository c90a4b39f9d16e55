/*
 * Bottom navigation click handler for MainActivity. Variant 0 logs an event and opens the
 * add-profile screen. Any other variant logs an event, closes the bottom menu and starts an
 * asynchronous check-in lookup whose subscription belongs to the activity's disposables.
 */
package activity.main;

import android.view.View;

import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.activity.main.MainViewModel;

import app.callback.ErrorLogConsumer;

public final class MainActivityClickListener
implements View.OnClickListener {
    public final int variant;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int n) {
        this.variant = n;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                MainActivity mainActivity = this.activity;
                mainActivity.analytics.logEvent("NavBarAddMember");
                mainActivity.navigationContainer.showAddProfile();
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                mainActivity.analytics.logEvent("NavBarCheckIn");
                // The menu is hidden at once, before the profile request, so it closes even when
                // the lookup is slow or fails.
                mainActivity.setBottomMenuVisible(false);
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = mainActivity.disposables;
                MainViewModel viewModel = mainActivity.mainViewModel;
                io.reactivex.rxjava3.core.Single checkIn = viewModel.getOwnProfileAsync();
                // The own profile is flat-mapped through a CheckInMapper built on the same view
                // model, so the consumer receives the mapped value rather than the profile.
                CheckInMapper mapper = new CheckInMapper<>(viewModel);
                // The request runs on the io scheduler and delivers on the main thread, so
                // MainActivityConsumer2 variant 6 handles the mapped result there.
                io.reactivex.rxjava3.core.Single single = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(checkIn, mapper).subscribeOn(mainActivity.schedulerProvider.ioScheduler()).observeOn(mainActivity.schedulerProvider.mainThreadScheduler());
                MainActivityConsumer2 consumer = new MainActivityConsumer2(mainActivity, 6);
                ErrorLogConsumer onError = ErrorLogConsumer.CHECK_IN;
                // Success goes to the consumer. Any error, whether from the profile lookup or from
                // the mapper, goes to ErrorLogConsumer.CHECK_IN.
                io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(consumer, onError);
                single.subscribe(observer);
                // Adding the observer to the CompositeDisposable means clearing or disposing it
                // cancels a request still in flight.
                disposables.add(observer);
                return;
            }
        }
    }
}
