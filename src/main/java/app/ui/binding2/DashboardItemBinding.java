package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.binding.StatusToolbarBinding;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dallenia.safepath.family.core.component.WeekDayPickerView;

/**
 * Uses the same scheme as InviteContactsListBinding: the variant decides the root cast and what
 * viewC to viewF hold.
 */
public final class DashboardItemBinding implements ViewBinding {
    // Which layout this binding wraps; decides how the root view is cast.
    public final int variant;
    public final View rootView;
    public final Object viewC;
    public final Object viewD;
    public final View viewE;
    public final Object viewF;
    /** The same views under the names the profile selection cells (variant 10) use. */
    public Object avatarImageView;
    public Object borderImageView;
    public Object profileNameTextView;
    public Object selectProfileCheckBox;
    /** Same view as selectProfileCheckBox (account.settings.SettingsClickHandler's name for the profile row's check box). */
    public Object checkBox;
    /** Variant 17 only (null otherwise): the banner's layout and its close button (FamilyHubFragment). */
    public View bannerLayout;
    public View closeImageView;

    /**
     * Arguments map to fields in declaration order, and the caller supplies the variant.
     */
    public DashboardItemBinding(View view, Object obj, Object obj2, View view2, Object obj3, int i) {
        this.variant = i;
        this.rootView = view;
        this.viewC = obj;
        this.viewD = obj2;
        this.viewE = view2;
        this.viewF = obj3;
        findNamedViews();
        if (i == 14) {
            // Variant 14 is the chat screen's app bar (layout, avatar, title, toolbar).
            this.avatarImage = (View) obj2;
            this.titleText = view2;
        }
    }

