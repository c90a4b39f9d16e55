package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import app.binding.StatusToolbarBinding;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.avast.android.ui.view.AnchoredButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dallenia.safepath.family.core.component.ExplanationView;
import com.dallenia.safepath.family.core.component.TextRoundedProgressBar;

/**
 * One class serves several layouts. The variant each constructor sets decides which view each
 * field holds and how getRoot casts rootView.
 */
public final class InviteContactsListBinding implements ViewBinding {
    // Which layout this binding wraps; decides how the root view is cast.
    public final int variant;
    public final ViewGroup rootView;
    /**
     * Object-typed fields may hold a nested binding instead of a view: viewD is a
     * StatusToolbarBinding in variants 1 and 2.
     */
    public final Object viewE;
    public final View viewF;
    public final View viewG;
    public final View viewC;
    public final Object viewD;

    /**
     * The caller picks the variant. Nothing checks that rootView has the type getRoot casts it to
     * for that number, so a mismatch only shows up as a ClassCastException when getRoot runs.
     */
    public InviteContactsListBinding(ViewGroup viewGroup, Object obj, View view, View view2, View view3, Object obj2, int i) {
        this.variant = i;
        this.rootView = viewGroup;
        this.viewE = obj;
        this.viewF = view;
        this.viewG = view2;
        this.viewC = view3;
        this.viewD = obj2;
        findNamedViews();
    }

