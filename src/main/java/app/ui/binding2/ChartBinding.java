package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ProfileBinding;
import app.binding.StatusToolbarBinding;
import com.github.mikephil.charting.charts.BarChart;
import com.dallenia.safepath.family.core.component.DrawableAlignedButton;

/**
 * Shared binding whose field types vary by variant. For example, primaryView is a BarChart in
 * variant 6 but a Button in variants 1, 3 and 4, and rootLayout is a LinearLayout in variant 4.
 */
public final class ChartBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int variant;
    public final View contentView;
    public final TextView titleView;
    public final View subtitleView;
    /**
     * Typed Object because variants 1 and 3 store a nested binding here instead of a view.
     */
    public final Object detail;
    public final View primaryView;
    public final View secondaryView;
    public final View trailingView;
    public final ViewGroup rootLayout;
    public final Object extra;

    /**
     * General constructor with a caller-chosen variant. Values 0–3 and 5 use rootLayout as the
     * root, 4 expects a LinearLayout there, and any other value makes getRoot return contentView.
     */
    public ChartBinding(ConstraintLayout rootLayout, View contentView, TextView titleView, TextView subtitleView,
                        TextView detail, TextView primaryView, TextView secondaryView, View trailingView,
                        Object extra, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detail = detail;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.trailingView = trailingView;
        this.extra = extra;
        findNamedViews();
    }

    /**
     * Casts unconditionally; on variant 4 this throws ClassCastException because that root is a
     * LinearLayout.
     */
    /** The graph view's slots (variant 6) under the names CompoundGraphView reads. */
    public final View getChartView() {
        return primaryView;
    }

    public final Object getExtraHolder() {
        return extra;
    }

    public final View getFooterView() {
        return trailingView;
    }

    public final Object getContentHolder() {
        return detail;
    }

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootLayout;
            case 1:
                return (ConstraintLayout) rootLayout;
            case 2:
                return (ConstraintLayout) rootLayout;
            case 3:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            case 3:
                return getRootLayout();
            case 4:
                return (LinearLayout) rootLayout;
            case 5:
                return getRootLayout();
            // Covers variant 6 and any unlisted value: the root is contentView, not rootLayout.
            default:
                return contentView;
        }
    }

    /**
     * Variant 6: getRoot returns contentView, and rootLayout is stored but never returned as the
     * root.
     */
    public ChartBinding(View contentView, TextView titleView, TextView subtitleView, TextView detail,
                        BarChart primaryView, ImageView secondaryView, ImageView trailingView,
                        ConstraintLayout rootLayout, TextView extra) {
        variant = 6;
        this.contentView = contentView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detail = detail;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.trailingView = trailingView;
        this.rootLayout = rootLayout;
        this.extra = extra;
        findNamedViews();
    }

    public ChartBinding(ConstraintLayout rootLayout, RecyclerView contentView, FilterCategoryStateBinding detail,
                        DrawableAlignedButton titleView, Button primaryView, Button subtitleView,
                        Button secondaryView, Button trailingView, StatusToolbarBinding extra) {
        variant = 3;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.detail = detail;
        this.titleView = titleView;
        this.primaryView = primaryView;
        this.subtitleView = subtitleView;
        this.secondaryView = secondaryView;
        this.trailingView = trailingView;
        this.extra = extra;
        findNamedViews();
    }

    /**
     * Variant 4: rootLayout is a LinearLayout, which getRoot returns through its own cast.
     */
    public ChartBinding(LinearLayout rootLayout, LinearLayout contentView, EditText detail, Button primaryView,
                        LinearLayout secondaryView, Button trailingView, TextView titleView,
                        TextView subtitleView, TextView extra) {
        variant = 4;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.detail = detail;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.trailingView = trailingView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extra = extra;
        findNamedViews();
    }

    public ChartBinding(ConstraintLayout rootLayout, Guideline trailingView, ConstraintLayout contentView,
                        Button primaryView, ProfileBinding detail, EditText titleView, LinearLayout subtitleView,
                        FrameLayout secondaryView, PhoneNumberBinding extra) {
        variant = 1;
        this.rootLayout = rootLayout;
        this.trailingView = trailingView;
        this.contentView = contentView;
        this.primaryView = primaryView;
        this.detail = detail;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.secondaryView = secondaryView;
        this.extra = extra;
        findNamedViews();
        // The contact editor (variant 1): its alias field and phone number container are these views.
        if (aliasEditText == null) aliasEditText = titleView;
        if (phoneNumberContainer == null) phoneNumberContainer = secondaryView;
    }

    public ChartBinding(ConstraintLayout rootLayout, ConstraintLayout contentView, TextView titleView,
                        Button primaryView, ConstraintLayout detail, ImageView secondaryView,
                        TextView subtitleView, Guideline trailingView, Guideline extra) {
        variant = 0;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.titleView = titleView;
        this.primaryView = primaryView;
        this.detail = detail;
        this.secondaryView = secondaryView;
        this.subtitleView = subtitleView;
        this.trailingView = trailingView;
        this.extra = extra;
        findNamedViews();
    }

    /** Looked up by id (save_contact) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View saveContact;
    /** Looked up by id (alias_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.EditText aliasEditText;
    /** Looked up by id (phone_number_container) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup phoneNumberContainer;
    /** Looked up by id (cell_reminders_reminder_title_text_view, else register_user_confirm_number_continue_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View chartView;
    /** Looked up by id (cell_reminders_reminder_time_text_view, else register_user_confirm_number_code_edit_text) under the name callers use; when the layout lacks both, the variant's content holder (detail: the filters screen's FilterCategoryStateBinding). */
    public Object contentHolder;
    /** Looked up by id (cell_reminders_reminder_toggle_switch_area, else register_user_confirm_number_resend_button) under the name callers use; when the layout lacks both, the trailing view (the location help screen's question). */
    public android.view.View footerView;
    /** Looked up by id (cell_reminders_editable_area, else category_list_recycler_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View headerView;
    /** Looked up by id (cell_reminders_reminder_toggle_switch) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View iconView;
    /** Looked up by id (register_user_confirm_number_title) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View legendView;
    /** Looked up by id (register_user_confirm_number_code_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View codeField;
    /** Looked up by id (category_list_recycler_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View listView;

    /** The location help screen's child-device options (description_child_options_text_view, the title slot), under the name DeviceLocationHelpActivity reads. */
    public final TextView getDescriptionChildTextView() {
        return titleView;
    }

    /** The location help screen's other-issues options (description_other_issues_options_text_view, the primary slot). */
    public final TextView getDescriptionOtherIssuesOptionsTextView() {
        return (TextView) primaryView;
    }

    /** The contact editor's avatar binding (the detail slot, a ProfileBinding there), under the name ContactDetailsActivity reads. */
    public Object avatarEdit;
    /** The contact editor's alias field (titleView) and phone number binding (extra), under the names its screens read. */
    public View contactField;
    public Object phoneNumber;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        avatarEdit = detail;
        contactField = titleView;
        phoneNumber = extra;
        View namedRoot = getRoot();
        View saveContactView = namedRoot.findViewById(app.resources4.ViewIds.save_contact);
        saveContact = saveContactView instanceof android.view.View ? (android.view.View) saveContactView : null;
        View aliasEditTextView = namedRoot.findViewById(app.resources4.ViewIds.alias_edit_text);
        aliasEditText = aliasEditTextView instanceof android.widget.EditText ? (android.widget.EditText) aliasEditTextView : null;
        View phoneNumberContainerView = namedRoot.findViewById(app.resources4.ViewIds.phone_number_container);
        phoneNumberContainer = phoneNumberContainerView instanceof android.view.ViewGroup ? (android.view.ViewGroup) phoneNumberContainerView : null;
        View chartViewView = namedRoot.findViewById(app.resources4.ViewIds.cell_reminders_reminder_title_text_view);
        if (chartViewView == null) {
            chartViewView = namedRoot.findViewById(app.resources4.ViewIds.register_user_confirm_number_continue_button);
        }
        if (chartViewView == null) {
            // the filter screen's None level
            chartViewView = namedRoot.findViewById(app.resources4.ViewIds.filter_level_none);
        }
        chartView = chartViewView instanceof android.view.View ? (android.view.View) chartViewView : null;
        View contentHolderView = namedRoot.findViewById(app.resources4.ViewIds.cell_reminders_reminder_time_text_view);
        if (contentHolderView == null) {
            contentHolderView = namedRoot.findViewById(app.resources4.ViewIds.register_user_confirm_number_code_edit_text);
        }
        contentHolder = contentHolderView != null ? contentHolderView : detail;
        View footerViewView = namedRoot.findViewById(app.resources4.ViewIds.cell_reminders_reminder_toggle_switch_area);
        if (footerViewView == null) {
            footerViewView = namedRoot.findViewById(app.resources4.ViewIds.register_user_confirm_number_resend_button);
        }
        footerView = footerViewView instanceof android.view.View ? (android.view.View) footerViewView : trailingView;
        View headerViewView = namedRoot.findViewById(app.resources4.ViewIds.cell_reminders_editable_area);
        if (headerViewView == null) {
            headerViewView = namedRoot.findViewById(app.resources4.ViewIds.category_list_recycler_view);
        }
        headerView = headerViewView instanceof android.view.View ? (android.view.View) headerViewView : null;
        View iconViewView = namedRoot.findViewById(app.resources4.ViewIds.cell_reminders_reminder_toggle_switch);
        if (iconViewView == null) {
            // the filter screen's Adult level
            iconViewView = namedRoot.findViewById(app.resources4.ViewIds.filter_level_teen);
        }
        iconView = iconViewView instanceof android.view.View ? (android.view.View) iconViewView : null;
        View legendViewView = namedRoot.findViewById(app.resources4.ViewIds.register_user_confirm_number_title);
        legendView = legendViewView instanceof android.view.View ? (android.view.View) legendViewView : null;
        View codeFieldView = namedRoot.findViewById(app.resources4.ViewIds.register_user_confirm_number_code_edit_text);
        codeField = codeFieldView instanceof android.view.View ? (android.view.View) codeFieldView : null;
        View listViewView = namedRoot.findViewById(app.resources4.ViewIds.category_list_recycler_view);
        listView = listViewView instanceof android.view.View ? (android.view.View) listViewView : null;
    }
}
