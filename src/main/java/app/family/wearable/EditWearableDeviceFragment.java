/*
 * Shows and edits the settings of one wearable tracker: alias, avatar, phone number (shown with
 * input disabled), firmware and IMEI, the daytime and ringer switches, and the location-update
 * periods used on entering and leaving safety areas. onAttach takes its services from the fragment
 * component, and onCreateView checks the layout, builds the binding and fills it through
 * bindDevice from the Device that devicePresenter returns for deviceUdid. onResume then syncs that
 * device while the loading indicator shows. Edits made in other screens come back through
 * logActivityResult, which writes the shared avatar and geofence fields and redraws them.
 * saveChanges validates the alias before passing everything to updateDeviceAvatar.
 */
package app.family.wearable;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.model.WearableSubDevice;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import analytics.AnalyticsEvent2;
import app.binding.ProfileBinding;
import app.common2.AvatarUtils;
import app.common2.PhoneNumberInput;
import app.common2.ValidationUtils;
import app.device.DrawableUtilsKt;
import app.device.DurationFormatter;
import app.di.FragmentComponentImpl;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import styling.SwipeRefreshStyler;
import app.ui.binding2.EditWearableDeviceBinding;
import app.ui.binding2.PhoneNumberBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Acts as its own CompoundButton listener; in this class only the daytime switch is given it, so
 * onCheckedChanged sees nothing else.
 */
public class EditWearableDeviceFragment extends BaseDeviceFragment implements CompoundButton.OnCheckedChangeListener {

    public static final int NONE = 0;
    /**
     * Non-null only between onCreateView and onDestroyView; every method that touches a view needs
     * the view to exist.
     */
    public EditWearableDeviceBinding binding;
    public AppSettings deviceService2;
    public PhoneNumberInput phoneNumberPresenter;
    public DeviceManager devicePresenter;

    /**
     * daytimeEnabled is the value last loaded from the device, and daytimeChanged tells whether
     * the switch now differs from it.
     */
    public boolean daytimeEnabled;
    public boolean daytimeChanged;

    /**
     * Avatar that saveChanges sends; bindDevice sets it from the device's image URL, and an OK
     * result from the avatar screen replaces it.
     */
    public Avatar avatar;

    /**
     * The two periods and two enabled flags drive updateGeofenceViews; bindDevice and the
     * location-updates result are the only writers shown here.
     */
    public long enterGeofenceUpdatePeriod;
    public long exitGeofenceUpdatePeriod;
    public boolean enterGeofenceUpdateEnabled;
    public boolean exitGeofenceUpdateEnabled;
    /**
     * These six change flags are filled only from the location-updates result and default to false
     * until one arrives.
     */
    public boolean enterGeofenceUpdateChanged;
    public boolean exitGeofenceUpdateChanged;
    public boolean enterNumberPickerChanged;
    public boolean enterTimePickerChanged;
    public boolean exitNumberPickerChanged;
    public boolean exitTimePickerChanged;


