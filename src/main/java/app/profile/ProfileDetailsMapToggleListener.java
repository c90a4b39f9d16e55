/*
 * Handles two clicks on the profile details screen by kind. Kind 0 flips the map between the
 * Streets and Hybrid styles, disables the style button and announces focus for accessibility. Any
 * other kind logs an event, loads slider cards for the profile on the activity's schedulers and
 * subscribes through hand-built doOnSubscribe and doFinally operators. It then turns unexpected
 * subscribe failures into NullPointerExceptions and keeps the observer in the activity's
 * disposables.
 */
package app.profile;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.activity.LibraryHelpers;
import androidx.compose.ui.platform.RxHelpers;

import app.delta.UtilHelpers;
import app.map2.MapController;
import app.map2.MapStyle;

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import logging.LogHelper;

import java.util.Objects;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;

import io.reactivex.rxjava3.core.Single;

public final class ProfileDetailsMapToggleListener implements View.OnClickListener {
    public final ProfileDetailsActivity activity;
    /**
     * 0 selects the style flip, and any other value selects the slider card load.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProfileDetailsActivity profileDetailsActivity = this.activity;
                ProfileDetailsActivity.Companion companion = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity, "this$0");
                MapController map = profileDetailsActivity.getProfileDetailsMapManager().map;
                // The map may still be null; then the style is left alone, but the button below is
                // disabled anyway.
                if (map != null) {
                    // Only Streets switches to Hybrid; every other style, Hybrid included,
                    // switches to Streets.
                    map.setStyle(map.getStyle() == MapStyle.Streets ? MapStyle.Hybrid : MapStyle.Streets);
                }
                profileDetailsActivity.getBinding().mapStyleButton.setEnabled(false);
                // TYPE_VIEW_ACCESSIBILITY_FOCUSED tells accessibility services that focus is on
                // the style button after the tap.
                profileDetailsActivity.getBinding().mapStyleButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                return;
            default:
                ProfileDetailsActivity profileDetailsActivity2 = this.activity;
                ProfileDetailsActivity.Companion companion2 = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity2, "this$0");
                profileDetailsActivity2.getAnalytics().logEvent("InternetIcon");
                CompositeDisposable compositeDisposable = profileDetailsActivity2.disposables;
                // The Single from loadSliderCards is adapted to the activity's schedulers before
                // any hooks are added.
                Single single = RxHelpers.e(profileDetailsActivity2.getSliderCardsViewModel().loadSliderCards(profileDetailsActivity2.profileId), profileDetailsActivity2.getSchedulerProvider());
                // Runs when the subscription reaches the source, just before the load starts.
                ProfileDetailsRefreshConsumer refreshHandler = new ProfileDetailsRefreshConsumer(profileDetailsActivity2);
                // Kind 3 hides the loader once the Single succeeds, fails or is disposed.
                ProfileDetailsDismissRunnable dismissRunnable = new ProfileDetailsDismissRunnable(profileDetailsActivity2, 3);
                // Success goes to ProfileInternetToggleHandler, which also receives the clicked
                // view; failure goes to ProfileDetailsErrorHandler.
                ProfileInternetToggleHandler toggleHandler = new ProfileInternetToggleHandler<>(profileDetailsActivity2, view);
                ProfileDetailsErrorHandler errorHandler = new ProfileDetailsErrorHandler<>(profileDetailsActivity2);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(toggleHandler, errorHandler);
                Objects.requireNonNull(observer, "observer is null");
                // Subscribe through a finally hook wrapping a subscribe hook
                try {
                    // doFinally wraps doOnSubscribe, which wraps the source. Subscribing therefore
                    // fires the subscribe hook first and the finally hook once the Single ends.
                    Single finallyObserver = new SingleDoFinally<>(new SingleDoOnSubscribe<>(single, refreshHandler), dismissRunnable);
                    Objects.requireNonNull(finallyObserver, "observer is null");
                    try {
                        finallyObserver.subscribe(observer);
                    } catch (NullPointerException e) {
                        // A NullPointerException from subscribe is rethrown as it is, without
                        // wrapping.
                        throw e;
                    } catch (Throwable th) {
                        // throwIfFatal receives the throwable first; anything it lets through is
                        // rethrown as a NullPointerException with the original as its cause.
                        LibraryHelpers.throwIfFatal(th);
                        NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                        nullPointerException.initCause(th);
                        throw nullPointerException;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th) {
                    // Other failures in building or subscribing are passed to
                    // LogHelper.wrapSubscribeFailure, and its result is thrown.
                    throw LogHelper.wrapSubscribeFailure(th, "subscribeActual failed", th);
                }
                // The observer is tracked after subscribing, so the activity can dispose the load
                // together with its other subscriptions.
                compositeDisposable.add(observer);
        }
    }

    public ProfileDetailsMapToggleListener(ProfileDetailsActivity profileDetailsActivity, int i) {
        this.kind = i;
        this.activity = profileDetailsActivity;
    }
}
