/*
 * Runs the introductory tutorial carousel. It gives CarouselActivity a header layout containing
 * the logo, a get-started button, the pager and the dot tabs, plus four tutorial slides. onCreate
 * only fills the injected fields and calls the base onCreate. The layout, pager, tabs and slides
 * all reach the base class through the overridden factory methods. The get-started button is wired
 * while the header is built, to ViewClickDispatcher case 15.
 */
package com.dallenia.safepath.family.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dallenia.safepath.family.core.data.model.SlideItem;

import app.analytics.user.UploadListenerHub;
import app.ui.binding2.ProfileTabsBinding;
import app.feedback.callbacks.ViewClickDispatcher;
import app.di.ActivityComponentImpl;
import androidx.viewbinding.ViewBindings;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import presentation.CarouselActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PresentationActivity extends CarouselActivity {

    /**
     * Set only in createHeaderView. createViewPager and createTabLayout read it, so the base class
     * has to create the header before asking for the pager or the tabs.
     */
    public ProfileTabsBinding binding;

    public UploadListenerHub analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Dependencies are assigned before super.onCreate, so they are ready for base-class code
        // that runs during that call.
        ActivityComponentImpl c = (ActivityComponentImpl) getActivityComponent();
        notificationHelper = c.appComponent.notificationHelper();
        analyticsEventLogger = c.appComponent.uploadListenerHub();
        analytics = c.appComponent.uploadListenerHub();

        super.onCreate(savedInstanceState);
    }

    @Override
    public final View createHeaderView() {
        // Looks up nine required children in sequence, with id tracking the current lookup. For
        // example, if tab_dots is missing, the checks stop there with id equal to tab_dots, and
        // the exception names that view.
        View view = getLayoutInflater().inflate(LayoutIds.activity_presentation, null, false);
        int id = ViewIds.bottomLogoGuideline;
        Guideline bottomLogoGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (bottomLogoGuideline != null) {
            id = ViewIds.get_started_button;
            Button getStartedButton = (Button) ViewBindings.findChildViewById(view, id);
            if (getStartedButton != null) {
                id = ViewIds.leftLogoGuideline;
                Guideline leftLogoGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (leftLogoGuideline != null) {
                    id = ViewIds.poweredBySafePath;
                    TextView poweredByView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (poweredByView != null) {
                        id = ViewIds.rightLogoGuideline;
                        Guideline rightLogoGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (rightLogoGuideline != null) {
                            id = ViewIds.safepath_logo;
                            ImageView logoView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (logoView != null) {
                                id = ViewIds.slide_pager;
                                ViewPager2 slidePager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                if (slidePager != null) {
                                    id = ViewIds.tab_dots;
                                    TabLayout tabDots = (TabLayout) ViewBindings.findChildViewById(view, id);
                                    if (tabDots != null) {
                                        id = ViewIds.topLogoGuideline;
                                        Guideline topLogoGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                        if (topLogoGuideline != null) {
                                            // Builds the binding from all nine views and keeps it
                                            // in the field that the pager and tab getters read.
                                            binding = new ProfileTabsBinding((ConstraintLayout) view, bottomLogoGuideline,
                                                    getStartedButton, leftLogoGuideline, poweredByView, rightLogoGuideline,
                                                    logoView, slidePager, tabDots, topLogoGuideline);
                                            // The button is wired here rather than in onCreate
                                            // because this is where the view is first available.
                                            // createHeaderView runs inside the base flow, and
                                            // onCreate does nothing after super.onCreate.
                                            getStartedButton.setOnClickListener(new ViewClickDispatcher(this, 15));
                                            return binding.getRootLayout();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ViewPager2 createViewPager() {
        // Throws a NullPointerException if called before createHeaderView has assigned binding.
        return (ViewPager2) binding.pagerView; // slide_pager
    }

    @Override
    public final TabLayout createTabLayout() {
        // Has the same dependency on createHeaderView having run as createViewPager.
        return (TabLayout) binding.tabLayout; // tab_dots
    }

    @Override
    public final List<SlideItem> createSlides() {
        // Builds four slides in order: general, location, trackers, then parental controls. The
        // page name is formatted from the slide number; for example, slide 1 gives
        // "TutorialPage1PgView" and slide 4 gives "TutorialPage4PgView".
        List<SlideItem> slides = new ArrayList<>();
        Collections.addAll(slides,
                new SlideItem(DrawableRes.img_slide01,
                        getResources().getString(StringIds.presentation_general_slide_title),
                        getResources().getString(StringIds.presentation_general_slide_description),
                        String.format("TutorialPage%sPgView", 1)),
                new SlideItem(DrawableRes.img_slide02,
                        getResources().getString(StringIds.presentation_location_slide_title),
                        getResources().getString(StringIds.presentation_location_slide_description),
                        String.format("TutorialPage%sPgView", 2)),
                new SlideItem(DrawableRes.img_slide03,
                        getResources().getString(StringIds.presentation_trackers_slide_title),
                        getResources().getString(StringIds.presentation_trackers_slide_description),
                        String.format("TutorialPage%sPgView", 3)),
                new SlideItem(DrawableRes.img_slide04,
                        getResources().getString(StringIds.presentation_parental_controls_slide_title),
                        getResources().getString(StringIds.presentation_parental_controls_slide_description),
                        String.format("TutorialPage%sPgView", 4))

        );
        return slides;
    }

    @Override
    public final SlideType getSlideType() {
        // Identifies this carousel to the base class as the presentation carousel.
        return SlideType.PRESENTATION;
    }
}
