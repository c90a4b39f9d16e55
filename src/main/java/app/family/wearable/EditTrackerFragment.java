/*
 * Shows and edits the settings of one tracker device: its alias, avatar, inside and outside
 * location-update periods, light-sensor and live-tracking switches, and the choice of tracker
 * profile. The field profile holds a working copy built from a repository profile. The seek bars,
 * the switches and profile selection change that copy, and updateSaveButton enables saving only
 * while it differs from the stored profile. A localization map feeds the tick labels, the
 * battery-usage text and the adapter's nicknames, and a LOCALIZATION_REFRESHED event rebuilds the
 * labels and the adapter. onAttach must inject the services before onCreateView builds the binding
 * and calls bindDevice, which reads the repository, fills every view and then selects the profile.
 */
package app.family.wearable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.model.TrackerProfile;
import com.dallenia.safepath.family.core.data.model.TrackerSubDevice;
import com.dallenia.safepath.family.core.data.model.TrackerUpdatePeriod;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl;
import com.dallenia.safepath.family.core.data.service.LocalizationService;
import com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.LocalizationJobIntentService;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.alarmedit.ClickDispatcher;
import analytics.AnalyticsEvent2;
import app.apptentive.ApptentiveEventLogger;
import app.binding.ProfileBinding;
import app.callbacks.DeviceUpdateConsumer;
import app.common2.AvatarUtils;
import app.common2.ValidationUtils;
import app.device.DrawableUtilsKt;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.events.MessageEvent;
import app.family.ui.TrackerProfileAdapter;
import app.family.ui.TrackerProfileDiffCallback;
import app.homebase.DispatchingListener;
import app.invite.ProfileActionFunction;
import timber.log.Timber;
import app.profile.devices.DispatchRunnable;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import app.viewstyle.ViewStyler;
import androidx.core.text.HtmlCompat;
import app.ui.binding2.SliderSettingsBinding;
import app.ui.click.ClickHandler;
import android.util.Pair;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.ThreadMode;

