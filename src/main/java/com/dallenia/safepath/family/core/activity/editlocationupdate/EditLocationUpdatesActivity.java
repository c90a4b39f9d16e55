/*
 * Lets the user set how often location updates are sent while inside and while outside a safe
 * zone, and whether each kind is on at all. onCreate binds the layout, then reads the current
 * periods in seconds and the two switch states from the launching intent. It builds [min, max]
 * second ranges per unit from the largest period that settings allow, then converts each stored
 * period into the largest unit that fits. Picker and switch listeners are built from this activity
 * and an index, 0 for inside and 1 for outside. updateIntervalState and updateSummaryText keep the
 * pickers' enabled state and the summary line in step with each switch.
 */
package com.dallenia.safepath.family.core.activity.editlocationupdate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.CheckedChangeListener;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import app.ui.binding2.AppBarBinding;
import databinding.EditLocationUpdatesBinding;
import app.di.ActivityComponentImpl;
import app.feedback.callbacks.ActionClickListener;
import app.locationupdate.LocationUpdatePickerListener;
import app.locationupdate.LocationUpdateSyncPickerListener;
import app.locationupdate.TimeUnitResolver;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.StringResources;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import app.ui.binding.CheckedChangeDispatcher;
import app.device.DurationFormatter;
import app.common2.ToolbarHelper;
import presentation.BaseResumeActivity;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each side of the screen uses one pair of pickers: a number picker for the amount and a unit
 * picker whose values 0, 1 and 2 mean minutes, hours and days.
 */
public class EditLocationUpdatesActivity extends BaseResumeActivity {
    /**
     * Used as index 0 when taking the first element of a bounds or options list.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Built in onCreate from the app settings; it supplies the list of allowed periods and maps a
     * period in seconds to a TimeUnit.
     */
    public TimeUnitResolver presenter;
    /** The app's resources and schedulers, as the app component hands them to this screen. */
    public provider.ResourceProvider resourceProvider;
    /**
     * Filled during onCreate before super.onCreate runs, so it is set before any base class code
     * that runs there.
     */
    public app.device.SchedulerProvider schedulerProvider;
    /**
     * Each of these three lists is either empty or holds exactly two values, [min, max] in
     * seconds, filled once in onCreate; an empty list means that unit has no range.
     */
    public final ArrayList<Integer> minuteOptions = new ArrayList<>();
    public final ArrayList<Integer> hourOptions = new ArrayList<>();
    public final ArrayList<Integer> dayOptions = new ArrayList<>();
    public EditLocationUpdatesBinding binding;
    /**
     * These six fields hold the picker values and switch states as they stand once onCreate has
     * finished setting them up.
     */
    public int insideUnitIndex;
    public int outsideUnitIndex;
    public int insideValue;
    public int outsideValue;
    public boolean insideChecked;
    public boolean outsideChecked;

