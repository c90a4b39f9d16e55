package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallenia.safepath.family.core.component.SliderCardView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

import app.binding.ProfileBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Shared by two layouts with different view sets. Most fields are typed View or Object so each
 * constructor can store its own kinds of views, and a field may hold a different kind of view in
 * each variant.
 */
public final class SliderSettingsBinding implements ViewBinding {
    public final View barrier;
    public final View sliderA;
    public final ConstraintLayout rootLayout;
    public final View refreshLayout;
    public final ConstraintLayout contentLayout;
    public final View iconImage;
    public final View dividerView;
    public final ViewGroup extraContainer;
    public final TextView firstLabel;
    public final View sliderG;
    public final Object sliderB;
    public final View sliderH;
    public final View sliderI;
    public final RecyclerView recyclerList;
    public final View thumbImage;
    public final View footerLayout;
    public final View sliderJ;
    public final ConstraintLayout secondaryLayout;
    public final TextView valueLabel;
    public final View seekBar2;
    public final View sliderK;
    public final TextView sectionText;
    public final View spacer;
    // Which of the layouts sharing this binding was bound.
    public final int variant;
    public final View sliderC;
    public final View sliderD;
    public final View sliderE;
    public final View sliderL;
    public final View barrierEnd;
    public final ViewGroup containerLayout;
    public final View sliderF;
    public final View sectionLabel;

    /**
     * Variant 0 uses the SwipeRefreshLayout held in refreshLayout as its root. Every other value
     * uses rootLayout.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (SwipeRefreshLayout) this.refreshLayout;
            default:
                return this.rootLayout;
        }
    }

    /**
     * Variant 0: refreshLayout is the root, sliderB holds a nested ProfileBinding, barrier holds a
     * second SwipeRefreshLayout, and extraContainer holds a LinearLayout.
     */
    public SliderSettingsBinding(SwipeRefreshLayout refreshLayout, EditText sliderA, ProfileBinding sliderB, View dividerView, ConstraintLayout rootLayout, ConstraintLayout contentLayout, TextView firstLabel, Guideline sliderJ, ConstraintLayout secondaryLayout, TextView valueLabel, SwitchCompat sliderK, TextView sectionText, SwitchCompat spacer, TextView sliderC, TextView sliderD, TextView sliderE, IndicatorSeekBar sliderL, IndicatorStayLayout containerLayout, TextView sliderF, TextView iconImage, TextView sectionLabel, IndicatorSeekBar seekBar2, IndicatorStayLayout barrierEnd, TextView sliderG, TextView sliderH, TextView sliderI, RecyclerView recyclerList, TextView thumbImage, TextView footerLayout, SwipeRefreshLayout barrier, LinearLayout extraContainer) {
        this.variant = 0;
        this.refreshLayout = refreshLayout;
        this.sliderA = sliderA;
        this.sliderB = sliderB;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstLabel = firstLabel;
        this.sliderJ = sliderJ;
        this.secondaryLayout = secondaryLayout;
        this.valueLabel = valueLabel;
        this.sliderK = sliderK;
        this.sectionText = sectionText;
        this.spacer = spacer;
        this.sliderC = sliderC;
        this.sliderD = sliderD;
        this.sliderE = sliderE;
        this.sliderL = sliderL;
        this.containerLayout = containerLayout;
        this.sliderF = sliderF;
        this.iconImage = iconImage;
        this.sectionLabel = sectionLabel;
        this.seekBar2 = seekBar2;
        this.barrierEnd = barrierEnd;
        this.sliderG = sliderG;
        this.sliderH = sliderH;
        this.sliderI = sliderI;
        this.recyclerList = recyclerList;
        this.thumbImage = thumbImage;
        this.footerLayout = footerLayout;
        this.barrier = barrier;
        this.extraContainer = extraContainer;
        findNamedViews();
    }

