/*
 * Click handlers for MainActivity's hub controls, chosen by variant. Variant 0 hands the view to
 * handleInternetChange, and variant 1 either opens add-profile or toggles the bottom menu. Any
 * other value asks whether the price plan allows geofences and passes the answer to
 * MainActivityConsumer2 variant 7. Each asynchronous subscription is added to the activity's
 * disposables.
 */
package activity.main;

import android.view.View;

import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.activity.main.MainViewModel;
import com.dallenia.safepath.family.core.component.bottommenu.BottomMenuView;
import com.dallenia.safepath.family.core.data.model.ProfileType;

import app.callback.ErrorLogConsumer;

public final class MainActivityMenuClickListener
implements View.OnClickListener {
    public final int variant;
    public final MainActivity activity;

    public MainActivityMenuClickListener(MainActivity mainActivity, int n) {
        this.variant = n;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                this.activity.handleInternetChange(view);
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                MainViewModel viewModel = mainActivity.mainViewModel;
                // Admins without other profiles are sent straight to adding one
                io.reactivex.rxjava3.core.Single<Boolean> showAddProfile = io.reactivex.rxjava3.core.Single.just(Boolean.FALSE);
                if (viewModel.hasProfileType(ProfileType.Admin)) {
                    io.reactivex.rxjava3.core.Single profiles = viewModel.profileService.getAllAsync();
                    // This lookup runs on io and the branch is chosen on the main thread. Its
                    // Boolean result decides the branch.
                    io.reactivex.rxjava3.core.Single hasProfiles = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(profiles, HasProfilesMapper.INSTANCE).onErrorReturnItem(Boolean.FALSE);
                    // The negation turns "has profiles" into "show add-profile". has=true gives
                    // false and toggles the menu. A failed lookup becomes false through
                    // onErrorReturnItem, so it gives true and opens add-profile.
                    showAddProfile = hasProfiles.map(has -> !(Boolean) has).subscribeOn(mainActivity.schedulerProvider.ioScheduler()).observeOn(mainActivity.schedulerProvider.mainThreadScheduler());
                }
                // The returned Disposable joins the activity's CompositeDisposable, so clearing it
                // drops a pending admin lookup.
                mainActivity.disposables.add(showAddProfile.subscribe(show -> {
                if (show) {
                    mainActivity.analytics.logEvent("AddProfileBtn");
                    mainActivity.navigationContainer.showAddProfile();
                } else {
                    mainActivity.analytics.logEvent("NavHubMenu");
                    // Toggles the menu: a visible menu gets false and is hidden, while any other
                    // visibility, invisible or gone, gets true.
                    mainActivity.setBottomMenuVisible(((BottomMenuView) mainActivity.binding.hubBottomMenu).getVisibility() != View.VISIBLE);
                }
                }));
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                mainActivity.analytics.logEvent("NavBarAreas");
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = mainActivity.disposables;
                MainViewModel viewModel = mainActivity.mainViewModel;
                io.reactivex.rxjava3.core.Single areasAllowed = viewModel.pricePlanService.allowsGeofence();
                // The plan check runs on io and delivers its Boolean on the main thread. Errors go
                // to ErrorLogConsumer.AREAS instead of the consumer.
                io.reactivex.rxjava3.core.Single single = areasAllowed.subscribeOn(mainActivity.schedulerProvider.ioScheduler()).observeOn(mainActivity.schedulerProvider.mainThreadScheduler());
                MainActivityConsumer2 consumer = new MainActivityConsumer2(mainActivity, 7);
                ErrorLogConsumer onError = ErrorLogConsumer.AREAS;
                io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(consumer, onError);
                single.subscribe(observer);
                disposables.add(observer);
                return;
            }
        }
    }
}