    @Override
    public final void afterContentViewSet() {
        // The helper's fields are set first and only take effect when applyToolbar runs, so
        // applyToolbar must stay last.
        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
        toolbarHelper.title = getString(StringIds.edit_location_updates_toolbar);
        toolbarHelper.displayHomeAsUpEnabled = true;
        toolbarHelper.homeButtonEnabled = true;
        toolbarHelper.applyToolbar();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Dependencies are pulled from the component before super.onCreate so they exist before
        // the base activity's own creation steps run.
        ActivityComponentImpl component = (ActivityComponentImpl) getActivityComponent();
        resourceProvider = component.appComponent.resourceProvider();
        schedulerProvider = component.appComponent.schedulerProvider.get();
        presenter = new TimeUnitResolver((AppSettings) component.appComponent.appSettingsProvider.get());
        component.appComponent.viewModelFactory();
        component.appComponent.schedulerProvider.get();
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(LayoutIds.activity_edit_location_updates, null, false);
        EditLocationUpdatesBinding viewBinding = null;
        // viewId always holds the ID currently being looked up, so after a break it names the
        // missing view for the exception below.
        int viewId = ViewIds.app_bar;
        // Look up every required child view in layout order; stop at the first one that is missing
        bindViews:
        {
            View appBarView = ViewBindings.findChildViewById(rootView, viewId);
            if (appBarView == null) {
                break bindViews;
            }
            // The app bar is bound only to check that its own children exist; the result is not
            // kept.
            AppBarBinding.bind(appBarView);
            viewId = ViewIds.bottom_line_inside_safezone_interval_text_view;
            if (ViewBindings.findChildViewById(rootView, viewId) == null) {
                break bindViews;
            }
            viewId = ViewIds.bottom_line_outside_safezone_interval_text_view;
            if (ViewBindings.findChildViewById(rootView, viewId) == null) {
                break bindViews;
            }
            viewId = ViewIds.edit_location_updates_header;
            if ((TextView) ViewBindings.findChildViewById(rootView, viewId) == null) {
                break bindViews;
            }
            viewId = ViewIds.finish_button;
            Button finishButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
            if (finishButton == null) {
                break bindViews;
            }
            viewId = ViewIds.inside_safezone_interval_text_view;
            TextView insideIntervalTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (insideIntervalTextView == null) {
                break bindViews;
            }
            viewId = ViewIds.inside_safezone_number_picker;
            NumberPicker insideNumberPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, viewId);
            if (insideNumberPicker == null) {
                break bindViews;
            }
            viewId = ViewIds.inside_safezone_time_picker;
            NumberPicker insideTimePicker = (NumberPicker) ViewBindings.findChildViewById(rootView, viewId);
            if (insideTimePicker == null) {
                break bindViews;
            }
            viewId = ViewIds.outside_safezone_interval_text_view;
            TextView outsideIntervalTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (outsideIntervalTextView == null) {
                break bindViews;
            }
            viewId = ViewIds.outside_safezone_number_picker;
            NumberPicker outsideNumberPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, viewId);
            if (outsideNumberPicker == null) {
                break bindViews;
            }
            viewId = ViewIds.outside_safezone_time_picker;
            NumberPicker outsideTimePicker = (NumberPicker) ViewBindings.findChildViewById(rootView, viewId);
            if (outsideTimePicker == null) {
                break bindViews;
            }
            viewId = ViewIds.picker_container_1;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId) == null) {
                break bindViews;
            }
            viewId = ViewIds.picker_container_2;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId) == null) {
                break bindViews;
            }
            viewId = ViewIds.top_line_inside_safezone_interval_text_view;
            if (ViewBindings.findChildViewById(rootView, viewId) == null) {
                break bindViews;
            }
            viewId = ViewIds.top_line_inside_updates;
            if (ViewBindings.findChildViewById(rootView, viewId) == null) {
                break bindViews;
            }
            viewId = ViewIds.topLine_outside_safezone;
            if (ViewBindings.findChildViewById(rootView, viewId) == null) {
                break bindViews;
            }
            viewId = ViewIds.top_line_outside_safezone_interval_text_view;
            if (ViewBindings.findChildViewById(rootView, viewId) == null) {
                break bindViews;
            }
            viewId = ViewIds.top_line_outside_updates;
            if (ViewBindings.findChildViewById(rootView, viewId) == null) {
                break bindViews;
            }
            viewId = ViewIds.topLine_quiet_mode;
            if (ViewBindings.findChildViewById(rootView, viewId) == null) {
                break bindViews;
            }
            viewId = ViewIds.updates_inside_safezone_switch;
            SwitchCompat insideSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, viewId);
            if (insideSwitch == null) {
                break bindViews;
            }
            viewId = ViewIds.updates_outside_safezone_switch;
            SwitchCompat outsideSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, viewId);
            if (outsideSwitch == null) {
                break bindViews;
            }
            // The root is cast to ConstraintLayout, so the layout's root element must be one.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            viewBinding = new EditLocationUpdatesBinding(rootLayout, finishButton, insideIntervalTextView,
                    insideNumberPicker, insideTimePicker, outsideIntervalTextView, outsideNumberPicker,
                    outsideTimePicker, insideSwitch, outsideSwitch);
        }
        // viewBinding stays null only when a break left the block early, so reaching here with
        // null means a required view was missing.
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(viewId)));
        }
        binding = viewBinding;
        setContentView(rootView);
        Intent intent = getIntent();
        intent.getStringExtra("EXTRA_DEVICE_UDID");
        // The code below treats the last element as the largest allowed period in seconds, so this
        // list must be non-empty and end with its largest value.
        List<Integer> listOfValues = presenter.dataService.getAlertIds();

        NumberPicker insideUnitPickerView = binding.insideSafezoneTimePicker;
        NumberPicker outsideUnitPickerView = binding.outsideSafezoneTimePicker;
        // The label order here defines the unit picker's meaning: index 0 minutes, 1 hours, 2
        // days, matching getSelectedTimeUnit and setupPickerRange. The quantity 999 only selects a
        // plural form of each label.
        String[] displayedValues = new String[]{
                getResources()
                        .getQuantityString(StringResources.capitalized_period_minutes_description,
                                999),
                getResources()
                        .getQuantityString(StringResources.capitalized_period_hours_description,
                                999),
                getResources()
                        .getQuantityString(StringResources.capitalized_period_days_description,
                                999)};
        insideUnitPickerView.setDisplayedValues(displayedValues);
        outsideUnitPickerView.setDisplayedValues(displayedValues);

        // The largest available period decides which units get a [min, max] range
        int maxAlert = (int) listOfValues.get(listOfValues.size() - 1);
        List<Integer> hourBounds = TimeUnitResolver.hourBounds;
        List<Integer> minuteBounds = TimeUnitResolver.minuteBounds;
        int secondsPerDay = (int) DurationFormatter.SECONDS_PER_DAY;

        // Example: a largest period of 172800 seconds (two days) is at least SECONDS_PER_DAY, so
        // days get [86400, 172800] and hours and minutes get their full bounds. A smaller maximum
        // caps the largest unit that fits and leaves the larger units' lists empty. A maximum
        // below the first minute bound leaves all three empty.
        if (maxAlert >= secondsPerDay) {
            dayOptions.add(secondsPerDay);
            dayOptions.add(maxAlert);
            hourOptions.add(hourBounds.get(DEFAULT_INDEX));
            hourOptions.add(hourBounds.get(1));
            minuteOptions.add(minuteBounds.get(DEFAULT_INDEX));
            minuteOptions.add(minuteBounds.get(1));
        } else if (maxAlert >= hourBounds.get(DEFAULT_INDEX)) {
            hourOptions.add(hourBounds.get(DEFAULT_INDEX));
            hourOptions.add(maxAlert);
            minuteOptions.add(minuteBounds.get(DEFAULT_INDEX));
            minuteOptions.add(minuteBounds.get(1));
        } else if (maxAlert >= minuteBounds.get(DEFAULT_INDEX)) {
            minuteOptions.add(minuteBounds.get(DEFAULT_INDEX));
            minuteOptions.add(maxAlert);
        }

        // A range of 0 to 2 gives one slot per label in displayedValues.
        insideUnitPickerView.setMinValue(0);
        insideUnitPickerView.setMaxValue(2);
        outsideUnitPickerView.setMinValue(0);
        outsideUnitPickerView.setMaxValue(2);

        // Listeners are attached before values are set below; NumberPicker.setValue does not call
        // the value-change listener, so setup does not trigger them.
        binding.insideSafezoneTimePicker.setOnValueChangedListener(new LocationUpdateSyncPickerListener(this,
                0));
        binding.insideSafezoneNumberPicker.setOnValueChangedListener(new LocationUpdatePickerListener(this,
                0));
        binding.outsideSafezoneTimePicker.setOnValueChangedListener(new LocationUpdateSyncPickerListener(this,
                1));
        binding.outsideSafezoneNumberPicker.setOnValueChangedListener(new LocationUpdatePickerListener(this,
                1));

        // Both periods are in seconds and fall back to 0 when the extra is absent; the switches
        // fall back to off.
        long insideInterval = intent.getLongExtra("EXTRA_ENTER_GEOFENCE_UPDATE_PERIOD",
                0L);
        long outsideInterval = intent.getLongExtra("EXTRA_EXIT_GEOFENCE_UPDATE_PERIOD",
                0L);
        boolean insideTransition = intent.getBooleanExtra(
                "EXTRA_RECEIVE_LOCATION_UPDATES_INSIDE_SAFEZONE_TRANSITION",
                false);
        boolean outsideTransition = intent.getBooleanExtra(
                "EXTRA_RECEIVE_LOCATION_UPDATES_OUTSIDE_SAFEZONE_TRANSITION",
                false);

        // The long period is narrowed to int before conversion, so it must fit in an int.
        Integer insideSeconds = (int) insideInterval;
        // If the unit chosen for this period has an empty range, setupPickerRange falls back to
        // another unit's range.
        ArrayList<Integer> insideOptions = getOptionsForUnit(
                presenter.toTimeUnit(insideInterval));
        setupPickerRange(insideSeconds, insideOptions, binding.insideSafezoneNumberPicker,
                binding.insideSafezoneTimePicker);

        Integer outsideSeconds = (int) outsideInterval;
        ArrayList<Integer> outsideOptions = getOptionsForUnit(
                presenter.toTimeUnit(outsideInterval));
        setupPickerRange(outsideSeconds, outsideOptions, binding.outsideSafezoneNumberPicker,
                binding.outsideSafezoneTimePicker);

        // The switches are set before their listeners are attached at the end of onCreate, so
        // these calls do not reach those listeners.
        binding.updatesInsideSafezoneSwitch.setChecked(insideTransition);
        binding.updatesOutsideSafezoneSwitch.setChecked(outsideTransition);
        // A turned-off side has its pickers dimmed to 0.4 alpha and disabled, the same rule
        // updateIntervalState applies later.
        binding.insideSafezoneNumberPicker.setAlpha(insideTransition ? 1f : 0.4f);
        binding.insideSafezoneNumberPicker.setEnabled(insideTransition);
        binding.insideSafezoneTimePicker.setAlpha(insideTransition ? 1f : 0.4f);
        binding.insideSafezoneTimePicker.setEnabled(insideTransition);
        binding.outsideSafezoneNumberPicker.setAlpha(outsideTransition ? 1f : 0.4f);
        binding.outsideSafezoneNumberPicker.setEnabled(outsideTransition);
        binding.outsideSafezoneTimePicker.setAlpha(outsideTransition ? 1f : 0.4f);
        binding.outsideSafezoneTimePicker.setEnabled(outsideTransition);
        updateSummaryText(binding.insideSafezoneNumberPicker, binding.insideSafezoneTimePicker,
                insideTransition, binding.insideSafezoneIntervalTextView);
        updateSummaryText(binding.outsideSafezoneNumberPicker, binding.outsideSafezoneTimePicker,
                outsideTransition, binding.outsideSafezoneIntervalTextView);
        // Captured only after every picker and switch is set, so these fields hold the converted
        // amounts and unit indices, not raw seconds.
        insideChecked = binding.updatesInsideSafezoneSwitch.isChecked();
        outsideChecked = binding.updatesOutsideSafezoneSwitch.isChecked();
        insideValue = binding.insideSafezoneNumberPicker.getValue();
        insideUnitIndex = binding.insideSafezoneTimePicker.getValue();
        outsideValue = binding.outsideSafezoneNumberPicker.getValue();
        outsideUnitIndex = binding.outsideSafezoneTimePicker.getValue();
        binding.finishButton.setOnClickListener(new ActionClickListener(this, 26));
        binding.updatesInsideSafezoneSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(this,
                1));
        binding.updatesOutsideSafezoneSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this,
                1));
    }

    /**
     * Any unit other than DAYS or HOURS, including SECONDS, gets the minute range.
     */
    public final ArrayList<Integer> getOptionsForUnit(TimeUnit timeUnit) {
        switch (timeUnit) {
            case DAYS:
                return dayOptions;
            case HOURS:
                return hourOptions;
            default:
                return minuteOptions;
        }
    }

    // Converts the second-based range and value into the largest fitting unit and selects that unit
    public final void setupPickerRange(Integer seconds, ArrayList<Integer> unitOptions,
                                       NumberPicker pickerView,
                                       NumberPicker timeUnitPickerView) {
        if (unitOptions.isEmpty()) {
            unitOptions = !dayOptions.isEmpty() ? dayOptions
                    : !hourOptions.isEmpty() ? hourOptions : minuteOptions;
        }
        if (unitOptions.isEmpty()) {
            return;
        }
        int size = unitOptions.size();
        int max = unitOptions.get(size - 1);
        int min = unitOptions.get(DEFAULT_INDEX);
        int defaultValue = 1;
        int value = seconds != null ? seconds : defaultValue;
        if (max >= DurationFormatter.SECONDS_PER_DAY) {
            min = (int) TimeUnit.SECONDS.toDays(min);
            max = (int) TimeUnit.SECONDS.toDays(max);
            value = seconds != null ? (int) TimeUnit.SECONDS.toDays(seconds)
                    : defaultValue;
            timeUnitPickerView.setValue(2);
        } else if (max >= DurationFormatter.SECONDS_PER_HOUR) {
            min = (int) TimeUnit.SECONDS.toHours(min);
            max = (int) TimeUnit.SECONDS.toHours(max);
            value = seconds != null ? (int) TimeUnit.SECONDS.toHours(seconds)
                    : defaultValue;
            timeUnitPickerView.setValue(1);
        } else if (max >= DurationFormatter.SECONDS_PER_MINUTE) {
            min = (int) TimeUnit.SECONDS.toMinutes(min);
            max = (int) TimeUnit.SECONDS.toMinutes(max);
            value = seconds != null ? (int) TimeUnit.SECONDS.toMinutes(seconds)
                    : defaultValue;
            timeUnitPickerView.setValue(0);
        }
        pickerView.setMinValue(min);
        pickerView.setMaxValue(max);
        pickerView.setValue(value);
    }

    /**
     * Picker values follow the label order set in onCreate; 0 and any unexpected value map to
     * MINUTES.
     */
    public final TimeUnit getSelectedTimeUnit(NumberPicker timePicker) {
        int pickerValue = timePicker.getValue();
        switch (pickerValue) {
            case 1:
                return TimeUnit.HOURS;
            case 2:
                return TimeUnit.DAYS;
            case 0:
            default:
                return TimeUnit.MINUTES;
        }
    }

    /**
     * The shown period is rebuilt from the pickers' current values, not from the intent, so it
     * reflects the user's latest choice. Example: amount 3 with unit index 1 (hours) gives 10800
     * seconds for formatDuration. When transition is false, the off text is shown whatever the
     * pickers hold.
     */
    public final void updateSummaryText(NumberPicker pickerView, NumberPicker timeUnitPickerView,
                                        boolean transition,
                                        TextView summaryTextView) {
        TimeUnit timeUnit = getSelectedTimeUnit(timeUnitPickerView);
        // The seconds value is narrowed to int and back to long before formatting.
        long value = (int) timeUnit.toSeconds(pickerView.getValue());
        TextAppearanceSpan duration = new TextAppearanceSpan(this,
                StyleResources.SafePath_Text_Subheader_Bold_ColorC);
        SpannableStringBuilder summaryBuilder = new SpannableStringBuilder();
        String phrase;
        if (transition) {
            phrase = DurationFormatter.formatDuration(this, value, true);
            summaryBuilder.append(getString(StringIds.edit_location_updates_every, phrase));
        } else {
            phrase = getString(StringIds.edit_location_updates_off);
            summaryBuilder.append(phrase);
        }
        // Highlight the trailing phrase (the formatted period, or the whole "off" text)
        summaryBuilder.setSpan(duration, summaryBuilder.length() - phrase.length(),
                summaryBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        summaryTextView.setText(summaryBuilder);
    }

    /**
     * Reads the switch's current checked state, not a passed flag, then applies the same
     * dim-and-disable rule as onCreate and refreshes the summary. Calling it shows the finish
     * button, whether or not the state changed.
     */
    public final void updateIntervalState(SwitchCompat locationUpdateSwitch,
                                          NumberPicker numberPicker, NumberPicker timeUnitPicker,
                                          TextView summary) {
        showFinishButton();
        boolean isChecked = locationUpdateSwitch.isChecked();
        numberPicker.setAlpha(isChecked ? 1f : 0.4f);
        numberPicker.setEnabled(isChecked);
        timeUnitPicker.setAlpha(isChecked ? 1f : 0.4f);
        timeUnitPicker.setEnabled(isChecked);
        updateSummaryText(numberPicker, timeUnitPicker, isChecked, summary);
    }

    /**
     * Only ever makes the button visible; nothing in this activity hides it again.
     */
    public final void showFinishButton() {
        binding.finishButton.setVisibility(View.VISIBLE);
    }

    /**
     * Adds nothing to the base class; pickers and switches are not reloaded on resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