    public static InviteContactsListBinding bind(View view) {
        // i is set before each lookup, so the exception below names the first missing ID. Lookups
        // stop at the first null.
        int i = ViewIds.header_barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
        if (barrier != null) {
            i = ViewIds.line;
            View findChildView = ViewBindings.findChildViewById(view, i);
            if (findChildView != null) {
                i = ViewIds.title_text_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = ViewIds.total_progress_bar;
                    TextRoundedProgressBar textRoundedProgressBar = (TextRoundedProgressBar) ViewBindings.findChildViewById(view, i);
                    if (textRoundedProgressBar != null) {
                        i = ViewIds.total_text_view;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            // Builds variant 4. The cast throws ClassCastException if the bound
                            // view is not a ConstraintLayout.
                            return new InviteContactsListBinding((ConstraintLayout) view, barrier, findChildView, textView, textRoundedProgressBar, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static InviteContactsListBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the view is created detached, so the caller
        // must attach it.
        View view = layoutInflater.inflate(LayoutIds.activity_invite_contacts_list, (ViewGroup) null, false);
        int i = ViewIds.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = ViewIds.invite_contact_add_manually_button;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = ViewIds.toolbar;
                View findChildView = ViewBindings.findChildViewById(view, i);
                if (findChildView != null) {
                    // The toolbar is wrapped in its own binding, and that binding is stored in
                    // viewD instead of the raw view.
                    StatusToolbarBinding bindToolbarView = StatusToolbarBinding.bindToolbarView(findChildView);
                    i = ViewIds.view_contacts_tabs;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                    if (tabLayout != null) {
                        i = ViewIds.view_contacts_view_pager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                        if (viewPager != null) {
                            // Builds variant 1 from the app bar, add-manually button, toolbar
                            // binding, tabs and pager.
                            return new InviteContactsListBinding((ConstraintLayout) view, appBarLayout, button, bindToolbarView, tabLayout, viewPager);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Every branch casts rootView to ConstraintLayout, so calling this for variants 8 or 9 throws
     * ClassCastException. For variant 5 it returns the inner layout, not the scroll view.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            case 6:
                return (ConstraintLayout) this.rootView;
            case 7:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return getConstraintRoot();
            case 3:
                return getConstraintRoot();
            case 4:
                return getConstraintRoot();
            // Variant 5 keeps the scroll view in viewG and the inner ConstraintLayout in rootView,
            // so the outermost view comes from viewG.
            case 5:
                return (ScrollView) this.viewG;
            case 6:
                return getConstraintRoot();
            case 7:
                return getConstraintRoot();
            // Variant 8 can only be produced through the generic constructor.
            case 8:
                return (CoordinatorLayout) this.rootView;
            case 9:
                return (LinearLayout) this.rootView;
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Variant 9 has a LinearLayout root, so getConstraintRoot throws for it.
     */
    public InviteContactsListBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ImageView imageView2) {
        this.variant = 9;
        this.rootView = linearLayout;
        this.viewG = imageView;
        this.viewE = textView;
        this.viewF = textView2;
        this.viewC = textView3;
        this.viewD = imageView2;
        findNamedViews();
    }

    public InviteContactsListBinding(ConstraintLayout constraintLayout, Barrier barrier, View view, TextView textView, TextRoundedProgressBar textRoundedProgressBar, TextView textView2) {
        this.variant = 4;
        this.rootView = constraintLayout;
        this.viewG = barrier;
        this.viewC = view;
        this.viewE = textView;
        this.viewD = textRoundedProgressBar;
        this.viewF = textView2;
        findNamedViews();
    }

    /**
     * Variant 5 is the only one whose rootView is not the outermost view.
     */
    public InviteContactsListBinding(ScrollView scrollView, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 5;
        this.viewG = scrollView;
        this.viewC = lottieAnimationView;
        this.rootView = constraintLayout;
        this.viewE = textView;
        this.viewF = textView2;
        this.viewD = textView3;
        findNamedViews();
    }

    public InviteContactsListBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, Button button, StatusToolbarBinding statusToolbarBinding, TabLayout tabLayout, ViewPager viewPager) {
        this.variant = 1;
        this.rootView = constraintLayout;
        this.viewE = appBarLayout;
        this.viewC = button;
        this.viewD = statusToolbarBinding;
        this.viewF = tabLayout;
        this.viewG = viewPager;
        findNamedViews();
    }

    public InviteContactsListBinding(ConstraintLayout constraintLayout, Guideline guideline, Button button, TextView textView, ExplanationView explanationView, StatusToolbarBinding statusToolbarBinding) {
        this.variant = 2;
        this.rootView = constraintLayout;
        this.viewF = guideline;
        this.viewC = button;
        this.viewE = textView;
        this.viewG = explanationView;
        this.viewD = statusToolbarBinding;
        findNamedViews();
    }

    /** The edit-contact screen's views (variant 7) under the names EditContactFragment and its consumers read. */
    public final AnchoredButton getAnchoredButton() {
        return (AnchoredButton) viewG;
    }

    public final TextView getTitleView() {
        return (TextView) viewF;
    }

    public final TextView getSubtitleView() {
        return (TextView) viewE;
    }

    public final TextInputEditText getEditText() {
        return (TextInputEditText) viewC;
    }

    public final TextInputLayout getInputLayout() {
        return (TextInputLayout) viewD;
    }

    public InviteContactsListBinding(ConstraintLayout constraintLayout, AnchoredButton anchoredButton, TextInputEditText textInputEditText, TextView textView, TextView textView2, TextInputLayout textInputLayout) {
        this.variant = 7;
        this.rootView = constraintLayout;
        this.viewG = anchoredButton;
        this.viewC = textInputEditText;
        this.viewE = textView;
        this.viewF = textView2;
        this.viewD = textInputLayout;
        findNamedViews();
    }

    public InviteContactsListBinding(ConstraintLayout constraintLayout, Button button, TextView textView, ImageView imageView, Button button2, RatingBar ratingBar) {
        this.variant = 6;
        this.rootView = constraintLayout;
        this.viewC = button;
        this.viewE = textView;
        this.viewG = imageView;
        this.viewF = button2;
        this.viewD = ratingBar;
        findNamedViews();
    }

    /** Looked up by id (invite_contact_add_manually_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.Button inviteContactAddManuallyButton;
    /** Looked up by id (recycler_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    /** Looked up by id (title_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView titleTextView;
    /** Looked up by id (total_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView totalTextView;
    /** Looked up by id (total_progress_bar) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ProgressBar totalProgressBar;
    /** Looked up by id (view_contacts_tabs) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View viewContactsTabs;
    /** Looked up by id (view_contacts_view_pager) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View viewContactsViewPager;
    /** Looked up by id (dialog_rate_app_another_time_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View anotherTimeButton;
    /** Looked up by id (dialog_rate_app_never_show_again_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View neverShowAgainButton;
    /** Looked up by id (dialog_rate_app_rating_container) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View ratingBar;
    /** Looked up by id (button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View button;
    /** Looked up by id (tab_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View tabLayout;
    /** Looked up by id (view_pager) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View viewPager;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View inviteContactAddManuallyButtonView = namedRoot.findViewById(app.resources4.ViewIds.invite_contact_add_manually_button);
        inviteContactAddManuallyButton = inviteContactAddManuallyButtonView instanceof android.widget.Button ? (android.widget.Button) inviteContactAddManuallyButtonView : null;
        View recyclerViewView = namedRoot.findViewById(app.resources4.ViewIds.recycler_view);
        recyclerView = recyclerViewView instanceof androidx.recyclerview.widget.RecyclerView ? (androidx.recyclerview.widget.RecyclerView) recyclerViewView : null;
        View titleTextViewView = namedRoot.findViewById(app.resources4.ViewIds.title_text_view);
        titleTextView = titleTextViewView instanceof android.widget.TextView ? (android.widget.TextView) titleTextViewView : null;
        View totalTextViewView = namedRoot.findViewById(app.resources4.ViewIds.total_text_view);
        totalTextView = totalTextViewView instanceof android.widget.TextView ? (android.widget.TextView) totalTextViewView : null;
        View totalProgressBarView = namedRoot.findViewById(app.resources4.ViewIds.total_progress_bar);
        totalProgressBar = totalProgressBarView instanceof android.widget.ProgressBar ? (android.widget.ProgressBar) totalProgressBarView : null;
        View viewContactsTabsView = namedRoot.findViewById(app.resources4.ViewIds.view_contacts_tabs);
        viewContactsTabs = viewContactsTabsView instanceof android.view.View ? (android.view.View) viewContactsTabsView : null;
        View viewContactsViewPagerView = namedRoot.findViewById(app.resources4.ViewIds.view_contacts_view_pager);
        viewContactsViewPager = viewContactsViewPagerView instanceof android.view.View ? (android.view.View) viewContactsViewPagerView : null;
        View anotherTimeButtonView = namedRoot.findViewById(app.resources4.ViewIds.dialog_rate_app_another_time_button);
        anotherTimeButton = anotherTimeButtonView instanceof android.view.View ? (android.view.View) anotherTimeButtonView : null;
        View neverShowAgainButtonView = namedRoot.findViewById(app.resources4.ViewIds.dialog_rate_app_never_show_again_button);
        neverShowAgainButton = neverShowAgainButtonView instanceof android.view.View ? (android.view.View) neverShowAgainButtonView : null;
        View ratingBarView = namedRoot.findViewById(app.resources4.ViewIds.dialog_rate_app_rating_container);
        ratingBar = ratingBarView instanceof android.view.View ? (android.view.View) ratingBarView : null;
        View buttonView = namedRoot.findViewById(app.resources4.ViewIds.button);
        button = buttonView instanceof android.view.View ? (android.view.View) buttonView : null;
        View tabLayoutView = namedRoot.findViewById(app.resources4.ViewIds.tab_layout);
        tabLayout = tabLayoutView instanceof android.view.View ? (android.view.View) tabLayoutView : null;
        View viewPagerView = namedRoot.findViewById(app.resources4.ViewIds.view_pager);
        viewPager = viewPagerView instanceof android.view.View ? (android.view.View) viewPagerView : null;
        if (variant == 1) {
            // The contact picker's add-manually button, tabs and pager, under the names AddContactActivity reads.
            button = (View) viewC;
            tabLayout = (View) viewF;
            viewPager = (View) viewG;
        }
    }
}