public class EditTrackerFragment extends BaseDeviceFragment implements TrackerProfileAdapter.ProfileClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int INITIAL_STATE = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView; every method that touches views reads it,
     * so those methods must only run between those two callbacks.
     */
    public SliderSettingsBinding binding;
    /**
     * Working copy that the controls edit; each assignment builds a new TrackerProfile from a
     * repository or chosen profile, so edits never reach the stored instance until saved, and
     * updateSaveButton can compare the two.
     */
    public TrackerProfile profile;
    /**
     * Created in onCreateView before bindDevice runs, because updateProfileAdapter reads it during
     * that first bind.
     */
    public TrackerProfileAdapter profileAdapter;
    /**
     * Comes from the device's image URL in bindDevice or from the picker result in
     * logActivityResult; saveChanges sends whichever was set last.
     */
    public Avatar selectedAvatar;

    /**
     * Taken from the same provider as deviceService in onAttach and handed to the profile adapter.
     */
    public AppSettings apiService;
    /**
     * Cast to LocalizationServiceImpl in getLocalizedStrings, so the injected instance must be
     * that class.
     */
    public LocalizationService localizationService;
    /**
     * Registered in onStart and unregistered in onStop, so onEvent only receives messages while
     * the fragment is started.
     */
    public EventBus eventBus;
    public geocoding.Geocoder2 cacheManager;

    @Override
    public final void initViews() {
    }

    @Override
    public final void logActivityResult(ActivityResult result) {
        // A cancelled result or one without data leaves the previous avatar selection and image
        // untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                selectedAvatar = data.getParcelableExtra("EXTRA_AVATAR");
                AvatarUtils.loadAvatar(imageLoader, (com.mikhaellopez.circularimageview.CircularImageView) ((ProfileBinding) binding.sliderB).firstView, selectedAvatar);
            }
        }
    }

    @Override
    public final void saveChanges() {
        Context context = getContext();
        // The alias is read straight from binding.sliderA; when the fragment is detached (context
        // null) or ValidationUtils rejects the alias, nothing is sent.
        String alias = com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf(((EditText) binding.sliderA));
        if (context != null && ValidationUtils.validateAlias(context, alias)) {
            updateDeviceAvatar(
                    deviceUdid,
                    selectedAvatar,
                    new DeviceUpdateConsumer(this, alias, 3),
                    new DispatchRunnable(this, 18)
            );
        }
    }

    /**
     * Enables the save button only while the working copy differs from the repository's stored
     * profile with the same id, as decided by TrackerProfile.equals; if the repository finds no
     * such profile, Objects.equals is false and the button stays enabled.
     */
    public final void updateSaveButton() {
        TrackerProfile savedProfile = deviceRepository.findProfile(profile.getId());
        boolean updated = !Objects.equals(savedProfile, profile);
        binding.saveButton.setEnabled(updated);
    }

    /**
     * Precondition: ticks must hold at least one entry, because ticks[0] and ticks[ticks.length -
     * 1] are read unguarded; the seek bar's range is then set so that each progress value is an
     * index into ticks.
     */
    public final void setupTickLabels(IndicatorSeekBar seekBar, TextView minValueTextView, TextView maxValueTextView, String[] ticks) {
        // Makes the seek bar's indicator show the current tick's text rather than a number.
        seekBar.setIndicatorTextFormat("${TICK_TEXT}");
        // One tick per label, so labels and positions line up one to one.
        seekBar.setTickCount(ticks.length);

        // custom tick texts, written into the seek bar's tick text arrays
        seekBar.k0 = ticks;
        if (seekBar.b0 != null) {
            for (int i = 0; i < seekBar.b0.length; i++) {
                // Positions beyond the supplied labels get an empty string, so stale text from an
                // earlier, longer list is cleared.
                String tickText = i < ticks.length ? String.valueOf(ticks[i]) : "";
                int index = seekBar.V ? seekBar.v0 - 1 - i : i;
                seekBar.b0[index] = tickText;
                Paint textPaint = seekBar.c;
                if (textPaint != null && seekBar.e != null) {
                    textPaint.getTextBounds(tickText, 0, tickText.length(), seekBar.e);
                    seekBar.c0[index] = seekBar.e.width();
                }
            }
            // Redraws so the tick texts written above show at once.
            seekBar.invalidate();
        }

        // With 5 labels the range becomes 0 to 4, so progress 2 means ticks[2]; updateBatteryUsage
        // and the seek listeners rely on progress being an index into getUpdatePeriods().
        seekBar.setMin(0);
        seekBar.setMax(ticks.length - 1);
        minValueTextView.setText(ticks[0]);
        maxValueTextView.setText(ticks[ticks.length - 1]);
    }

    /**
     * Returns the stored map at once, even when it is stale or empty; when a refresh is needed it
     * only enqueues one, and the new strings are applied later in onEvent on a
     * LOCALIZATION_REFRESHED message. updateBatteryUsage calls this too, so while the condition
     * holds each slider or switch change enqueues another refresh.
     */
    public final Map<String, String> getLocalizedStrings() {
        Map<String, String> map = ((LocalizationServiceImpl) localizationService).loadLocalizations();
        // Compares only the language part of the default locale: a device language "de" against a
        // stored "en" enqueues a refresh with the full tag such as "de-DE", while "en-US" against
        // stored "en" does not.
        if (!Objects.equals(Locale.getDefault().getLanguage(), ((LocalizationServiceImpl) localizationService).getLanguage()) || map.isEmpty()) {
            Timber.i("Localization needs to be updated");
            LocalizationJobIntentService.enqueueLanguageRefresh(getActivity(), Locale.getDefault().toLanguageTag());
        }
        return map;
    }

    /**
     * Builds one label per update period in repository order, so label index i matches
     * periods.get(i); the localized name is looked up by period id, and a missing or empty entry
     * falls back to the period's own name.
     */
    public final void setupUpdatePeriodSeekBars(Map<String, String> map) {
        List<TrackerUpdatePeriod> periods = deviceRepository.getUpdatePeriods();
        String[] ticks = new String[periods.size()];
        for (int i = 0; i < periods.size(); i++) {
            String name = map.get(periods.get(i).getId());
            if (TextUtils.isEmpty(name)) {
                name = periods.get(i).getName();
            }
            ticks[i] = name;
        }
        // Both seek bars get the same label list, so both share the index-to-period mapping.
        setupTickLabels(((IndicatorSeekBar) binding.sliderL), ((TextView) binding.sliderE), ((TextView) binding.sliderD), ticks);
        setupTickLabels(((IndicatorSeekBar) binding.seekBar2), ((TextView) binding.sectionLabel), ((TextView) binding.iconImage), ticks);
    }

    /**
     * Does nothing unless the profile list, the stored copy of the current profile and the map are
     * all non-null; profile must already be set, because its id is read here.
     */
    public final void updateProfileAdapter(Map<String, String> map) {
        TrackerProfileAdapter adapter = profileAdapter;
        List<TrackerProfile> profiles = deviceRepository.getProfiles();
        TrackerProfile selectedProfile = deviceRepository.findProfile(profile.getId());
        if (profiles != null && selectedProfile != null && map != null) {
            // The diff is computed and dispatched while the adapter still holds its previous list;
            // the new list and selection are assigned only afterwards.
            DiffUtil.calculateDiff(new TrackerProfileDiffCallback(adapter, profiles)).dispatchUpdatesTo(adapter);
            adapter.selectedProfile = selectedProfile;
            adapter.profiles = profiles;
            // A full redraw happens only when the nickname map actually changed; equal maps skip
            // it, and the diff above handles list changes alone.
            if (!Objects.equals(adapter.nicknames, map)) {
                adapter.nicknames = map;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /** After a swipe refresh: shows the refreshed device again (bindDevice). */
    public final void reloadData() {
        bindDevice();
    }

    /**
     * Order matters: tick labels and seek-bar ranges are set before selectProfile sets progress,
     * and the activity is finished when the device is gone.
     */
    public final void bindDevice() {
        Map<String, String> map = getLocalizedStrings();
        setupUpdatePeriodSeekBars(map);

        Device device = deviceRepository.findDevice(deviceUdid);
        if (device != null) {
            // device
            SingleDeviceData deviceData = device.getData(SingleDeviceData.class);
            TrackerSubDevice subDevice = (TrackerSubDevice) deviceData.getDevice();

            // profiles
            TrackerProfile rProfile = deviceRepository.findProfile(subDevice.getProfile());
            // Both periods are matched in one lookup; either side can be null when the device's
            // value matches no known period.
            Pair<TrackerUpdatePeriod, TrackerUpdatePeriod> rUpdatePeriods = deviceRepository.findUpdatePeriods(subDevice.getEnterGeofenceUpdatePeriod(), subDevice.getExitGeofenceUpdatePeriod());
            TrackerUpdatePeriod enterPeriod = rUpdatePeriods.first;
            TrackerUpdatePeriod exitPeriod = rUpdatePeriods.second;

            // Becomes true when the device's stored settings don't map onto a known profile or
            // period; the dialog below is then shown.
            boolean setupProfile = false;
            if (rProfile == null) {
                // With no matching profile, the copy starts from the first profile flagged default
                // but takes over the device's current switch states and any matched periods. For
                // example, a device whose profile id matches no profile gets a default copy and
                // the dialog.
                TrackerProfile defaultProfile = deviceRepository.getProfiles().stream().filter(TrackerProfile::isDefault).findFirst().orElse(null);
                profile = new TrackerProfile(defaultProfile);
                profile.setLightSensorEnabled(subDevice.isLightSensorEnabled());
                profile.setContinuousLocationEnabled(subDevice.isContinuousLocationEnabled());
                setupProfile = true;

                if (enterPeriod != null) profile.setEnterGeofenceUpdatePeriod(enterPeriod.getValue());
                if (exitPeriod != null) profile.setExitGeofenceUpdatePeriod(exitPeriod.getValue());
            } else {
                profile = new TrackerProfile(rProfile);
                profile.setLightSensorEnabled(subDevice.isLightSensorEnabled());
                profile.setContinuousLocationEnabled(subDevice.isContinuousLocationEnabled());

                if (enterPeriod != null) profile.setEnterGeofenceUpdatePeriod(enterPeriod.getValue());
                else setupProfile = true;

                if (exitPeriod != null) profile.setExitGeofenceUpdatePeriod(exitPeriod.getValue());
                else setupProfile = true;
            }
            if (setupProfile) {
                // The dialog is shown only while an activity is attached.
                if (getActivity() != null) {
                    showDialog(new ProfileActionFunction(this, subDevice, 7));
                }
            }

            // device info
            selectedAvatar = AvatarUtils.avatarFromUrl(binding.refreshLayout.getContext(), device.getImageUrl());
            AvatarUtils.loadAvatar(imageLoader, (com.mikhaellopez.circularimageview.CircularImageView) ((ProfileBinding) binding.sliderB).firstView, selectedAvatar);
            ((EditText) binding.sliderA).setText(device.getName());
            // The light-sensor row appears only when the device reports at least one light sensor;
            // the switch's checked state is set either way.
            if (subDevice.getLightSensors() != null && !subDevice.getLightSensors().isEmpty()) {
                binding.sectionText.setVisibility(View.VISIBLE);
                ((SwitchCompat) binding.sliderK).setVisibility(View.VISIBLE);
            } else {
                binding.sectionText.setVisibility(View.GONE);
                ((SwitchCompat) binding.sliderK).setVisibility(View.GONE);
            }
            ((SwitchCompat) binding.sliderK).setChecked(subDevice.isLightSensorEnabled());
            // There is no else branch: when continuous location is supported, the switch and its
            // text keep whatever state the layout gave them.
            if (!subDevice.supportsContinuousLocation()) {
                ((SwitchCompat) binding.spacer).setEnabled(false);
                ((SwitchCompat) binding.spacer).setVisibility(View.GONE);
                ((TextView) binding.sliderC).setEnabled(false);
                ((TextView) binding.sliderC).setVisibility(View.GONE);
            }
            ((SwitchCompat) binding.spacer).setChecked(subDevice.isContinuousLocationEnabled());
            // Shows the firmware version, or the not-available string when it is null or empty,
            // since TextUtils.isEmpty covers both.
            binding.firstLabel.setText(binding.firstLabel.getResources().getString(StringIds.edit_tracker_firmware, (!TextUtils.isEmpty(subDevice.getFirmwareVersion())) ? subDevice.getFirmwareVersion() : binding.firstLabel.getResources().getString(StringIds.edit_tracker_not_available)));
            // The IMEI is read from the info map under the key "imei"; a missing map, a missing
            // key or an empty value shows the not-available string.
            binding.valueLabel.setText(binding.valueLabel.getResources().getString(StringIds.edit_tracker_imei, (subDevice.getInfo() != null && !TextUtils.isEmpty((String) subDevice.getInfo().get("imei"))) ? (String) subDevice.getInfo().get("imei") : binding.valueLabel.getResources().getString(StringIds.edit_tracker_not_available)));
        } else {
            // When the device is gone, the hosting activity is finished and the adapter, profile
            // selection and battery text are skipped.
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }

        // Runs after profile is set above, because it looks up the stored profile by that id.
        updateProfileAdapter(map);

        // profile
        selectProfile(profile, false);

        updateBatteryUsage();
    }

    /**
     * When the chosen profile is a different one, or forceUpdate is true, its own periods and
     * switch states are shown. Choosing the device's current profile without force instead keeps
     * the device's live switch states and periods. For example, with a device on profile A that
     * has a custom enter period, selecting A shows that custom period, while selecting B shows B's
     * periods.
     */
    public final void selectProfile(TrackerProfile profile, boolean forceUpdate) {
        // device
        Device device = deviceRepository.findDevice(deviceUdid);
        SingleDeviceData deviceData = device.getData(SingleDeviceData.class);
        TrackerSubDevice subDevice = (TrackerSubDevice) deviceData.getDevice();

        // profiles
        TrackerUpdatePeriod enterPeriod;
        TrackerUpdatePeriod exitPeriod;
        if (forceUpdate || !Objects.equals(profile.getId(), subDevice.getProfile())) {
            this.profile = new TrackerProfile(profile);
            Pair<TrackerUpdatePeriod, TrackerUpdatePeriod> rUpdatePeriods = deviceRepository.findUpdatePeriods(this.profile.getEnterGeofenceUpdatePeriod(), this.profile.getExitGeofenceUpdatePeriod());
            enterPeriod = rUpdatePeriods.first;
            exitPeriod = rUpdatePeriods.second;
        } else {
            this.profile = new TrackerProfile(profile);
            this.profile.setLightSensorEnabled(subDevice.isLightSensorEnabled());
            this.profile.setContinuousLocationEnabled(subDevice.isContinuousLocationEnabled());

            Pair<TrackerUpdatePeriod, TrackerUpdatePeriod> rUpdatePeriods = deviceRepository.findUpdatePeriods(subDevice.getEnterGeofenceUpdatePeriod(), subDevice.getExitGeofenceUpdatePeriod());
            enterPeriod = rUpdatePeriods.first;
            exitPeriod = rUpdatePeriods.second;
            if (enterPeriod != null) this.profile.setEnterGeofenceUpdatePeriod(enterPeriod.getValue());
            if (exitPeriod != null) this.profile.setExitGeofenceUpdatePeriod(exitPeriod.getValue());
        }

        // Progress is each matched period's index in the list; indexOf gives -1 for a null or
        // unlisted period.
        List<TrackerUpdatePeriod> periods = deviceRepository.getUpdatePeriods();
        ((IndicatorSeekBar) binding.sliderL).setProgress(periods.indexOf(enterPeriod));
        ((IndicatorSeekBar) binding.seekBar2).setProgress(periods.indexOf(exitPeriod));
        ((SwitchCompat) binding.sliderK).setChecked(this.profile.isLightSensorEnabled());
        ((SwitchCompat) binding.spacer).setChecked(this.profile.isContinuousLocationEnabled());

        // Both refreshes run after the controls are updated, so they read the new seek positions
        // and switch states.
        updateSaveButton();
        updateBatteryUsage();
    }

    /**
     * Adds the period values at both seek positions, subtracts 780000 when binding.sliderK is
     * checked, and picks the level: above 600000 gives low, above 86000 medium, otherwise high.
     * For example, 300000 + 400000 = 700000 gives low; with the switch checked it is -80000, which
     * gives high. The binding.spacer switch does not enter the sum.
     */
    public final void updateBatteryUsage() {
        List<TrackerUpdatePeriod> periods = deviceRepository.getUpdatePeriods();
        long usage = 0L;
        usage += periods.get(((IndicatorSeekBar) binding.sliderL).getProgress()).getValue();
        usage += periods.get(((IndicatorSeekBar) binding.seekBar2).getProgress()).getValue();
        usage += ((SwitchCompat) binding.sliderK).isChecked() ? -780000L : 0L;

        String batteryUsageString;
        Integer colorResId;

        Map<String, String> map = getLocalizedStrings();

        if (usage > 600000L) {
            colorResId = StyleResources.SafePath_Text_Body2_Menu_ColorM;
            // Each level prefers the localized text and falls back to the bundled string when the
            // key is missing or its value is empty.
            batteryUsageString = map.get("battery_usage_low");
            if (batteryUsageString == null || batteryUsageString.isEmpty()) {
                batteryUsageString = getString(StringIds.edit_tracker_battery_usage_low);
            }
        } else if (usage > 86000L) {
            colorResId = StyleResources.SafePath_Text_Body2_Menu_ColorO;
            batteryUsageString = map.get("battery_usage_medium");
            if (batteryUsageString == null || batteryUsageString.isEmpty()) {
                batteryUsageString = getString(StringIds.edit_tracker_battery_usage_medium);
            }
        } else {
            colorResId = StyleResources.SafePath_Text_Body2_Menu_ColorL;
            batteryUsageString = map.get("battery_usage_high");
            if (batteryUsageString == null || batteryUsageString.isEmpty()) {
                batteryUsageString = getString(StringIds.edit_tracker_battery_usage_high);
            }
        }

        if (batteryUsageString != null && colorResId != null) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(getString(StringIds.edit_tracker_battery_usage_description, batteryUsageString));
            // Colors the last batteryUsageString.length() characters; that matches the level text
            // only when the description format places its argument at the end. For example, a
            // 3-character level colors the final 3 characters.
            ssb.setSpan(
                    new TextAppearanceSpan(((TextView) binding.sliderI).getContext(), colorResId),
                    ssb.length() - batteryUsageString.length(),
                    ssb.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            ((TextView) binding.sliderI).setText(ssb);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Every dependency is pulled from the component before super.onAttach; onCreateView and
        // bindDevice use imageLoader, apiService, analytics and deviceRepository, so they must
        // already be set.
        FragmentComponentImpl component = (FragmentComponentImpl) getPresenter();
        deviceService = (AppSettings) component.appComponent.appSettingsProvider.get();
        deviceRepository = component.activityComponent.getDeviceRepository();
        imageLoader = component.provideGlideManager();
        analytics = component.appComponent.provideAnalytics();
        apiService = (AppSettings) component.appComponent.appSettingsProvider.get();
        localizationService = AppComponent.provideLocalizationService(component.appComponent);
        AppComponent.provideChatService(component.appComponent);
        eventBus = component.appComponent.eventBusProvider.get();
        cacheManager = component.appComponent.cacheManagerProvider.get();
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_edit_tracker, container, false);

        // bind the layout's views; a missing one ends in the exception below
        int id = ViewIds.alias_edit_text;
        // id is updated before each lookup, so a break out of this block leaves id pointing at the
        // view that was missing, which the exception message then names.
        missingId:
        {
            EditText aliasEditText = (EditText) ViewBindings.findChildViewById(view, id);
            if (aliasEditText == null) break missingId;

            id = ViewIds.avatar_container;
            View avatarContainer = ViewBindings.findChildViewById(view, id);
            if (avatarContainer == null) break missingId;
            ProfileBinding avatarBinding = ProfileBinding.bindAvatarView(avatarContainer);

            id = ViewIds.divider_header;
            View dividerHeader = ViewBindings.findChildViewById(view, id);
            if (dividerHeader == null) break missingId;

            id = ViewIds.edit_tracker_location_updates_first_section_container;
            ConstraintLayout firstSectionContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (firstSectionContainer == null) break missingId;

            id = ViewIds.edit_tracker_location_updates_second_section_container;
            ConstraintLayout secondSectionContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (secondSectionContainer == null) break missingId;

            id = ViewIds.firmware_text_view;
            TextView firmwareTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (firmwareTextView == null) break missingId;

            id = ViewIds.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline == null) break missingId;

            id = ViewIds.header_container;
            ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (headerContainer == null) break missingId;

            id = ViewIds.imei_text_view;
            TextView imeiTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (imeiTextView == null) break missingId;

            id = ViewIds.light_sensor_switch;
            SwitchCompat lightSensorSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, id);
            if (lightSensorSwitch == null) break missingId;

            id = ViewIds.light_sensor_title_text_view;
            TextView lightSensorTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (lightSensorTitleTextView == null) break missingId;

            id = ViewIds.live_tracking_switch;
            SwitchCompat liveTrackingSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, id);
            if (liveTrackingSwitch == null) break missingId;

            id = ViewIds.live_tracking_text_view;
            TextView liveTrackingTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (liveTrackingTextView == null) break missingId;

            id = ViewIds.location_updates_first_section_max_value_text_view;
            TextView firstSectionMaxValueTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstSectionMaxValueTextView == null) break missingId;

            id = ViewIds.location_updates_first_section_min_value_text_view;
            TextView firstSectionMinValueTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstSectionMinValueTextView == null) break missingId;

            id = ViewIds.location_updates_first_section_seekbar;
            IndicatorSeekBar firstSectionSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(view, id);
            if (firstSectionSeekBar == null) break missingId;

            id = ViewIds.location_updates_first_section_seekbar_container;
            IndicatorStayLayout firstSectionSeekBarContainer = (IndicatorStayLayout) ViewBindings.findChildViewById(view, id);
            if (firstSectionSeekBarContainer == null) break missingId;

            id = ViewIds.location_updates_first_section_title_text_view;
            TextView firstSectionTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstSectionTitleTextView == null) break missingId;

            id = ViewIds.location_updates_second_section_max_value_text_view;
            TextView secondSectionMaxValueTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondSectionMaxValueTextView == null) break missingId;

            id = ViewIds.location_updates_second_section_min_value_text_view;
            TextView secondSectionMinValueTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondSectionMinValueTextView == null) break missingId;

            id = ViewIds.location_updates_second_section_seekbar;
            IndicatorSeekBar secondSectionSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(view, id);
            if (secondSectionSeekBar == null) break missingId;

            id = ViewIds.location_updates_second_section_seekbar_container;
            IndicatorStayLayout secondSectionSeekBarContainer = (IndicatorStayLayout) ViewBindings.findChildViewById(view, id);
            if (secondSectionSeekBarContainer == null) break missingId;

            id = ViewIds.location_updates_second_section_title_text_view;
            TextView secondSectionTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondSectionTitleTextView == null) break missingId;

            id = ViewIds.location_updates_title_text_view;
            TextView locationUpdatesTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (locationUpdatesTitleTextView == null) break missingId;

            id = ViewIds.profile_battery_usage_description_text_view;
            TextView batteryUsageDescriptionTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (batteryUsageDescriptionTextView == null) break missingId;

            id = ViewIds.profile_types_recycler_view;
            RecyclerView profileTypesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (profileTypesRecyclerView == null) break missingId;

            id = ViewIds.profile_usage_apply_default_text_view;
            TextView applyDefaultTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (applyDefaultTextView == null) break missingId;

            id = ViewIds.profile_usage_description_text_view;
            // This view is only required to exist; it is not passed into the binding.
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = ViewIds.profile_usage_title_text_view;
            TextView usageTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (usageTitleTextView == null) break missingId;

            // The inflated root itself must be a SwipeRefreshLayout, or this cast fails.
            SwipeRefreshLayout rootView = (SwipeRefreshLayout) view;

            id = ViewIds.view_invite_fields_container;
            LinearLayout inviteFieldsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (inviteFieldsContainer == null) break missingId;

            binding = new SliderSettingsBinding(rootView, aliasEditText, avatarBinding, dividerHeader,
                    firstSectionContainer, secondSectionContainer, firmwareTextView, guideline, headerContainer,
                    imeiTextView, lightSensorSwitch, lightSensorTitleTextView, liveTrackingSwitch, liveTrackingTextView,
                    firstSectionMaxValueTextView, firstSectionMinValueTextView, firstSectionSeekBar,
                    firstSectionSeekBarContainer, firstSectionTitleTextView, secondSectionMaxValueTextView,
                    secondSectionMinValueTextView, secondSectionSeekBar, secondSectionSeekBarContainer,
                    secondSectionTitleTextView, locationUpdatesTitleTextView, batteryUsageDescriptionTextView,
                    profileTypesRecyclerView, applyDefaultTextView, usageTitleTextView, rootView, inviteFieldsContainer);

            // styles
            ViewStyler styler = new ViewStyler(rootView);
            styler.apply(StyleResources.SafePath_SwipeRefreshLayout);

            ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new DispatchingListener(this, 22));
            LinearLayoutManager layoutManager = new LinearLayoutManager(binding.recyclerList.getContext());
            // The profile choices scroll horizontally.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerList.setLayoutManager(layoutManager);
            // The fragment passes itself as the adapter's click listener for profile choices.
            profileAdapter = new TrackerProfileAdapter(imageLoader, apiService, analytics, this);
            binding.recyclerList.setAdapter(profileAdapter);

            DrawableUtilsKt.increaseLevel(((android.widget.ImageView) ((ProfileBinding) binding.sliderB).eighthView).getDrawable());
            ((TextView) binding.sliderF).setText(HtmlCompat.fromHtml(getString(StringIds.edit_tracker_location_updates_first_section_title), 0));
            ((TextView) binding.sliderG).setText(HtmlCompat.fromHtml(getString(StringIds.edit_tracker_location_updates_second_section_title), 0));

            ((IndicatorSeekBar) binding.sliderL).setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    //not used
                }

                // The profile is changed only when the touch ends, so intermediate positions while
                // dragging change neither the profile, the save button nor the battery text.
                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    // update profile periods
                    profile.setEnterGeofenceUpdatePeriod(deviceRepository.getUpdatePeriods().get(seekBar.getProgress()).getValue());
                    updateSaveButton();
                    updateBatteryUsage();
                    sendAnalytics(EditTrackerFragment.this, "SelectInsideLocationUpdates", profile.getEnterGeofenceUpdatePeriod());
                }

                public void onSeekCancelled() {
                }
            });
            ((IndicatorSeekBar) binding.seekBar2).setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    //not used
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    // update profile periods
                    profile.setExitGeofenceUpdatePeriod(deviceRepository.getUpdatePeriods().get(seekBar.getProgress()).getValue());
                    updateSaveButton();
                    updateBatteryUsage();
                    sendAnalytics(EditTrackerFragment.this, "SelectOutsideLocationUpdates", profile.getExitGeofenceUpdatePeriod());
                }

                public void onSeekCancelled() {
                }
            });
            // The seek-bar listeners are attached before this first bind, and the switch listeners
            // after it; setChecked calls during binding therefore don't reach onCheckedChanged,
            // and no analytics fire for the initial state.
            bindDevice();

            ((ProfileBinding) binding.sliderB).firstView.setOnClickListener(new ClickDispatcher(this, 6));

            // Saving goes through the click handler; the button's enabled state is kept by
            // updateSaveButton.
            binding.saveButton.setOnClickListener(new ClickHandler(this, 25));

            ((SwitchCompat) binding.sliderK).setOnCheckedChangeListener(this);
            ((SwitchCompat) binding.spacer).setOnCheckedChangeListener(this);

            return binding.refreshLayout;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; any later call that touches binding would fail, so view work
        // must stop here.
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration matches onStop, so events arrive only while the fragment is visible and are
        // delivered on the main thread, as the @Subscribe mode below requires.
        eventBus.register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Matched by identity: any button other than binding.sliderK is treated as binding.spacer.
        if (buttonView == ((SwitchCompat) binding.sliderK)) {
            profile.setLightSensorEnabled(((SwitchCompat) binding.sliderK).isChecked());
            updateSaveButton();
            // Only this switch changes the battery estimate, because updateBatteryUsage counts
            // binding.sliderK alone.
            updateBatteryUsage();

            // analytics
            AnalyticsEvent2 event = new AnalyticsEvent2(13);
            event.put("State", profile.isLightSensorEnabled() ? "Enabled" : "Disabled");
            analytics.track("SelectLightSensor", event);
        } else {
            // This branch does not refresh the battery text, since that switch plays no part in
            // the estimate.
            profile.setContinuousLocationEnabled(((SwitchCompat) binding.spacer).isChecked());
            updateSaveButton();

            //analytics
            AnalyticsEvent2 event = new AnalyticsEvent2(13);
            event.put("State", profile.isContinuousLocationEnabled() ? "Enabled" : "Disabled");
            analytics.track("SelectLiveTracking", event);
        }
    }

    /**
     * Static so that the anonymous seek-bar listeners can pass the fragment in. The value goes
     * into the underlying Bundle as a long under "Duration", and DeviceType is added only when the
     * device is still in the repository.
     */
    public static void sendAnalytics(EditTrackerFragment fragment, String event, long progress) {
        AnalyticsEvent2 e = new AnalyticsEvent2(13);
        e.put("Profile", fragment.profile.getId());
        ((Bundle) e.params).putLong("Duration", progress);
        Device device = fragment.deviceRepository.findDevice(fragment.deviceUdid);
        if (device != null) {
            e.put("DeviceType", device.getType().name());
        }

        fragment.analytics.track(event, e);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Other messages are ignored; a refresh rebuilds the tick labels and the adapter's
        // nicknames but leaves the seek positions and the battery text as they are.
        if ("LOCALIZATION_REFRESHED".equals(messageEvent.message)) {
            Map<String, String> map = getLocalizedStrings();
            setupUpdatePeriodSeekBars(map);
            updateProfileAdapter(map);
        }
    }
}
