/*
 * Turns one history entry into what a history row shows: an icon resource and a styled line of
 * text. getEventIconRes maps the event type, and for some types a field of the payload, to a
 * drawable id. buildEventText switches on the same type, casts the event payload to the matching
 * data class, and picks a string template based on which fields are present. It then writes the
 * text into one SpannableStringBuilder through FormattedTextAppender or HtmlCompat. For SOS,
 * emergency-call and collision events it also colors a label substring with the alert highlight
 * color. getDeviceLabel supplies the subject name for most branches.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;

import app.common2.DeviceStateManager;
import app.datetime.DateTimeFormatter2;
import app.resources4.ColorIds;
import app.resources4.DrawableRes;
import app.resources4.StringIds;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import view.layout.BaseLocationService;

import com.dallenia.safepath.family.core.data.model.BatteryState;
import com.dallenia.safepath.family.core.data.model.Collision;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.GeofenceEventType;
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry;
import com.dallenia.safepath.family.core.data.model.LightSensorState;
import com.dallenia.safepath.family.core.data.model.OccupantType;
import com.dallenia.safepath.family.core.data.model.notification.BatteryLevelLow;
import com.dallenia.safepath.family.core.data.model.notification.BatteryStateChanged;
import com.dallenia.safepath.family.core.data.model.notification.CheckInEvent;
import com.dallenia.safepath.family.core.data.model.notification.EmergencyCall;
import com.dallenia.safepath.family.core.data.model.notification.EmergencyCallAction;
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent;
import com.dallenia.safepath.family.core.data.model.notification.LightSensorStateChanged;
import com.dallenia.safepath.family.core.data.model.notification.PlaceVisited;
import com.dallenia.safepath.family.core.data.model.notification.ScheduledAlert;
import com.dallenia.safepath.family.core.data.model.notification.Sos;
import com.dallenia.safepath.family.core.data.model.notification.Waypoint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class HistoryEventFormatter {

    /**
     * Returns -1 when the entry has no event, the event has no type, or the type has no case here.
     * It also returns -1 for an EmergencyCall whose data is null or whose action is neither Add
     * nor Delete. Several types share one icon: Waypoint with PlaceVisited, ScheduledAlert with
     * CheckInEvent, and both battery types.
     */
    public static int getEventIconRes(HistoryItemEntry historyItemEntry) {
        FamilyEvent familyEvent = historyItemEntry.getEvent();
        if (!(familyEvent == null || familyEvent.getType() == null)) {
            switch (familyEvent.getType()) {
                case Waypoint:
                case PlaceVisited:
                    return DrawableRes.ic_detail_events_area_location;
                case Sos:
                    return DrawableRes.ic_detail_events_sos;
                case SosClear:
                    return DrawableRes.ic_detail_events_sos_cleared;
                case EmergencyCall:
                    // Only this case checks the payload for null before using it.
                    EmergencyCall emergencyCallEvent = (EmergencyCall) familyEvent.getData();
                    if (emergencyCallEvent != null) {
                        if (emergencyCallEvent.getAction() == EmergencyCallAction.Add) {
                            return DrawableRes.ic_detail_events_911_call;
                        }
                        if (emergencyCallEvent.getAction() == EmergencyCallAction.Delete) {
                            return DrawableRes.ic_detail_events_911_call_cleared;
                        }
                    }
                    // Leaving the switch here makes the method return -1.
                    break;
                case GeofenceEvent:
                    // Any type other than IN, including a null type, gets the left icon.
                    return ((GeofenceEvent) familyEvent.getData()).getType() == GeofenceEventType.IN ? DrawableRes.ic_detail_events_arrived : DrawableRes.ic_detail_events_left;
                case ScheduledAlert:
                case CheckInEvent:
                    return DrawableRes.ic_detail_events_checkin;
                case LightSensorStateChanged:
                    return DrawableRes.ic_detail_events_ambient_light;
                case BatteryStateChanged:
                case BatteryLevelLow:
                    return DrawableRes.ic_battery_map;
                case CollisionEvent:
                    return DrawableRes.ic_event_crash_detection;
            }
        }
        return -1;
    }

    /**
     * The entry's event and its type must be non-null, because switching on a null enum throws.
     * Types with no case return the empty builder. deviceStateManager is used only by the
     * light-sensor and battery-state branches, to name the device type. shouldShowProfile only
     * affects branches that call getDeviceLabel.
     */
    public static SpannableStringBuilder buildEventText(Context context, DeviceStateManager deviceStateManager, HistoryItemEntry historyItemEntry, boolean shouldShowProfile) {
        // This starts as the raw device name. Most branches replace it with getDeviceLabel, but
        // the light-sensor and battery-state branches pass it unchanged.
        String deviceName = historyItemEntry.getDeviceName();
        DeviceType deviceType = historyItemEntry.getDeviceType();
        FamilyEvent<?> familyEvent = historyItemEntry.getEvent();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The default case sits first but still only catches types not listed below. Each listed
        // case returns its own builder.
        switch (familyEvent.getType()) {
            default:
                return spannableStringBuilder;
            case Waypoint: {
                Waypoint waypoint = (Waypoint) familyEvent.getData();
                deviceName = getDeviceLabel(context, historyItemEntry, shouldShowProfile);
                // TextUtils.isEmpty is true for both null and "", so either one selects the
                // template that takes the name alone.
                if (TextUtils.isEmpty(waypoint.getAddress())) {
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_waypoint_unknown_address, new Object[]{deviceName}, 0, spannableStringBuilder);
                } else {
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_waypoint, new Object[]{deviceName, waypoint.getAddress()}, 0, spannableStringBuilder);
                }
                return spannableStringBuilder;
            }
            case PlaceVisited: {
                PlaceVisited placeVisited = (PlaceVisited) familyEvent.getData();
                Date arrivalDate = placeVisited.getArrivalDate();
                Date departureDate = placeVisited.getDepartureDate();
                deviceName = getDeviceLabel(context, historyItemEntry, shouldShowProfile);
                // Stays "" unless both dates exist, so the template always gets a duration
                // argument, possibly empty.
                String duration = "";
                if (!(arrivalDate == null || departureDate == null)) {
                    long arrivalTime = arrivalDate.getTime();
                    long departureTime = departureDate.getTime();
                    // FORMAT_ABBREV_ALL | FORMAT_ABBREV_TIME | FORMAT_SHOW_TIME
                    CharSequence formattedTime = DateUtils.formatDateRange(context, arrivalTime, departureTime, 540673);
                    // The formatted arrival-to-departure range is wrapped in its own template
                    // before it becomes the last argument below.
                    duration = context.getString(StringIds.device_detail_history_location_visited_duration, new Object[]{formattedTime});
                }
                if (TextUtils.isEmpty(placeVisited.getAddress())) {
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_location_visited_unknown_address, new Object[]{deviceName, duration}, 0, spannableStringBuilder);
                } else {
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_location_visited, new Object[]{deviceName, placeVisited.getAddress(), duration}, 0, spannableStringBuilder);
                }
                return spannableStringBuilder;
            }
            case Sos: {
                Sos sos = (Sos) familyEvent.getData();
                deviceName = getDeviceLabel(context, historyItemEntry, shouldShowProfile);
                // The label is fetched on its own so it can be both a template argument and the
                // substring searched for below.
                String alertLabel = context.getString(StringIds.device_detail_history_family_alert);
                if (TextUtils.isEmpty(sos.getAddress())) {
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_family_alert_message_unknown_address, new Object[]{deviceName, alertLabel}, 0, spannableStringBuilder);
                } else {
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_family_alert_message, new Object[]{deviceName, alertLabel, sos.getAddress()}, 0, spannableStringBuilder);
                }
                // The span covers the last occurrence of the label in the finished text. For
                // example, if the text is "Phone sent Alert near Park" and the label is "Alert",
                // the start is 11 and the span is 11 to 16.
                int highlightStart = spannableStringBuilder.toString().lastIndexOf(alertLabel);
                // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, ColorIds.alert_highlight)), highlightStart, alertLabel.length() + highlightStart, 33);
                return spannableStringBuilder;
            }
            case SosClear:
                // No device label is built here. A null or empty second profile name selects the
                // template that takes only the profile name. Otherwise deviceName is reused to
                // hold the alert label, which is passed as the third argument after both profile
                // names.
                if (historyItemEntry.getProfileName2() == null || historyItemEntry.getProfileName2().isEmpty()) {
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_family_clear_alert_message_invisible_admin, new Object[]{historyItemEntry.getProfileName()}, 0, spannableStringBuilder);
                } else {
                    deviceName = context.getString(StringIds.device_detail_history_family_alert);
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_family_clear_alert_message, new Object[]{historyItemEntry.getProfileName2(), historyItemEntry.getProfileName(), deviceName}, 0, spannableStringBuilder);
                }
                return spannableStringBuilder;
            case EmergencyCall: {
                EmergencyCall emergencyCall = (EmergencyCall) familyEvent.getData();
                deviceName = getDeviceLabel(context, historyItemEntry, shouldShowProfile);
                String emergencyCallLabel = context.getString(StringIds.device_detail_history_emergency_call);
                EmergencyCallAction action = emergencyCall.getAction();
                // Add renders the HTML template directly and highlights the call label the same
                // way as SOS. Delete uses the two profile names with no highlight. Any other
                // action, including null, leaves the builder empty.
                if (action == EmergencyCallAction.Add) {
                    spannableStringBuilder.append(HtmlCompat.fromHtml(context.getString(StringIds.device_detail_history_emergency_call_family_alert_message, new Object[]{deviceName, emergencyCallLabel}), 0));
                    int highlightStart = spannableStringBuilder.toString().lastIndexOf(emergencyCallLabel);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, ColorIds.alert_highlight)), highlightStart, emergencyCallLabel.length() + highlightStart, 33);
                } else if (action == EmergencyCallAction.Delete) {
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_emergency_call_cleared_family_alert_message, new Object[]{historyItemEntry.getProfileName2(), historyItemEntry.getProfileName()}, 0, spannableStringBuilder);
                }
                return spannableStringBuilder;
            }
            case GeofenceEvent: {
                deviceName = getDeviceLabel(context, historyItemEntry, shouldShowProfile);
                GeofenceEvent geofenceEvent = (GeofenceEvent) familyEvent.getData();
                // Any type other than IN is rendered with the left-zone template.
                if (geofenceEvent.getType() == GeofenceEventType.IN) {
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_arrived_zone, new Object[]{deviceName, geofenceEvent.getGeofenceName()}, 0, spannableStringBuilder);
                } else {
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_left_zone, new Object[]{deviceName, geofenceEvent.getGeofenceName()}, 0, spannableStringBuilder);
                }
                return spannableStringBuilder;
            }
            // This branch ignores the device label; all text comes from the alert's own name,
            // address and location. The inner switch throws if the alert type is null.
            case ScheduledAlert: {
                ScheduledAlert scheduledAlert = (ScheduledAlert) familyEvent.getData();
                switch (scheduledAlert.getType()) {
                    case NotAvailable: {
                        int textRes = StringIds.device_detail_scheduled_alert_not_available_text;
                        // The arguments are, in order: alert name, location date, location time,
                        // accuracy text, and address.
                        Object[] formatArgs = new Object[5];
                        formatArgs[0] = scheduledAlert.getName();
                        // Boxed so that a missing location yields null rather than a number, which
                        // selects the empty date below.
                        Long locationTime = scheduledAlert.getLocation() == null ? null : scheduledAlert.getLocation().getTime();
                        String formattedDate;
                        if (locationTime != null) {
                            // Uses the default locale and time zone, so a fix taken on 5 March
                            // renders as "03-05".
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
                            long longValue = locationTime.longValue();
                            Date date = new Date(longValue);
                            formattedDate = simpleDateFormat.format(date);
                        } else {
                            formattedDate = "";
                        }
                        formatArgs[1] = formattedDate;
                        formatArgs[2] = scheduledAlert.getLocation() == null ? "" : DateTimeFormatter2.formatTime(scheduledAlert.getLocation().getTime(), context);
                        Location location = scheduledAlert.getLocation();
                        // Without a location, the accuracy slot gets the location-not-available
                        // text instead of a formatted accuracy.
                        formatArgs[3] = location == null ? context.getString(StringIds.device_detail_scheduled_alert_location_not_available) : BaseLocationService.formatAccuracy(context, location.getAccuracy());
                        formatArgs[4] = scheduledAlert.getAddress();
                        FormattedTextAppender.appendFormatted(context, textRes, formatArgs, 0, spannableStringBuilder);
                        break;
                    }
                    case Available: {
                        int textRes = StringIds.device_detail_scheduled_alert_available_text;
                        // Unlike NotAvailable, the time shown comes from the alert's own time, not
                        // from the location fix, and no date is shown.
                        Object[] formatArgs = new Object[4];
                        formatArgs[0] = DateTimeFormatter2.formatLocalTime(scheduledAlert.getTime(), context);
                        formatArgs[1] = scheduledAlert.getName();
                        Location location = scheduledAlert.getLocation();
                        formatArgs[2] = location == null ? context.getString(StringIds.device_detail_scheduled_alert_location_not_available) : BaseLocationService.formatAccuracy(context, location.getAccuracy());
                        formatArgs[3] = scheduledAlert.getAddress();
                        FormattedTextAppender.appendFormatted(context, textRes, formatArgs, 0, spannableStringBuilder);
                        break;
                    }
                    case NoLocation:
                        FormattedTextAppender.appendFormatted(context, StringIds.device_detail_scheduled_alert_no_location_text, new Object[]{scheduledAlert.getName()}, 0, spannableStringBuilder);
                        break;
                    // Any other alert type appends only the plain location-not-available text,
                    // with no template.
                    default:
                        spannableStringBuilder.append(context.getString(StringIds.device_detail_scheduled_alert_location_not_available));
                        break;
                }
                return spannableStringBuilder;
            }
            case CheckInEvent: {
                CheckInEvent checkInEvent = (CheckInEvent) familyEvent.getData();
                deviceName = getDeviceLabel(context, historyItemEntry, shouldShowProfile);
                // Same null-or-empty address rule as the waypoint branch.
                if (TextUtils.isEmpty(checkInEvent.getAddress())) {
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_checked_in_no_address, new Object[]{deviceName}, 0, spannableStringBuilder);
                } else {
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_checked_in, new Object[]{deviceName, checkInEvent.getAddress()}, 0, spannableStringBuilder);
                }
                return spannableStringBuilder;
            }
            case LightSensorStateChanged: {
                LightSensorStateChanged lightSensorStateChanged = (LightSensorStateChanged) familyEvent.getData();
                // A null state leaves the text empty. Bright maps to the bright text and any other
                // state to dark.
                if (lightSensorStateChanged.getState() != null) {
                    String deviceTypeName = context.getString(deviceStateManager.getDeviceTypeName(deviceType));
                    LightSensorState lightSensorState = lightSensorStateChanged.getState();
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_light_sensor, new Object[]{deviceName, deviceTypeName, context.getString(lightSensorState == LightSensorState.Bright ? StringIds.light_sensor_state_bright : StringIds.light_sensor_state_dark)}, 0, spannableStringBuilder);
                }
                return spannableStringBuilder;
            }
            case BatteryStateChanged: {
                BatteryStateChanged batteryStateChanged = (BatteryStateChanged) familyEvent.getData();
                if (batteryStateChanged.getState() != null) {
                    String deviceTypeName = context.getString(deviceStateManager.getDeviceTypeName(deviceType));
                    BatteryState state = batteryStateChanged.getState();
                    int stateRes;
                    // The default label sits first but only catches states not listed, which map
                    // to the unknown text. A null state never reaches this switch because of the
                    // check above.
                    switch (state) {
                        default:
                            stateRes = StringIds.battery_state_unknown;
                            break;
                        case NotInstalled:
                            stateRes = StringIds.battery_state_not_installed;
                            break;
                        case LowBattery:
                            stateRes = StringIds.battery_state_low_battery;
                            break;
                        case Damaged:
                            stateRes = StringIds.battery_state_damaged;
                            break;
                        case ChargeComplete:
                            stateRes = StringIds.battery_state_charge_complete;
                            break;
                        case Charging:
                            stateRes = StringIds.battery_state_charging;
                            break;
                        case Normal:
                            stateRes = StringIds.battery_state_normal;
                            break;
                    }
                    String stateName = context.getString(stateRes);
                    spannableStringBuilder.append(HtmlCompat.fromHtml(context.getString(StringIds.device_detail_history_battery, new Object[]{deviceName, deviceTypeName, stateName}), 0));
                    // The percentage is added after a space only when a level is present. It uses
                    // plain getString, so it gets no HTML parsing.
                    if (batteryStateChanged.getLevel() != null) {
                        spannableStringBuilder.append(' ').append(context.getString(StringIds.device_detail_history_battery_percentage, new Object[]{batteryStateChanged.getLevel()}));
                    }
                }
                return spannableStringBuilder;
            }
            case BatteryLevelLow: {
                BatteryLevelLow batteryLevelLow = (BatteryLevelLow) familyEvent.getData();
                // This label ignores shouldShowProfile. A profile with more than one device gives
                // profile plus device name, for example 2 devices gives both names. Otherwise only
                // the profile name is used.
                String entryDeviceName = historyItemEntry.getDeviceName();
                String profileName = historyItemEntry.getProfileName();
                if (historyItemEntry.getProfileNumberOfDevices() > 1) {
                    deviceName = context.getString(StringIds.device_detail_history_battery_event_profile_name, new Object[]{profileName, entryDeviceName});
                } else {
                    deviceName = context.getString(StringIds.device_detail_history_battery_event_only_profile_name, new Object[]{profileName});
                }
                spannableStringBuilder.append(HtmlCompat.fromHtml(context.getString(StringIds.device_detail_history_battery_level_low, new Object[]{deviceName}), 0));
                // A level of 0 omits the percentage suffix.
                if (batteryLevelLow.getLevel() != 0) {
                    // append returns the same builder, so the percentage lands directly after the
                    // space in the main text.
                    SpannableStringBuilder percentageBuilder = spannableStringBuilder.append(' ');
                    FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_battery_percentage, new Object[]{batteryLevelLow.getLevel()}, 0, percentageBuilder);
                }
                return spannableStringBuilder;
            }
            case CollisionEvent: {
                Collision collision = (Collision) familyEvent.getData();
                // A null collision payload returns the empty builder.
                if (collision != null) {
                    deviceName = getDeviceLabel(context, historyItemEntry, shouldShowProfile);
                    String address = collision.getAddress();
                    // An empty or null address is replaced with the unknown-address text, so the
                    // template always receives an address.
                    if (TextUtils.isEmpty(address)) {
                        address = context.getString(StringIds.device_detail_history_collision_unknown_address);
                    }
                    String occupantName = null;
                    // Only Driver and Passenger add an occupant name. Any other occupant type, or
                    // null, uses the template without one.
                    if (collision.getOccupantType() == OccupantType.Driver) {
                        occupantName = context.getString(StringIds.occupant_type_driver_name);
                    } else if (collision.getOccupantType() == OccupantType.Passenger) {
                        occupantName = context.getString(StringIds.occupant_type_passenger_name);
                    }
                    if (occupantName == null) {
                        FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_collision, new Object[]{address, deviceName}, 0, spannableStringBuilder);
                    } else {
                        FormattedTextAppender.appendFormatted(context, StringIds.device_detail_history_collision_for_occupant, new Object[]{address, deviceName, occupantName}, 0, spannableStringBuilder);
                    }
                    // The highlighted part is the detected substring, located by its last
                    // occurrence as in the SOS branch.
                    String detectedLabel = context.getString(StringIds.device_detail_history_collision_detected_substring);
                    int highlightStart = spannableStringBuilder.toString().lastIndexOf(detectedLabel);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, ColorIds.alert_highlight)), highlightStart, detectedLabel.length() + highlightStart, 33);
                }
                return spannableStringBuilder;
            }
        }
    }

    /**
     * Without shouldShowProfile the raw device name is returned. With it, a profile owning more
     * than one device gets both names joined by a template. For example, with 3 devices the result
     * is the profile and device names combined; with 1 device it is the profile name alone.
     */
    public static String getDeviceLabel(Context context, HistoryItemEntry historyItemEntry, boolean shouldShowProfile) {
        String deviceName = historyItemEntry.getDeviceName();
        String profileName = historyItemEntry.getProfileName();
        return shouldShowProfile ? historyItemEntry.getProfileNumberOfDevices() > 1 ? context.getString(StringIds.device_detail_history_arrived_zone_name, new Object[]{profileName, deviceName}) : profileName : deviceName;
    }
}