    public static DashboardItemBinding bind(View view) {
        // i is updated before each lookup so the exception names the missing ID.
        int i = ViewIds.dashboard_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.dashboard_more_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.dashboard_small_image_view;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = ViewIds.dashboard_title_text_view;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // Builds variant 16. The root is kept uncast, so any view type is accepted
                        // and getRoot returns it as is.
                        return new DashboardItemBinding(view, imageView, textView, imageView2, textView2, 16);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DashboardItemBinding bindOpen(View view) {
        int i = ViewIds.open_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.state_image_view;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = ViewIds.state_text_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = ViewIds.title_text_view;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // The casts select the (View, Object, Object, View, Object, int)
                        // constructor. Without them, the ConstraintLayout overload is more
                        // specific and would be chosen, storing open_image_view in viewD instead
                        // of viewC. Casting view to ConstraintLayout still throws if the root is
                        // another type. Variant 20 has no case in getRoot, so it falls through to
                        // getConstraintRoot.
                        return new DashboardItemBinding((View) (ConstraintLayout) view, (Object) imageView, (Object) imageView2, (View) textView,
                                (Object) textView2, 20);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Every branch casts rootView, so calling this for a root of another type throws
     * ClassCastException, as with variants 6, 13, 14 or a non-ConstraintLayout view from bind.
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
            case 5:
                return (ConstraintLayout) this.rootView;
            case 7:
                return (ConstraintLayout) this.rootView;
            case 8:
                return (ConstraintLayout) this.rootView;
            case 9:
                return (ConstraintLayout) this.rootView;
            case 10:
                return (ConstraintLayout) this.rootView;
            case 11:
                return (ConstraintLayout) this.rootView;
            case 12:
                return (ConstraintLayout) this.rootView;
            case 17:
                return (ConstraintLayout) this.rootView;
            case 18:
                return (ConstraintLayout) this.rootView;
            case 19:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Variants 6, 13, 14, 15 and 16 bypass getConstraintRoot because their roots are not
        // ConstraintLayouts.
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
            case 5:
                return getConstraintRoot();
            case 6:
                return (LinearLayout) this.rootView;
            case 7:
                return getConstraintRoot();
            case 8:
                return getConstraintRoot();
            case 9:
                return getConstraintRoot();
            case 10:
                return getConstraintRoot();
            case 11:
                return getConstraintRoot();
            case 12:
                return getConstraintRoot();
            case 13:
                return (RelativeLayout) this.rootView;
            case 14:
                return (AppBarLayout) this.rootView;
            case 15:
                return this.rootView;
            case 16:
                return this.rootView;
            case 17:
                return getConstraintRoot();
            case 18:
                return getConstraintRoot();
            case 19:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Argument order differs from field order: the first view goes to viewD and the second to
     * viewC.
     */
    public DashboardItemBinding(ConstraintLayout constraintLayout, View view, View view2, View view3, Object obj, int i) {
        this.variant = i;
        this.rootView = constraintLayout;
        this.viewD = view;
        this.viewC = view2;
        this.viewE = view3;
        this.viewF = obj;
        this.avatarImageView = view;
        this.borderImageView = view2;
        this.profileNameTextView = view3;
        this.selectProfileCheckBox = obj;
        this.checkBox = obj;
        if (i == 17) {
            // Variant 17 is the family hub's onboarding banner (layout, close button, image, text).
            this.bannerLayout = view2;
            this.closeImageView = view;
        }
        findNamedViews();
    }

    /**
     * Builds variant 11, where viewD holds the button.
     */
    public DashboardItemBinding(ConstraintLayout constraintLayout, View view, TextView textView, TextView textView2, Button button) {
        this.variant = 11;
        this.rootView = constraintLayout;
        this.viewC = view;
        this.viewE = textView;
        this.viewF = textView2;
        this.viewD = button;
        findNamedViews();
    }

    /**
     * Builds variant 5, where viewF holds the toolbar's binding, not a view.
     */
    public DashboardItemBinding(ConstraintLayout constraintLayout, WeekDayPickerView weekDayPickerView, TextView textView, Button button, StatusToolbarBinding statusToolbarBinding) {
        this.variant = 5;
        this.rootView = constraintLayout;
        this.viewC = weekDayPickerView;
        this.viewE = textView;
        this.viewD = button;
        this.viewF = statusToolbarBinding;
        findNamedViews();
    }

    /** Looked up by id (title_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView titleTextView;
    /** Looked up by id (edit_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView editTextView;
    /** Looked up by id (recycler_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    /** Looked up by id (empty_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView emptyTextView;
    /** Looked up by id (web_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.webkit.WebView webView;
    /** Looked up by id (activity_legal_document_accept_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View acceptButton;
    /** Looked up by id (activity_legal_document_deny_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View denyButton;
    /** Looked up by id (avatar_image) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View avatarImage;
    /** Looked up by id (contacts_list_empty_container) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View emptyContainer;
    /** Looked up by id (title_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View titleText;
    /** Looked up by id (pinned_index): the contact list's letter index; null when the layout lacks it. */
    public View pinnedIndexView;
    /** The root view, under the name callers use. */
    public View root;
    /** Looked up by id (cell_quests_quest_description_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView cellQuestsQuestDescriptionTextView;
    /** Looked up by id (cell_quests_quest_reward_description_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView cellQuestsQuestRewardDescriptionTextView;
    /** Looked up by id (cell_quests_reward_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.Button cellQuestsRewardButton;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View titleTextViewView = namedRoot.findViewById(app.resources4.ViewIds.title_text_view);
        titleTextView = titleTextViewView instanceof android.widget.TextView ? (android.widget.TextView) titleTextViewView : null;
        View editTextViewView = namedRoot.findViewById(app.resources4.ViewIds.edit_text_view);
        editTextView = editTextViewView instanceof android.widget.TextView ? (android.widget.TextView) editTextViewView : null;
        View recyclerViewView = namedRoot.findViewById(app.resources4.ViewIds.recycler_view);
        if (recyclerViewView == null) {
            recyclerViewView = namedRoot.findViewById(app.resources4.ViewIds.contacts_list_recycler_view);
        }
        recyclerView = recyclerViewView instanceof androidx.recyclerview.widget.RecyclerView ? (androidx.recyclerview.widget.RecyclerView) recyclerViewView : null;
        View emptyTextViewView = namedRoot.findViewById(app.resources4.ViewIds.empty_text_view);
        if (emptyTextViewView == null) {
            emptyTextViewView = namedRoot.findViewById(app.resources4.ViewIds.contacts_list_empty_text_view);
        }
        emptyTextView = emptyTextViewView instanceof android.widget.TextView ? (android.widget.TextView) emptyTextViewView : null;
        View webViewView = namedRoot.findViewById(app.resources4.ViewIds.web_view);
        webView = webViewView instanceof android.webkit.WebView ? (android.webkit.WebView) webViewView : null;
        View acceptButtonView = namedRoot.findViewById(app.resources4.ViewIds.activity_legal_document_accept_button);
        acceptButton = acceptButtonView instanceof android.view.View ? (android.view.View) acceptButtonView : null;
        View denyButtonView = namedRoot.findViewById(app.resources4.ViewIds.activity_legal_document_deny_button);
        denyButton = denyButtonView instanceof android.view.View ? (android.view.View) denyButtonView : null;
        View avatarImageView = namedRoot.findViewById(app.resources4.ViewIds.avatar_image);
        avatarImage = avatarImageView instanceof android.view.View ? (android.view.View) avatarImageView : null;
        View emptyContainerView = namedRoot.findViewById(app.resources4.ViewIds.contacts_list_empty_container);
        emptyContainer = emptyContainerView instanceof android.view.View ? (android.view.View) emptyContainerView : null;
        View titleTextView = namedRoot.findViewById(app.resources4.ViewIds.title_text_view);
        titleText = titleTextView instanceof android.view.View ? (android.view.View) titleTextView : null;
        root = namedRoot;
        pinnedIndexView = namedRoot.findViewById(app.resources4.ViewIds.pinned_index);
        View cellQuestsQuestDescriptionTextViewView = namedRoot.findViewById(app.resources4.ViewIds.cell_quests_quest_description_text_view);
        cellQuestsQuestDescriptionTextView = cellQuestsQuestDescriptionTextViewView instanceof android.widget.TextView ? (android.widget.TextView) cellQuestsQuestDescriptionTextViewView : null;
        View cellQuestsQuestRewardDescriptionTextViewView = namedRoot.findViewById(app.resources4.ViewIds.cell_quests_quest_reward_description_text_view);
        cellQuestsQuestRewardDescriptionTextView = cellQuestsQuestRewardDescriptionTextViewView instanceof android.widget.TextView ? (android.widget.TextView) cellQuestsQuestRewardDescriptionTextViewView : null;
        View cellQuestsRewardButtonView = namedRoot.findViewById(app.resources4.ViewIds.cell_quests_reward_button);
        cellQuestsRewardButton = cellQuestsRewardButtonView instanceof android.widget.Button ? (android.widget.Button) cellQuestsRewardButtonView : null;
    }
}
