/*
 * Handles checked-state changes of a settings switch by sending a profile update through the view
 * model and wiring progress, completion and rollback handlers. Kind 0 saves the family map flag as
 * a Single that re-emits the checked value on success, and any other kind saves the user's own
 * notification flag as a Completable. Both chains run a progress consumer on subscribe and clear
 * loading in doFinally, which runs after success, error or disposal. Each observer goes into the
 * fragment's CompositeDisposable, so disposing that composite cancels an in-flight update.
 */
package app.profile.settings;

import android.widget.CompoundButton;

import androidx.activity.LibraryHelpers;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.RxHelpers;

import app.detail.actions.ActivityActionRunnable;
import logging.LogHelper;
import app.profile.SetFamilyMapEnabled;
import app.profile.SetOwnNotificationEnabled;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SwitchSubscriber implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ProfileSettingsFragment owner;
    public final SwitchCompat toggle;
    /**
     * This is the value given at construction, not the new checked state, and it is handed to the
     * error consumer together with the switch.
     */
    public final boolean enabled;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean value) {
        switch (this.kind){
            case 0:
                subscribeFamilyMapToggle(this.owner, compoundButton, value, this.toggle, this.enabled);
                break;
            default:
                onNotificationToggleChanged(this.owner, compoundButton, value, this.toggle, this.enabled);

        }
    }

    public SwitchSubscriber(ProfileSettingsFragment profileSettingsFragment, SwitchCompat switchCompat, boolean bl, int n) {
        this.kind = n;
        this.owner = profileSettingsFragment;
        this.toggle = switchCompat;
        this.enabled = bl;
    }

private static void subscribeFamilyMapToggle(final ProfileSettingsFragment owner, final CompoundButton button, final boolean checked,
                       final SwitchCompat switchCompat, final boolean enabled) {
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(switchCompat, "$this_apply");
    CompositeDisposable disposables = owner.disposables;
    final SetFamilyMapEnabled update = new SetFamilyMapEnabled(checked);
    // The andThen(Single.just(checked)) step emits the requested state only after the update
    // completes, so FamilyMapToggleConsumer receives a Boolean; an update error skips it and
    // reaches onError instead.
    SingleSource response = RxHelpers.e(owner.getViewModel().updateProfile(owner.profileId, update)
            .andThen(Single.just(checked)), owner.getSchedulerProvider());
    ShowProgressConsumer onSubscribe = new ShowProgressConsumer<>(owner);
    // Kind 1 of ProfileUpdateRunnable only calls setLoading(false).
    ProfileUpdateRunnable onFinally = new ProfileUpdateRunnable(owner, 1);
    FamilyMapToggleConsumer onSuccess = new FamilyMapToggleConsumer<>(owner);
    SwitchRevertConsumer onError = new SwitchRevertConsumer<>(switchCompat, enabled);
    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
    Objects.requireNonNull(observer, "observer is null");
    // Subscribes through the wrapping observers; failures other than NPEs are rethrown as NPEs.
    try {
        // The progress consumer runs at subscription, and onFinally runs after the observer's
        // success or error handler, or on disposal.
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
    // Reached only if subscribing did not throw, so a failed subscription is never added to the
    // composite.
    disposables.add(observer);
}

    private static  void onNotificationToggleChanged(final ProfileSettingsFragment owner, final CompoundButton button, final boolean checked,
                                                     final SwitchCompat switchCompat, final boolean enabled) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(switchCompat, "$this_apply");
        CompositeDisposable obsMap = owner.disposables;
        SetOwnNotificationEnabled setOwnNotificationEnabled = new SetOwnNotificationEnabled(checked);
        // This Completable has no success value and is subscribed directly, without the NPE
        // wrapping used for the family map. ProfileRefreshRunnable kind 3 only calls
        // setLoading(false).
        Completable completable = RxHelpers.b(owner.getViewModel().updateProfile(owner.profileId, setOwnNotificationEnabled), owner.getSchedulerProvider())
                .doOnSubscribe(new ShowProgressConsumer<>(owner))
                .doFinally(new ProfileRefreshRunnable(owner, 3));
        // ActivityActionRunnable, built with the checked state and kind 4, runs on completion;
        // SwitchRevertConsumer2 receives the switch and the constructed value, and runs on error.
        ActivityActionRunnable onComplete = new ActivityActionRunnable(owner, checked, 4);
        SwitchRevertConsumer2 onError = new SwitchRevertConsumer2<>(switchCompat, enabled);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        completable.subscribe(observer);
        obsMap.add(observer);
    }

}