    /**
     * Variant 1: rootLayout is the root and refreshLayout holds an ImageView. Most slider fields
     * hold SliderCardViews, extraContainer included.
     */
    public SliderSettingsBinding(ConstraintLayout rootLayout, ImageView refreshLayout, RecyclerView recyclerList, ConstraintLayout contentLayout, Barrier barrier, SliderCardView sliderA, SliderCardView sliderB, ConstraintLayout secondaryLayout, SliderCardView sliderC, SliderCardView sliderD, SliderCardView sliderE, SliderCardView sliderF, ImageView iconImage, View dividerView, ConstraintLayout sectionLabel, TextView firstLabel, SliderCardView sliderG, SliderCardView sliderH, SliderCardView sliderI, ImageView thumbImage, ConstraintLayout footerLayout, TextView valueLabel, SliderCardView sliderJ, SliderCardView sliderK, Space spacer, SliderCardView sliderL, ImageView seekBar2, ConstraintLayout containerLayout, TextView sectionText, Barrier barrierEnd, SliderCardView extraContainer) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerList = recyclerList;
        this.contentLayout = contentLayout;
        this.barrier = barrier;
        this.sliderA = sliderA;
        this.sliderB = sliderB;
        this.secondaryLayout = secondaryLayout;
        this.sliderC = sliderC;
        this.sliderD = sliderD;
        this.sliderE = sliderE;
        this.sliderF = sliderF;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.sectionLabel = sectionLabel;
        this.firstLabel = firstLabel;
        this.sliderG = sliderG;
        this.sliderH = sliderH;
        this.sliderI = sliderI;
        this.thumbImage = thumbImage;
        this.footerLayout = footerLayout;
        this.valueLabel = valueLabel;
        this.sliderJ = sliderJ;
        this.sliderK = sliderK;
        this.spacer = spacer;
        this.sliderL = sliderL;
        this.seekBar2 = seekBar2;
        this.containerLayout = containerLayout;
        this.sectionText = sectionText;
        this.barrierEnd = barrierEnd;
        this.extraContainer = extraContainer;
        findNamedViews();
    }

    /** Looked up by id (light_sensor_switch) under the name callers use; null when the layout lacks it or it is another kind of view. */
    /** Variant 0 (the tracker edit screen): the avatar's binding (sliderB) under the name EditTrackerFragment reads; null in variant 1. */
    public ProfileBinding imageAvatar;
    public android.widget.CompoundButton lightSensorSwitch;
    /** Looked up by id (live_tracking_switch) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.CompoundButton liveTrackingSwitch;
    /** Looked up by id (alias_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.EditText aliasEditText;
    /** Looked up by id (save_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.Button saveButton;
    /** Looked up by id (root_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View rootView;
    /** Looked up by id (live_tracking_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView liveTrackingTextView;
    /** Looked up by id (profile_battery_usage_description_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView profileBatteryUsageDescriptionTextView;
    /** Looked up by id (location_updates_first_section_max_value_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView firstSectionMaxTextView;
    /** Looked up by id (location_updates_first_section_min_value_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView firstSectionMinTextView;
    /** Looked up by id (location_updates_first_section_title_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView firstSectionTitleTextView;
    /** Looked up by id (location_updates_second_section_max_value_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView secondSectionMaxTextView;
    /** Looked up by id (location_updates_second_section_min_value_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView secondSectionMinTextView;
    /** Looked up by id (location_updates_second_section_title_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView secondSectionTitleTextView;
    /** Looked up by id (location_updates_first_section_seekbar) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public com.warkiz.widget.IndicatorSeekBar firstSectionSeekBar;
    /** Looked up by id (location_updates_second_section_seekbar) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public com.warkiz.widget.IndicatorSeekBar secondSectionSeekBar;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        imageAvatar = sliderB instanceof ProfileBinding ? (ProfileBinding) sliderB : null;
        View lightSensorSwitchView = namedRoot.findViewById(app.resources4.ViewIds.light_sensor_switch);
        lightSensorSwitch = lightSensorSwitchView instanceof android.widget.CompoundButton ? (android.widget.CompoundButton) lightSensorSwitchView : null;
        View liveTrackingSwitchView = namedRoot.findViewById(app.resources4.ViewIds.live_tracking_switch);
        liveTrackingSwitch = liveTrackingSwitchView instanceof android.widget.CompoundButton ? (android.widget.CompoundButton) liveTrackingSwitchView : null;
        View aliasEditTextView = namedRoot.findViewById(app.resources4.ViewIds.alias_edit_text);
        aliasEditText = aliasEditTextView instanceof android.widget.EditText ? (android.widget.EditText) aliasEditTextView : null;
        View saveButtonView = namedRoot.findViewById(app.resources4.ViewIds.save_button);
        saveButton = saveButtonView instanceof android.widget.Button ? (android.widget.Button) saveButtonView : null;
        View rootViewView = namedRoot.findViewById(app.resources4.ViewIds.root_view);
        rootView = rootViewView instanceof android.view.View ? (android.view.View) rootViewView : null;
        View liveTrackingTextViewView = namedRoot.findViewById(app.resources4.ViewIds.live_tracking_text_view);
        liveTrackingTextView = liveTrackingTextViewView instanceof android.widget.TextView ? (android.widget.TextView) liveTrackingTextViewView : null;
        View profileBatteryUsageDescriptionTextViewView = namedRoot.findViewById(app.resources4.ViewIds.profile_battery_usage_description_text_view);
        profileBatteryUsageDescriptionTextView = profileBatteryUsageDescriptionTextViewView instanceof android.widget.TextView ? (android.widget.TextView) profileBatteryUsageDescriptionTextViewView : null;
        View firstSectionMaxTextViewView = namedRoot.findViewById(app.resources4.ViewIds.location_updates_first_section_max_value_text_view);
        firstSectionMaxTextView = firstSectionMaxTextViewView instanceof android.widget.TextView ? (android.widget.TextView) firstSectionMaxTextViewView : null;
        View firstSectionMinTextViewView = namedRoot.findViewById(app.resources4.ViewIds.location_updates_first_section_min_value_text_view);
        firstSectionMinTextView = firstSectionMinTextViewView instanceof android.widget.TextView ? (android.widget.TextView) firstSectionMinTextViewView : null;
        View firstSectionTitleTextViewView = namedRoot.findViewById(app.resources4.ViewIds.location_updates_first_section_title_text_view);
        firstSectionTitleTextView = firstSectionTitleTextViewView instanceof android.widget.TextView ? (android.widget.TextView) firstSectionTitleTextViewView : null;
        View secondSectionMaxTextViewView = namedRoot.findViewById(app.resources4.ViewIds.location_updates_second_section_max_value_text_view);
        secondSectionMaxTextView = secondSectionMaxTextViewView instanceof android.widget.TextView ? (android.widget.TextView) secondSectionMaxTextViewView : null;
        View secondSectionMinTextViewView = namedRoot.findViewById(app.resources4.ViewIds.location_updates_second_section_min_value_text_view);
        secondSectionMinTextView = secondSectionMinTextViewView instanceof android.widget.TextView ? (android.widget.TextView) secondSectionMinTextViewView : null;
        View secondSectionTitleTextViewView = namedRoot.findViewById(app.resources4.ViewIds.location_updates_second_section_title_text_view);
        secondSectionTitleTextView = secondSectionTitleTextViewView instanceof android.widget.TextView ? (android.widget.TextView) secondSectionTitleTextViewView : null;
        View firstSectionSeekBarView = namedRoot.findViewById(app.resources4.ViewIds.location_updates_first_section_seekbar);
        firstSectionSeekBar = firstSectionSeekBarView instanceof com.warkiz.widget.IndicatorSeekBar ? (com.warkiz.widget.IndicatorSeekBar) firstSectionSeekBarView : null;
        View secondSectionSeekBarView = namedRoot.findViewById(app.resources4.ViewIds.location_updates_second_section_seekbar);
        secondSectionSeekBar = secondSectionSeekBarView instanceof com.warkiz.widget.IndicatorSeekBar ? (com.warkiz.widget.IndicatorSeekBar) secondSectionSeekBarView : null;
    }
}
