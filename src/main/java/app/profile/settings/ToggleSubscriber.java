/*
 * Listens to a settings switch and saves its new state as a profile update through the view model,
 * choosing the update by kind. Kind 0 saves DriveEnabledToggle as a Single that re-emits the
 * checked value, and any other kind saves SetOtherNotificationEnabled as a Completable. Both
 * chains run ShowProgressConsumer3 on subscribe and end loading in doFinally. Success goes to
 * RefreshAfterCompletionConsumer or to PushNotifRunnable kind 0, while errors go to a consumer
 * given the switch and the constructed boolean. Observers join the fragment's CompositeDisposable
 * so they are cancelled with it.
 */
package app.profile.settings;

import android.widget.CompoundButton;

import androidx.activity.LibraryHelpers;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.RxHelpers;

import logging.LogHelper;
import app.profile.DriveEnabledToggle;
import app.profile.SetOtherNotificationEnabled;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ToggleSubscriber implements CompoundButton.OnCheckedChangeListener {
    public final ProfileSettingsFragment owner;
    public final SwitchCompat toggle;
    /**
     * Holds the state captured when the listener is built, which is passed to the error consumers
     * instead of the new checked value.
     */
    public final boolean enabled;

    /**
     * 0 selects the drive update; every other value, for example 1, selects the
     * notification-from-others update.
     */
    public final int kind;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean value) {
        switch (this.kind){
            case 0:
                onProfileToggleChanged(this.owner, compoundButton, value, this.toggle, this.enabled);
                break;
            default:
                onNotificationToggleChanged(this.owner, compoundButton, value, this.toggle, this.enabled);

        }

    }

    public ToggleSubscriber(ProfileSettingsFragment profileSettingsFragment, SwitchCompat switchCompat, boolean bl, int n) {
        this.kind = n;
        this.owner = profileSettingsFragment;
        this.toggle = switchCompat;
        this.enabled = bl;
    }

    /**
     * Sends SetOtherNotificationEnabled(check), whether pushes from others are received. ProfileUpdateRunnable kind 5 falls to its
     * default branch, which only calls setLoading(false).
     */
    private static final void onNotificationToggleChanged(final ProfileSettingsFragment owner, final CompoundButton view, final boolean check,
                                                       final SwitchCompat switchCompat, final boolean enabled){
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(switchCompat, "$this_apply");
        CompositeDisposable disposables = owner.disposables;

        final SetOtherNotificationEnabled update = new SetOtherNotificationEnabled(check);
        Completable response = RxHelpers.b(owner.getViewModel().updateProfile(owner.profileId, update), owner.getSchedulerProvider())
                .doOnSubscribe(new ShowProgressConsumer3<>(owner))
                .doFinally(new ProfileUpdateRunnable(owner, 5));

        // Kind 0 logs ReceivePushNotifFromOthersEnabled or ReceivePushNotifFromOthersDisabled
        // according to check, then EditProfileSuccess. It runs only on completion, not on error.
        PushNotifRunnable onComplete = new PushNotifRunnable(owner, check, 0);
        SwitchCheckedRevertConsumer onError = new SwitchCheckedRevertConsumer<>(switchCompat, enabled);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        // Subscribing starts the update; the observer is added afterwards so the fragment's
        // composite can dispose it.
        response.subscribe(observer);
        disposables.add(observer);

    }

    private final void onProfileToggleChanged(final ProfileSettingsFragment owner, final CompoundButton view, final boolean check,
                                                final SwitchCompat switchCompat, final boolean enabled){
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(switchCompat, "$this_apply");
        CompositeDisposable disposables = owner.disposables;
        final DriveEnabledToggle update = new DriveEnabledToggle(check);
        // The andThen(Single.just(check)) step makes the success value the requested drive state,
        // emitted only after updateProfile completes; an error skips it.
        SingleSource response = RxHelpers.e(owner.getViewModel().updateProfile(owner.profileId, update)
                .andThen(Single.just(check)), owner.getSchedulerProvider());

        ShowProgressConsumer3 onSubscribe = new ShowProgressConsumer3<>(owner);
        // ProfileRefreshRunnable kind 0 only calls setLoading(false), so doFinally ends loading
        // without reloading the profile.
        ProfileRefreshRunnable onFinally = new ProfileRefreshRunnable(owner, 0);
        RefreshAfterCompletionConsumer onSuccess = new RefreshAfterCompletionConsumer<>(owner);
        SwitchRevertConsumer22 onError = new SwitchRevertConsumer22<>(switchCompat, enabled);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        Objects.requireNonNull(observer, "observer is null");
        // Subscribes through the wrapping observers; failures other than NPEs are rethrown as NPEs.
        try {
            // The progress consumer runs at subscription, before the update emits, and onFinally
            // runs after the observer has handled success or error.
            Single finallyObserver = Single.wrap(response).doOnSubscribe(onSubscribe).doFinally(onFinally);
            Objects.requireNonNull(finallyObserver, "observer is null");
            try {
                finallyObserver.subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                LibraryHelpers.throwIfFatal(e);
                Throwable npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw LogHelper.wrapSubscribeFailure(e, "subscribeActual failed", e);
        }
        // Reached only after a subscription that did not throw.
        disposables.add(observer);
    }

}