    @Override
    public void onAttach(Context context) {
        // The presenter must be a FragmentComponentImpl, or the cast throws ClassCastException
        // before any field is set.
        FragmentComponentImpl appComponent = (FragmentComponentImpl) getPresenter();

        deviceService = (AppSettings) appComponent.appComponent.appSettingsProvider.get();
        deviceRepository = appComponent.activityComponent.getDeviceDispatcherPresenter();
        imageLoader = appComponent.provideGlideManager();
        analytics = appComponent.appComponent.provideAnalytics();

        // Same getter as deviceRepository above, so both fields refer to whatever that call
        // returns.
        devicePresenter = appComponent.activityComponent.getDeviceDispatcherPresenter();

        deviceService2 = (AppSettings) appComponent.appComponent.appSettingsProvider.get();

        // The base class's onAttach runs only after every service field above has been assigned.
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the inflated tree is returned unattached and the container
        // adds it.
        View view = inflater.inflate(LayoutIds.fragment_edit_wearable_device, viewGroup, false);

        // Look up every view the layout must contain; a missing one ends in the exception below
        int id;
        // Each failed lookup does break missingId, which skips the return and lands on the throw;
        // id then still holds the ID that was being checked. Views that are only checked, not
        // kept, must exist even though the binding never stores them.
        missingId:
        {
            id = ViewIds.alias_edit_text;
            EditText aliasEditText = (EditText) ViewBindings.findChildViewById(view, id);
            if (aliasEditText == null) {
                break missingId;
            }
            id = ViewIds.avatar_container;
            View avatarContainerView = ViewBindings.findChildViewById(view, id);
            if (avatarContainerView == null) {
                break missingId;
            }
            ProfileBinding avatarContainer = ProfileBinding.bind(avatarContainerView);
            id = ViewIds.bottom_line_days_container;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.days_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.days_inside_safety_areas_text_view;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.days_outside_safety_areas_text_view;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.days_text_view;
            TextView daysTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (daysTextView == null) {
                break missingId;
            }
            id = ViewIds.daytime_only_text_view;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.edit_location_updates_text_view;
            TextView editLocationUpdatesTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (editLocationUpdatesTextView == null) {
                break missingId;
            }
            id = ViewIds.firmware_text_view;
            TextView firmwareTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (firmwareTextView == null) {
                break missingId;
            }
            id = ViewIds.guideline;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.hours_text_view;
            TextView hoursTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (hoursTextView == null) {
                break missingId;
            }
            id = ViewIds.imei_text_view;
            TextView imeiTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (imeiTextView == null) {
                break missingId;
            }
            id = ViewIds.location_updates_header_text_view;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.location_updates_inside_safety_areas_image_view;
            ImageView insideSafetyAreasImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (insideSafetyAreasImageView == null) {
                break missingId;
            }
            id = ViewIds.location_updates_outside_safety_areas_image_view;
            ImageView outsideSafetyAreasImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (outsideSafetyAreasImageView == null) {
                break missingId;
            }
            id = ViewIds.location_updates_switch;
            SwitchCompat locationUpdatesSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, id);
            if (locationUpdatesSwitch == null) {
                break missingId;
            }
            id = ViewIds.location_updates_switch_title;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.phone_number_container;
            View phoneNumberView = ViewBindings.findChildViewById(view, id);
            if (phoneNumberView == null) {
                break missingId;
            }
            PhoneNumberBinding phoneNumberContainer = PhoneNumberBinding.bind(phoneNumberView);
            id = ViewIds.quiet_mode_container;
            ConstraintLayout quietModeContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (quietModeContainer == null) {
                break missingId;
            }
            id = ViewIds.quiet_mode_text_view;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.quite_mode_description;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.ringer_switch;
            SwitchCompat ringerSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, id);
            if (ringerSwitch == null) {
                break missingId;
            }
            id = ViewIds.ringer_switch_description;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.ringer_text_view;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.settings_header_text_view;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The layout's root must itself be a SwipeRefreshLayout; it is passed to the binding
            // as both root and refresh view.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
            id = ViewIds.switch_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.top_line;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.top_line_days_container;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.top_line_daytime;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.top_line_firmware_text_view;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.top_line_quiet_mode_text_view;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.top_line_ringer_switch;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.watch_ringer_container;
            ConstraintLayout watchRingerContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (watchRingerContainer == null) {
                break missingId;
            }

            binding = new EditWearableDeviceBinding(swipeRefreshLayout, aliasEditText, avatarContainer, daysTextView,
                    editLocationUpdatesTextView, firmwareTextView, hoursTextView, imeiTextView,
                    insideSafetyAreasImageView, outsideSafetyAreasImageView, locationUpdatesSwitch, phoneNumberContainer,
                    quietModeContainer, ringerSwitch, swipeRefreshLayout, watchRingerContainer);

            // The phone number is only displayed; input is disabled, so the number is never edited
            // in this fragment.
            phoneNumberPresenter = new PhoneNumberInput(getActivity(), deviceService2, null);
            phoneNumberPresenter.bindRoot(binding.phoneNumberContainer);
            phoneNumberPresenter.disableInput(true);

            new SwipeRefreshStyler(binding.swipeRefreshLayout).apply(StyleResources.SafePath_SwipeRefreshLayout);
            // Pull-to-refresh goes through the dispatcher, which receives both the presenter and
            // this fragment.
            binding.swipeRefreshLayout.setOnRefreshListener(() -> EditWearableDeviceFragmentDispatcher.dispatchRefreshAction(getPresenter(), this));

            DrawableUtilsKt.increaseLevel(((ImageView) binding.avatarContainer.eighthView).getDrawable());
            // Views are filled before any listener is attached, so setting the daytime switch here
            // never reaches onCheckedChanged. A null device finishes the activity, yet the code
            // below still runs and the view is returned.
            bindDevice(devicePresenter.getDevice(deviceUdid));

            binding.daytimeSwitch.setOnCheckedChangeListener(this);
            binding.quietModeContainer.setOnClickListener(v -> EditWearableDeviceFragmentDispatcher
                    .dispatchEditQuietModeAction(getPresenter(), this));
            ((CircularImageView) binding.avatarContainer.avatarView).setOnClickListener(v -> EditWearableDeviceFragmentDispatcher
                    .dispatchEditAvatarAction(getPresenter(), this));
            binding.editLocationUpdatesTextView.setOnClickListener(v -> EditWearableDeviceFragmentDispatcher
                    .dispatchEditLocationUpdatesAction(getPresenter(), this));

