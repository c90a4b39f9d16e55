/*
 * Shows the success screen after shared-secret pairing and, when a device UDID is passed in,
 * unlinks that device in the background. onCreate injects its services, then looks up each view of
 * the layout in a fixed order. It builds a MultiStateScreenBinding only when every lookup
 * succeeds, and otherwise throws with the first missing view's resource name. The unlink is an
 * RxJava Completable subscribed on the IO scheduler with its callbacks on the main thread. Its
 * observer is held in the activity's CompositeDisposable, which onDestroy disposes.
 */
package com.dallenia.safepath.family.core.activity.provision;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.RequestManager;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.data.service.DeviceService;

import app.device.SchedulerProvider;

import app.resources4.ViewIds;
import app.resources4.LayoutIds;

import app.ui.binding2.MultiStateScreenBinding;

import app.analytics.user.UploadListenerHub;

import app.dispatch.DispatchingCallback;
import dispatch.UdidAction;

import app.di.ActivityComponentImpl;

import presentation.BaseActivity;

public class SharedSecretProvisionSuccessActivity extends BaseActivity {

    public DeviceService deviceService;
    public SchedulerProvider schedulers;
    public UploadListenerHub accountSettings;
    public RequestManager requestManager;
    public MultiStateScreenBinding binding;

    /**
     * Holds the unlink subscription, so onDestroy can dispose it and its callbacks no longer run
     * after the activity is destroyed.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The component is read from getFaqNavigator() and cast; every dependency is set before
        // super.onCreate, so the base class already sees them.
        ActivityComponentImpl component = (ActivityComponentImpl) getFaqNavigator();
        notificationHelper = component.appComponent.notificationHelper();
        analyticsEventLogger = component.appComponent.uploadListenerHub();
        deviceService = (DeviceService) component.appComponent.deviceServiceProvider.get();
        schedulers = component.appComponent.schedulerProvider.get();
        accountSettings = component.appComponent.uploadListenerHub();
        requestManager = component.requestManager();

        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(LayoutIds.activity_shared_secret_provision_success, null, false);
        // id is overwritten before each lookup, so when a lookup returns null and the nesting
        // unwinds, id still names that view. For example, if the barrier is missing, id is
        // ViewIds.barrier2 and the thrown message carries its resource name.
        int id = ViewIds.avatar_image_view;
        CircularImageView avatarImageView = (CircularImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (avatarImageView != null) {
            id = ViewIds.barrier2;
            Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (barrier != null) {
                id = ViewIds.provision_pairing_success_bottom_container;
                ConstraintLayout bottomContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (bottomContainer != null) {
                    id = ViewIds.provision_pairing_success_title_text_view;
                    TextView titleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (titleTextView != null) {
                        id = ViewIds.provision_success_continue_button;
                        Button continueButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (continueButton != null) {
                            id = ViewIds.shared_secret_provision_bottom_image_view;
                            ImageView bottomImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (bottomImageView != null) {
                                id = ViewIds.shared_secret_provision_description_text_view;
                                TextView descriptionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (descriptionTextView != null) {
                                    id = ViewIds.shared_secret_provision_top_image_view;
                                    ImageView topImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (topImageView != null) {
                                        id = ViewIds.top_header_horizontal_guideline;
                                        Guideline horizontalGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (horizontalGuideline != null) {
                                            id = ViewIds.top_header_vertical_guideline;
                                            Guideline verticalGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (verticalGuideline != null) {
                                                // This is reached only when all ten child views were
                                                // found; the constructor receives the root followed
                                                // by each view in lookup order.
                                                binding = new MultiStateScreenBinding((ConstraintLayout) view,
                                                        avatarImageView, barrier, bottomContainer, titleTextView,
                                                        continueButton, bottomImageView, descriptionTextView,
                                                        topImageView, horizontalGuideline, verticalGuideline);
                                                setContentView(binding.getRoot());

                                                // Unlinking is optional: without EXTRA_DEVICE_UDID
                                                // the screen is shown and nothing is subscribed.
                                                if (getIntent().hasExtra("EXTRA_DEVICE_UDID")) {
                                                    // hasExtra ensures the extras Bundle is non-null
                                                    // here, but getString still yields null if the
                                                    // stored value is not a String.
                                                    String udid = getIntent().getExtras().getString("EXTRA_DEVICE_UDID");
                                                    // subscribeOn takes effect wherever it sits in the
                                                    // chain, so unlinkDevice is subscribed on the IO
                                                    // scheduler while observeOn delivers completion or
                                                    // error on the main thread.
                                                    io.reactivex.rxjava3.core.Completable completable = deviceService
                                                            .unlinkDevice(udid)
                                                            .observeOn(schedulers.mainThreadScheduler())
                                                            .subscribeOn(schedulers.ioScheduler());
                                                    UdidAction onComplete = new UdidAction(this, udid, 4);
                                                    DispatchingCallback onError = new DispatchingCallback(this, 4);
                                                    // CallbackCompletableObserver takes the error
                                                    // consumer first and the completion action second;
                                                    // UdidAction is given the same udid that was
                                                    // unlinked.
                                                    io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete);
                                                    completable.subscribe(observer);
                                                    // Registering the observer lets onDestroy cancel an
                                                    // unlink that is still running.
                                                    disposables.add(observer);
                                                }
                                                // The return skips the throw below, so only the path
                                                // where a lookup returned null reaches it.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID looked up, which is the one whose view was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposal comes after super.onDestroy and drops the unlink subscription, so UdidAction
        // and DispatchingCallback are not invoked afterwards.
        disposables.dispose();
    }

    @Override
    public final void afterContentViewSet() {
        // intentionally blank
    }

}
