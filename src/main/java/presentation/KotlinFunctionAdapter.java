/*
 * A single Kotlin Function1 whose kind decides both the type target is cast to and the callback
 * that runs, so kind and target must be created in matching pairs or invoke throws
 * ClassCastException. Kinds 0 to 3 handle dialog buttons for the sync, main, safe-zone and
 * battery-prompt code and return null. Kinds 4 and 5 apply an alarm or handle a skip click in
 * fragments and return Unit. Any other kind treats target as a message string and configures the
 * dialog it receives, returning that dialog.
 */
package presentation;

import android.view.View;

import app.alarmedit.AlarmAddEditFragment;
import app.profile.settings.ProfileCreateFragment;
import app.resources4.StringIds;

import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;
import com.dallenia.safepath.family.core.data.model.Alarm;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.LegalDocument;

import dialogs.BatteryOptimizationPrompt;

import java.time.format.DateTimeFormatter;
import java.util.List;

public final class KotlinFunctionAdapter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public KotlinFunctionAdapter(final Object obj, final int i10) {
        kind = i10;
        target = obj;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch(kind) {
            case 0: {
                final SyncActivity syncActivity = (SyncActivity) target;
                final com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) obj;
                // Sync continues only for a provisioned device with at least one legal document; a
                // null list, an empty list or an unprovisioned device finishes the screen instead.
                if (syncActivity.deviceService.isProvisioned()) {
                    final List<LegalDocument> list = syncActivity.legalDocuments;
                    if (list != null && !list.isEmpty()) {
                        syncActivity.startSync();
                        return null;
                    }
                }
                syncActivity.finish();
                return null;
            }
            case 1: {
                final MainActivity mainActivity = (MainActivity) target;
                final com.afollestad.materialdialogs.MaterialDialog dialog2 = (com.afollestad.materialdialogs.MaterialDialog) obj;
                mainActivity.toggleInternetPause(true);
                return null;
            }
            case 2: {
                final SafeZoneManagementActivity safeZoneManagementActivity = (SafeZoneManagementActivity) target;
                final com.afollestad.materialdialogs.MaterialDialog dialog3 = (com.afollestad.materialdialogs.MaterialDialog) obj;
                // With an existing geofence the zone is saved directly. Otherwise one is built
                // from the input, and the screen navigates back with it only when it validates; an
                // invalid geofence leaves the screen as it is.
                boolean b = safeZoneManagementActivity.safeZoneLocator.hasGeofence();
                if (b) {
                    safeZoneManagementActivity.saveSafeZone();
                } else {
                    final Geofence buildGeofenceFromInput = safeZoneManagementActivity.buildGeofenceFromInput();
                    if (safeZoneManagementActivity.validateGeofence(buildGeofenceFromInput)) {
                        safeZoneManagementActivity.navigateBack(buildGeofenceFromInput);
                    }
                }
                return null;
            }
            case 3: {
                final BatteryOptimizationPrompt batteryOptimizationPrompt = (BatteryOptimizationPrompt) target;
                final com.afollestad.materialdialogs.MaterialDialog dialog4 = (com.afollestad.materialdialogs.MaterialDialog) obj;
                // No other action follows the logged event.
                batteryOptimizationPrompt.tracker.logEvent("NeverIgnoreBatteryOptimizationsCancelBtn");
                return null;
            }
            case 4: {
                final AlarmAddEditFragment alarmAddEditFragment = (AlarmAddEditFragment) target;
                final Alarm alarm = (Alarm) obj;
                final DateTimeFormatter dateTimeFormatter = AlarmAddEditFragment.TIME_12_FORMAT;
                alarmAddEditFragment.applyToAlarm(alarm);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                final ProfileCreateFragment profileCreateFragment = (ProfileCreateFragment) target;
                final View view = (View) obj;
                final ProfileCreateFragment.ProfileCreateListener listener = profileCreateFragment.mListener;
                // The listener may be null; the skip click then has no effect.
                if (listener != null) {
                    listener.onSkip();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final String s = (String) target;
                final com.afollestad.materialdialogs.MaterialDialog dialog5 = (com.afollestad.materialdialogs.MaterialDialog) obj;
                // Title and button text come from string ids, while the target string becomes the
                // message body.
                dialog5.title(StringIds.username_password_provision_pairing_error_title, null);
                dialog5.message(null, s, null);
                dialog5.positiveButton(StringIds.ok, null, null);
                return dialog5;
            }
        }
    }
}
