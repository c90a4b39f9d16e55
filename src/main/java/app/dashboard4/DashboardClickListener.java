/*
 * One click handler shared by several screens, with caseIndex choosing the action. The actions
 * are: fetch disabled permissions for the child dashboard, open the time-limits screen, submit a
 * typed invite code, request the camera for QR joining, or switch the map style. Each case casts
 * owner to the type it expects and reads that object's fields only when the click happens. The two
 * Rx cases add their observers to the owner's CompositeDisposable, so clearing that container
 * cancels work still in flight.
 */
package app.dashboard4;

import android.content.Intent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.ImageView;

import app.common2.KeyboardUtilsKt;
import app.dashboard2.ChildDashboardFragment;
import app.dashboard2.DashboardConsumer;
import app.map2.MapStyle;
import app.map2.MapController;
import app.map3.MapFragment2;
import app.resources4.RxErrorHandler;

import app.dispatch.DispatchingCallback;

import com.dallenia.safepath.family.core.activity.child.ChildTimeLimitsActivity;
import com.dallenia.safepath.family.core.data.model.Profile;

import invite.JoinInviteCodeFragment;
import invite.JoinInviteQrFragment;

/**
 * The owner's type must match caseIndex: 0 ActionsDashboardViewHolder, 1
 * TimeLimitDashboardViewHolder, 2 JoinInviteCodeFragment, 3 JoinInviteQrFragment, anything else
 * MapFragment2. A mismatched pair throws ClassCastException only when clicked.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final Object owner;
    public final int caseIndex;

    public DashboardClickListener(Object obj, int i) {
        this.caseIndex = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                ActionsDashboardViewHolder holder = (ActionsDashboardViewHolder) this.owner;
                ActionsDashboardViewHolder.ActionsDashboardListener listener = holder.listener;
                if (listener != null) {
                    ChildDashboardFragment fragment = (ChildDashboardFragment) listener;
                    io.reactivex.rxjava3.disposables.CompositeDisposable disposables = fragment.compositeDisposable;
                    // The permission query runs on the I/O scheduler and delivers its result on
                    // the main thread, where DashboardConsumer case 0 handles it. Errors go to
                    // RxJava's missing-error handler rather than being handled here.
                    io.reactivex.rxjava3.core.Single completable = fragment.viewModel.getDisabledPermissions()
                            .subscribeOn(fragment.schedulerProvider.ioScheduler())
                            .observeOn(fragment.schedulerProvider.mainThreadScheduler());
                    DashboardConsumer callback = new DashboardConsumer(fragment, 0);
                    io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(callback, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING);
                    completable.subscribe(observer);
                    // Adding the observer to the fragment's container lets the fragment cancel the
                    // query, for example when its view goes away.
                    disposables.add(observer);
                }
                return;
            }
            case 1: {
                TimeLimitDashboardViewHolder holder = (TimeLimitDashboardViewHolder) this.owner;
                TimeLimitDashboardViewHolder.TimeLimitDashboardListener listener = holder.listener;
                if (listener != null) {
                    ChildDashboardFragment fragment = (ChildDashboardFragment) listener;
                    Intent intent = new Intent(fragment.getActivity(), ChildTimeLimitsActivity.class);
                    Profile profile = fragment.viewModel.getProfile();
                    // Without a profile the time-limits activity still starts, only without
                    // EXTRA_PROFILE_ID.
                    if (profile != null) {
                        intent.putExtra("EXTRA_PROFILE_ID", profile.getId());
                    }
                    fragment.startActivity(intent);
                }
                return;
            }
            case 2: {
                JoinInviteCodeFragment fragment = (JoinInviteCodeFragment) this.owner;
                fragment.analytics.trackEvent("JoinCodeSubmitBtn");
                // The keyboard is hidden first. The code is then read from the edit text at click
                // time and passed unchanged to the fragment listener's onFailure.
                KeyboardUtilsKt.hideKeyboard(fragment.getActivity());
                String code = com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf((EditText) fragment.binding.inviteCodeEditText);
                fragment.listener.onFailure(code);
                return;
            }
            case 3: {
                JoinInviteQrFragment fragment = (JoinInviteQrFragment) this.owner;
                fragment.analytics.trackEvent("QRCodeJoinBtn");
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = fragment.disposables;
                // The camera request uses the fragment's current RxPermissions instance. Each
                // emitted result goes to DispatchingCallback case 12 and errors go to
                // RxErrorHandler.HANDLER_22.
                io.reactivex.rxjava3.core.Observable single = fragment.qrRepository.requestCamera(fragment.rxPermissions.get());
                DispatchingCallback onSuccess = new DispatchingCallback(fragment, 12);
                io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(onSuccess, RxErrorHandler.HANDLER_22, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
                single.subscribe(observer);
                disposables.add(observer);
                return;
            }
            default: {
                MapFragment2 fragment = (MapFragment2) this.owner;
                // Taps do nothing until the controller reports the map ready. After a switch, the
                // style button is disabled and given accessibility focus, so further taps on it
                // are ignored while it stays disabled.
                if (fragment.mapController.isMapReady()) {
                    // Toggles between the street and hybrid map styles.
                    MapController map = fragment.mapController.map;
                    MapStyle style = map.getStyle();
                    MapStyle streets = MapStyle.Streets;
                    // Any style other than Streets, including Hybrid, switches to Streets; only
                    // Streets switches to Hybrid.
                    map.setStyle(style == streets ? MapStyle.Hybrid : streets);
                    ((ImageView) fragment.binding.mapStyleButton).setEnabled(false);
                    ((ImageView) fragment.binding.mapStyleButton).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                }
                return;
            }
        }
    }
}