            return binding.rootView;
        }
        // Resolves the failing ID to its resource name so the message shows which view the layout
        // lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so they are not held after the view is gone; a bindDevice or
        // updateGeofenceViews call after this would hit a null binding.
        binding = null;
    }

    public void bindDevice(Device device) {
        // A detached fragment has no activity to read strings or finish, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        // No device for this UDID closes the whole screen rather than showing empty fields.
        if (device == null) {
            getActivity().finish();
            return;
        }

        avatar = AvatarUtils.avatarFromUrl(getActivity(), device.getImageUrl());
        AvatarUtils.loadAvatar(imageLoader, (CircularImageView) binding.avatarContainer.avatarView, avatar);

        binding.aliasEditText.setText(device.getName());

        // Assumes the device carries SingleDeviceData whose sub-device is a WearableSubDevice;
        // other data fails on these calls or the cast.
        SingleDeviceData singleDeviceData = device.getData(SingleDeviceData.class);

        phoneNumberPresenter.setNumberText(singleDeviceData.getPhoneNumber());

        WearableSubDevice wearableSubDevice = (WearableSubDevice) singleDeviceData.getDevice();
        // Periods and flags are stored in fields before updateGeofenceViews, which reads only
        // those fields and not the device.
        enterGeofenceUpdatePeriod = wearableSubDevice.getEnterGeofenceUpdatePeriod();
        exitGeofenceUpdatePeriod = wearableSubDevice.getExitGeofenceUpdatePeriod();
        enterGeofenceUpdateEnabled = wearableSubDevice.isEnterGeofenceUpdatePeriodEnabled();
        exitGeofenceUpdateEnabled = wearableSubDevice.isExitGeofenceUpdatePeriodEnabled();
        updateGeofenceViews();

        // daytimeEnabled is set before the switch, so if a later bindDevice fires
        // onCheckedChanged, the switch and the stored value already match and daytimeChanged
        // becomes false.
        daytimeEnabled = wearableSubDevice.isDaytimeEnabled();
        binding.daytimeSwitch.setChecked(daytimeEnabled);
        binding.ringerSwitch.setChecked(wearableSubDevice.isRingEnabled());
        // TextUtils.isEmpty is true for both null and "", so either gives the not-available text
        // inside the firmware label.
        binding.firmwareTextView.setText(getString(StringIds.edit_tracker_firmware, TextUtils.isEmpty(wearableSubDevice.getFirmwareVersion()) ? getString(
                StringIds.extended_settings_not_available) : wearableSubDevice.getFirmwareVersion()));

        // Reads the "imei" entry from the info map; a null map, a missing key or an empty string
        // all fall back to the not-available text.
        String imeiNumber = wearableSubDevice.getInfo() != null && !TextUtils.isEmpty((String) wearableSubDevice.getInfo().get("imei"))
                ? (String) wearableSubDevice.getInfo().get("imei")
                : getString(StringIds.extended_settings_not_available);
        binding.imeiTextView.setText(getString(StringIds.extended_settings_imei, imeiNumber));

        // Devices that cannot ring hide the whole ringer row, switch included.
        boolean canRing = ((WearableSubDevice) device.getData(SingleDeviceData.class).getDevice()).getCanRing();
        binding.watchRingerContainer.setVisibility(canRing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initViews() {
        //empty
    }

    public void updateGeofenceViews() {
        // An enabled update shows its icon at full opacity; a disabled one is dimmed to 40%.
        binding.appCompatImageView.setAlpha(enterGeofenceUpdateEnabled ? 1.0F : 0.4F);
        binding.enterUpdateTimeTextView.setText(formatUpdatePeriod(enterGeofenceUpdateEnabled, enterGeofenceUpdatePeriod));

        binding.appCompatImageView0.setAlpha(exitGeofenceUpdateEnabled ? 1.0F : 0.4F);
        binding.exitUpdateTimeTextView.setText(formatUpdatePeriod(exitGeofenceUpdateEnabled, exitGeofenceUpdatePeriod));
    }

    /**
     * Builds "every <duration>" or the "off" text and bolds the value. The span covers the last
     * value.length() characters, so the value must end the formatted text. Example: if the text is
     * 11 characters and the duration is 5, characters 6 to 11 are bold.
     */
    public SpannableStringBuilder formatUpdatePeriod(boolean enabled, long period) {
        final TextAppearanceSpan boldSpan = new TextAppearanceSpan(getActivity(), StyleResources.SafePath_Text_Subheader_Bold_ColorC);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        String value;
        if (enabled) {
            // The period goes straight to DurationFormatter, and its result becomes the bolded
            // value.
            value = DurationFormatter.formatDuration(getActivity(), period, true);
            String text = getString(StringIds.extended_settings_every, value);
            stringBuilder.append(text);
        } else {
            value = getString(StringIds.extended_settings_off);
            stringBuilder.append(value);
        }

        // EXCLUSIVE_EXCLUSIVE keeps text added later at either edge from taking the bold style.
        stringBuilder.setSpan(boldSpan, stringBuilder.length() - value.length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stringBuilder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Marks a change only while the switch differs from the loaded value. Example: loaded
        // true, switched off gives true, switched back on gives false again.
        daytimeChanged = !(daytimeEnabled == isChecked);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading indicator is shown before the sync and cleared whether the sync completes or
        // fails, so an error never leaves it spinning.
        setLoading(true);
        // The subscription goes into disposables, which the base class holds.
        disposables.add(devicePresenter.syncDevice(deviceUdid)
                .subscribe(() -> setLoading(false), throwable -> setLoading(false)));
    }

    @Override
    public void logActivityResult(ActivityResult result) {
        Intent data = result.getData();
        int resultCode = result.getResultCode();
        switch (resultCode) {
            // -1 is Activity.RESULT_OK; it carries the chosen avatar, which is shown at once and
            // kept for saveChanges.
            case -1:
                if (data == null) {
                    return;
                }
                avatar = data.getParcelableExtra("EXTRA_AVATAR");
                AvatarUtils.loadAvatar(imageLoader, (CircularImageView) binding.avatarContainer.avatarView, avatar);
                break;

            // A result code of 5 carries the location-update settings; missing extras give 0 for
            // periods and false for flags.
            case 5:
                if (data == null) {
                    return;
                }
                enterGeofenceUpdatePeriod = data.getLongExtra("EXTRA_ENTER_GEOFENCE_UPDATE_PERIOD", 0);
                exitGeofenceUpdatePeriod = data.getLongExtra("EXTRA_EXIT_GEOFENCE_UPDATE_PERIOD", 0);
                enterGeofenceUpdateEnabled = data.getBooleanExtra("EXTRA_RECEIVE_LOCATION_UPDATES_INSIDE_SAFEZONE_TRANSITION", false);
                exitGeofenceUpdateEnabled = data.getBooleanExtra("EXTRA_RECEIVE_LOCATION_UPDATES_OUTSIDE_SAFEZONE_TRANSITION", false);
                enterGeofenceUpdateChanged = data.getBooleanExtra("EXTRA_IS_ENTER_GEOFANCE_UPDATE_CHANGED", false);
                exitGeofenceUpdateChanged = data.getBooleanExtra("EXTRA_IS_EXIT_GEOFANCE_UPDATE_CHANGED", false);
                enterNumberPickerChanged = data.getBooleanExtra("EXTRA_IS_ENTER_NUMBER_PICKER_VALUE_CHANGED", false);
                enterTimePickerChanged = data.getBooleanExtra("EXTRA_IS_ENTER_TIME_PICKER_VALUE_CHANGED", false);
                exitNumberPickerChanged = data.getBooleanExtra("EXTRA_IS_EXIT_NUMBER_PICKER_VALUE_CHANGED", false);
                exitTimePickerChanged = data.getBooleanExtra("EXTRA_IS_EXIT_TIME_PICKER_VALUE_CHANGED", false);

                // Redraws both rows from the new field values; the switch and other views are left
                // untouched.
                updateGeofenceViews();

                break;

            default:
                break;
        }
    }

    @Override
    public void saveChanges() {
        // Takes the alias exactly as typed in the edit text.
        String newName = com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf(binding.aliasEditText);

        Context context = getContext();
        // Without a context or with an alias that fails validation, nothing is saved and the
        // method just returns.
        if (context == null || !ValidationUtils.validateAlias(context, newName)) {
            return;
        }

        // The validated alias is saved with the avatar and the watch's settings (DeviceUpdateConsumer2
        // kind 2: daytime, location updates, ring); MultiActionRunnable 14 logs what changed.
        updateDeviceAvatar(deviceUdid, avatar,
                new app.callbacks.DeviceUpdateConsumer2(this, newName, 2),
                new accountsettings.MultiActionRunnable(this, 14));
    }

    public void logSettingChange(String eventName, long duration) {
        // The duration is stored under "Duration" in the event's Bundle of parameters.
        AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2(13);
        ((Bundle) analyticsEvent.params).putLong("Duration", duration);
        // The device type is looked up again for each event, so the device must still be returned
        // for deviceUdid when this runs.
        analyticsEvent.put("DeviceType", devicePresenter.getDevice(deviceUdid).getType().name());
        analytics.logEvent(eventName, analyticsEvent);
    }
}
