/*
 * Collects every reason trip recording cannot start: airplane mode, country, user start and trial
 * dates, server and client switches, fleet duty, detector-specific Bluetooth, standby, battery and
 * power-save checks, background restriction and authentication. The shared instance gathers its
 * helper singletons once at construction, while configuration and user state are read from the
 * environment on each call. Recording counts as enabled exactly when the list comes back empty.
 */
package com.talvario.sdk;

import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.NonStartReasons;
import com.talvario.sdk.util.BatteryOptimizationUtils;
import com.talvario.sdk.util.TagUtils;

import java.util.ArrayList;
import java.util.List;

public class NonStartManager {

    /**
     * Built once by get from the first environment passed; environments given to later calls are
     * ignored.
     */
    private static NonStartManager instance;
    private final CoreEnv env;
    private final BatteryMonitor batteryMonitor;
    private final StandbyModeManager standbyModeManager;
    private final AirplaneModeChecker airplaneModeChecker;
    private final FleetScheduleManager fleetScheduleManager;
    private final CountryValidator countryValidator;

    public NonStartManager(CoreEnv env) {
        this.env = env;
        batteryMonitor = BatteryMonitor.get(env.getContext());
        standbyModeManager = StandbyModeManager.get(env.getContext());
        airplaneModeChecker = new AirplaneModeChecker(env.getContext());
        fleetScheduleManager = FleetScheduleManager.get(env.getContext());
        countryValidator = CountryValidator.get(env);
    }

    public static synchronized NonStartManager get(CoreEnv env) {

        if (instance == null) {
            instance = new NonStartManager(env);
        }
        return instance;
    }

    /**
     * Every check runs independently in a fixed order, so several reasons can be returned together
     * and the list order follows the checks below; a new list is built on each call.
     */
    public List<NonStartReasons> getNonStartReasons() {
        Configuration configuration = env.getConfiguration();
        UserManager userManager = env.getUserManager();
        ArrayList<NonStartReasons> reasons = new ArrayList<>();

        if (airplaneModeChecker.isAirplaneModeOn()) {
            reasons.add(NonStartReasons.AIRPLANE_MODE);
        }
        if (!countryValidator.isCountryValid()) {
            reasons.add(NonStartReasons.INVALID_COUNTRY);
        }
        if (!userManager.isAfterStartRecordingDate()) {
            reasons.add(NonStartReasons.USER_BEFORE_START_RECORDING_DATE);
        }
        // A trial with 0 days remaining already counts as expired, as does any negative count.
        if (userManager.getDaysRemainingInTrial() <= 0) {
            reasons.add(NonStartReasons.USER_AFTER_EXPIRED_DATE);
        }
        if (!configuration.isDriveDetectionAllowedByServer()) {
            reasons.add(NonStartReasons.REMOTE_DRIVE_DETECTOR_DISABLED);
        }
        if (!configuration.isDriveDetectionAllowedByClient()) {
            reasons.add(NonStartReasons.USER_DRIVE_DETECTION_DISABLED);
        }
        // Off-duty matters only for fleet users; the schedule is not consulted otherwise because
        // the condition short-circuits.
        if (configuration.isFleetUser() && (fleetScheduleManager.isOffDuty())) {
            reasons.add(NonStartReasons.FLEET_OFF_DUTY);
        }

        // Only TAG and PHONE_ONLY add detector-specific checks; any other detector value passes
        // the switch with none.
        switch (configuration.getActiveDriveDetector()) {
            case TAG: {
                if (!TagUtils.isBtEnabled(env.getContext())) {
                    reasons.add(NonStartReasons.BT_DISABLED);
                }
                if (!TagUtils.hasTagBluetoothPermissions(env.getContext())) {
                    reasons.add(NonStartReasons.BT_PERMISSION);
                }
                break;
            }
            case PHONE_ONLY: {
                if (standbyModeManager.isInStandby()) {
                    reasons.add(NonStartReasons.STANDBY_ENABLED);
                }
                // A false result from the level check is reported as low battery.
                if (!batteryMonitor.checkBatteryLevel(true)) {
                    reasons.add(NonStartReasons.LOW_BATTERY);
                }
                if (BatteryOptimizationUtils.isInPowerSave(env.getContext())) {
                    reasons.add(NonStartReasons.POWER_SAVE);
                }
                break;
            }
        }
        // A null result means the restriction state is unknown and is treated as not restricted.
        Boolean isBackgroundRestricted = BatteryOptimizationUtils.isBackgroundRestricted(env.getContext());
        if (isBackgroundRestricted != null && isBackgroundRestricted) {
            reasons.add(NonStartReasons.BACKGROUND_RESTRICTED);
        }

        if (!userManager.isAuthenticated()) {
            reasons.add(NonStartReasons.NOAUTH);
        }
        return reasons;
    }

    /**
     * Rebuilds the full reason list only to test whether it is empty.
     */
    public boolean isTripRecordingEnabled() {
        return getNonStartReasons().isEmpty();
    }
}
