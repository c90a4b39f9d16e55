/*
 * Shows the welcome carousel for a child device. It builds on CarouselActivity by supplying the
 * header layout, its pager and dot tabs, and four explanation slides. onCreate fills the injected
 * fields from the activity component and then calls the base onCreate. It then requests the
 * current profile and wires the continue button through the binding. The binding exists only once
 * createHeaderView has run, so the methods that read it depend on the base class calling that
 * method first.
 */
package com.dallenia.safepath.family.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dallenia.safepath.family.core.data.model.SlideItem;
import com.dallenia.safepath.family.core.data.service.ProfileService;

import app.analytics.user.UploadListenerHub;
import app.ui.binding2.ErrorLayoutBinding;
import app.callback.ErrorLogConsumer;
import app.callback.UiResultConsumer;
import app.feedback.callbacks.ViewClickDispatcher;
import app.common2.Marker2;
import androidx.core.view.ViewCompat;
import app.di.ActivityComponentImpl;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import androidx.viewbinding.ViewBindings;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.Single;
import res.DrawableIds;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import presentation.CarouselActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChildEducationActivity extends CarouselActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the current-profile subscription so that onDestroy can cancel it if the activity goes
     * away before the result arrives.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Assigned only inside createHeaderView and null until then. onCreate (after super.onCreate),
     * createViewPager and createTabLayout all dereference it, so they rely on the header having
     * been created first.
     */
    public ErrorLayoutBinding binding;

    public ProfileService deviceService;

    public Marker2 navigator2;
    public UploadListenerHub analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every dependency is assigned before super.onCreate, so it is already set for any
        // base-class code that runs during that call. analyticsEventLogger and analytics both come
        // from uploadListenerHub().
        ActivityComponentImpl c = (ActivityComponentImpl) getActivityComponent();
        notificationHelper = c.appComponent.notificationHelper();
        analyticsEventLogger = c.appComponent.uploadListenerHub();
        deviceService = c.appComponent.profileServiceProvider.get();
        navigator2 = c.onboardingRouter();
        analytics = c.appComponent.uploadListenerHub();

        super.onCreate(savedInstanceState);

        // Subscribes to the raw Single with a ConsumerSingleObserver. A successful profile goes to
        // UiResultConsumer case 1 and an error goes to ErrorLogConsumer. The observer is itself a
        // Disposable, which is why it can be added to the composite.
        Single currentProfile = deviceService.getCurrentProfile();
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new UiResultConsumer(this, 1), ErrorLogConsumer.INSTANCE);
        currentProfile.subscribe(observer);
        disposables.add(observer);

        ((Button) binding.actionView).setOnClickListener(new ViewClickDispatcher(this, 12));

        // Marks the binding's textView as an accessibility heading, so screen readers announce it
        // as a heading rather than as plain text.
        ViewCompat.setAccessibilityHeading(binding.textView, true);
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy cuts the pending profile request, so its consumer is
        // not called on an activity that is being torn down.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public final View createHeaderView() {
        // Inflates with no parent and then looks up each required child in turn. id is reassigned
        // before every lookup, so when a lookup returns null it still holds the view that was
        // missing. For example, if the title is absent, id is child_device_location_title and the
        // exception names that view.
        View view = getLayoutInflater().inflate(LayoutIds.activity_child_device, null, false);
        int id = ViewIds.child_device_location_continue;
        Button continueButton = (Button) ViewBindings.findChildViewById(view, id);
        if (continueButton != null) {
            id = ViewIds.child_device_location_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                id = ViewIds.guideline_child_top;
                Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (topGuideline != null) {
                    id = ViewIds.slide_pager;
                    ViewPager2 slidePager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                    if (slidePager != null) {
                        id = ViewIds.tab_dots;
                        TabLayout tabDots = (TabLayout) ViewBindings.findChildViewById(view, id);
                        if (tabDots != null) {
                            id = ViewIds.topDotsGuideline;
                            Guideline dotsGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (dotsGuideline != null) {
                                // Stores the binding in the field and returns its root layout,
                                // which becomes the carousel header.
                                return (binding = new ErrorLayoutBinding((ConstraintLayout) view, continueButton,
                                        titleView, topGuideline, slidePager, tabDots, dotsGuideline)).getRootLayout();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups failed. getResourceName gives the full
        // "package:type/entry" name of the missing view for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ViewPager2 createViewPager() {
        return (ViewPager2) binding.accessoryView; // slide_pager
    }

    @Override
    public final TabLayout createTabLayout() {
        return (TabLayout) binding.hostView; // tab_dots
    }

    @Override
    public final List<SlideItem> createSlides() {
        // Builds the four slides in display order: location, time limits, rewards, then bedtime.
        // Each slide carries a drawable, a subtitle, a description and a page name in the same
        // "…PgView" form that other activities pass to notifyEvent.
        List<SlideItem> slides = new ArrayList<>();
        Collections.addAll(slides, new SlideItem(DrawableIds.img_location,
                        getResources().getString(StringIds.child_device_welcome_screen_location_subtitle),
                        getResources().getString(StringIds.child_device_welcome_screen_location_description), "LocationExplanationPgView"),
                new SlideItem(DrawableIds.img_time_limits,
                        getResources().getString(StringIds.child_device_welcome_screen_time_subtitle),
                        getResources().getString(StringIds.child_device_welcome_screen_time_description), "ScreenTimeExplanationPgView"),
                new SlideItem(DrawableIds.img_rewards,
                        getResources().getString(StringIds.child_device_welcome_screen_rewards_subtitle),
                        getResources().getString(StringIds.child_device_welcome_screen_rewards_description), "RewardsExplanationPgView"),
                new SlideItem(DrawableIds.img_bedtime,
                        getResources().getString(StringIds.child_device_welcome_screen_bedtime_subtitle),
                        getResources().getString(StringIds.child_device_welcome_screen_bedtime_description), "BedtimeExplanationPgView")
        );
        return slides;
    }

    @Override
    public final SlideType getSlideType() {
        // Tells the carousel base class which kind of carousel this is.
        return SlideType.CHILD_DEVICE;
    }
}
