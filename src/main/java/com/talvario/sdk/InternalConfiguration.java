/*
 * Gives typed access, with defaults, to SDK settings kept in two SharedPreferences stores:
 * component names come from the persisted store, and every other setting comes from the first. One
 * process-wide instance is built by get(Context); the no-argument get() only returns it and throws
 * if it has not been built yet. Most numeric getters pass their key and both a numeric and a
 * textual default to Sp helpers. A few clamp or convert the result, for example from seconds to
 * milliseconds. The S3 endpoint, bucket name and queue address are built from the stored region
 * and token on every call.
 */
package com.talvario.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.sdk.clog.LogFormat;
import com.talvario.sdk.internal.types.CrashDetectorAppNotificationPolicy;
import com.talvario.sdk.internal.types.CrashDetectorSimultaneousCrashesPolicy;
import com.talvario.sdk.util.Sp;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class InternalConfiguration 
{
	/**
	 * Source of every setting here except component names.
	 */
	private final SharedPreferences prefs;
	/**
	 * Read only by getComponentName.
	 */
	private final SharedPreferences persistedPrefs;

	public InternalConfiguration(SharedPreferences prefs, SharedPreferences persistedPrefs)
	{
		this.prefs = prefs;
		this.persistedPrefs = persistedPrefs;
	}
	
	/**
	 * Single instance; both static get methods synchronize on the class, so it is created at most
	 * once.
	 */
	private static InternalConfiguration instance;

	/**
	 * The context matters only on the first call; later calls return the existing instance
	 * whatever context they pass.
	 */
	public synchronized static InternalConfiguration get(Context appContext)
	{
		if (instance == null) {
			instance = new InternalConfiguration(Sp.get(appContext), Sp.getPersisted(appContext));
		}
		return instance;
	}

	public synchronized static InternalConfiguration get()
	{
		if (instance == null) {
			// Thrown whenever this runs before get(Context) has created the instance.
			throw new IllegalArgumentException("Must use get(Context) at least once before using this method.");
		}
		return instance;
	}

	/**
	 * Reads the class name from shortName + "_CLASS" and the package from shortName + "_PACKAGE";
	 * if either is missing it returns null, logging an error only for
	 * AppConfiguration.REQUIRED_COMPONENT.
	 */
	public ComponentName getComponentName(String shortName) {
		String cls = persistedPrefs.getString(shortName + "_CLASS", null);
		String pkg = persistedPrefs.getString(shortName + "_PACKAGE", null);
		if (cls == null || pkg == null) {

			if (AppConfiguration.REQUIRED_COMPONENT.equals(shortName))
			{
				CLog.e("InternalConfiguration", "getComponentName " + shortName + " returning null. " + pkg + "/" + cls);
			}

			return null;
		}
		return new ComponentName(pkg, cls);
	}

	public String getAwsRegion() {
		// Falls back to AppConfiguration's default region; a null result is logged as a warning
		// and still returned.
		String tmp = prefs.getString("aws_region", AppConfiguration.PREF_AWS_REGION_DEFAULT);
		if (tmp == null)
		{
			CLog.w("InternalConfiguration", "Attempt to retrieve AWS region before shared preference was set.");
		}

		return tmp;
	}

	public CrashDetectorAppNotificationPolicy getCrashDetectorClientNotificationPolicy() {
		try
		{
			// valueOf needs the exact constant name, so a stored value with other spelling or case
			// throws and yields backend_verified_only.
			return CrashDetectorAppNotificationPolicy.valueOf(prefs.getString("crash_detector_app_notification_policy", "backend_verified_only"));
		}
        catch (IllegalArgumentException ex)
        {
          return CrashDetectorAppNotificationPolicy.backend_verified_only;
        }
    }

	public CrashDetectorSimultaneousCrashesPolicy getCrashDetectorSimultaneousCrashesPolicy() {
		try
        {
          // Same pattern; an unknown stored name yields suppress_phone_impacts.
          return CrashDetectorSimultaneousCrashesPolicy.valueOf(prefs.getString("phone_impact_behavior_in_tag_mode", "suppress_phone_impacts"));
        }
        catch (IllegalArgumentException ex)
        {
          return CrashDetectorSimultaneousCrashesPolicy.suppress_phone_impacts;
        }
    }
	
	public String getNotificationQueueName() {
		// Built on every call from the current region and token, so it follows changes to either
		// preference.
		return "https://sqs." + getAwsRegion() + ".amazonaws.com/" + "YOUR_AWS_ACCOUNT_ID" + "/in-" + getAwsToken() + "-mobile-uploads";
	}

	public int getPhoneImpactBufferHistorySeconds() {
		// Both defaults mean 35 seconds, one given as a number and one as text.
		return Sp.getPreferenceAsPositiveInteger(
				prefs,
				Integer.parseInt("35"),
				"phone_impact_buffer_history_seconds",
				"35");
	}

	public LogFormat getRequestedDeviceLogFormat() {
		String f = prefs.getString("device_log_format", "raw");
		try {
			// Upper-casing with Locale.US keeps the device locale from changing letters before the
			// enum match, so "raw" becomes RAW. Any failure, including an unknown name, yields
			// RAW.
			return LogFormat.valueOf(f.toUpperCase(Locale.US));
		} catch (Exception e) {
			CLog.e("InternalConfiguration", "Failed to parse device_log_format");
			return LogFormat.RAW;
		}
	}

	public String getS3endpoint() {
		String ep = "s3.amazonaws.com";
		// Only us-east-1 uses the host without a region. Any other region r gives "s3-" + r, so
		// "eu-west-1" becomes s3-eu-west-1.amazonaws.com.
		if (!"us-east-1".equals(getAwsRegion())) {
			ep = "s3-" + getAwsRegion() + ".amazonaws.com";
		}
		return ep;
	}

	public int getTagImpactBufferHistorySeconds() {
		return Sp.getPreferenceAsPositiveInteger(
				prefs,
				Integer.parseInt("35"),
				"tag_impact_buffer_history_seconds",
				"35");
	}

	public String getUploadsBucketName() {
		// Built from the token, so the default token "prod" gives example-prod-mobile-uploads.
		return "example-" + getAwsToken() + "-mobile-uploads";
	}

	/**
	 * Determines if Bluetooth Auto Mode is enabled in the app's settings
	 *
	 * @return true if Bluetooth Auto Mode is enabled, otherwise false.
	 */
	public boolean isBtAutoEnabled() {
		// Like the other boolean getters, this reads prefs with its default taken from
		// AppConfiguration.
		return prefs.getBoolean("enable_bt_auto", AppConfiguration.PREF_ENABLE_BT_AUTO_MODE_DEFAULT);
	}

	/**
	 * Determines if Docked Auto Mode is enabled in the app's settings
	 *
	 * @return true if Docked Auto Mode is enabled, otherwise false.
	 */
	public boolean isDockedAutoEnabled() {
		return prefs.getBoolean("enable_docked_auto", AppConfiguration.PREF_ENABLE_DOCKED_AUTO_MODE_DEFAULT);
	}

	public boolean isFetchFirmwareTracesToDeviceLogs() {
		return prefs.getBoolean("tag_traces_to_device_logs", AppConfiguration.PREF_TAG_TRACES_TO_DEVICE_LOGS_DEFAULT);
	}

	public boolean isFetchFirmwareTracesToTicks() {
		return prefs.getBoolean("tag_traces_to_ticks", AppConfiguration.PREF_TAG_TRACES_TO_TICKS_DEFAULT);
	}

	public boolean isIgnoringLateGattDisconnect() {
		return prefs.getBoolean("ignore_late_gatt_disconnect", AppConfiguration.PREF_IGNORE_LATE_GATT_DISCONNECT_DEFAULT);
	}

	public boolean isImpactAlertEnabled() {
		return prefs.getBoolean("enable_impact_alert", AppConfiguration.PREF_ENABLE_IMPACT_ALERT_DEFAULT);
	}

	public boolean isImpactAlertReportTicksMode() {
		// Read through Sp's boolean helper instead of prefs.getBoolean directly.
		return Sp.getBooleanPreference(
				prefs,
				"use_filterengine_impact_data",
				AppConfiguration.PREF_USE_FILTERENGINE_IMPACT_DATA_DEFAULT);
	}

	public boolean isPhoneOnlyLiveTrackingEnabled() {
		return prefs.getBoolean("enable_phone_only_tracking", AppConfiguration.PREF_ENABLE_PHONE_ONLY_LIVE_TRACKING_DEFAULT);
	}

	public boolean isTagLiveTrackingEnabled() {
		return prefs.getBoolean("enable_post_tag_location", AppConfiguration.PREF_ENABLE_POST_TAG_LOCATION_DEFAULT);
	}

	public boolean onlyUploadViaProxy() {
		return prefs.getBoolean("upload_via_proxy_only", AppConfiguration.PREF_PROXY_UPLOAD_ONLY_DEFAULT);
	}

	public boolean isPhoneImpactServerNotificationEnabled() {
		return Sp.getBooleanPreference(
				prefs,
				"phone_impact_server_notification_enabled",
				AppConfiguration.PREF_PHONE_IMPACT_SERVER_NOTIFICATION_ENABLED_DEFAULT);
	}

	/** The server's stillness-detector switch, read as AppConfiguration reads it (on unless the server turned it off). */
	public boolean isStillnessDetectorEnabled() {
		return prefs.getBoolean("server_stillness_detector_enabled", true);
	}

	public boolean isFeatureDisabled()
	{
		// Constant false; no preference is read.
		return false;
	}
	

	public boolean areAutomaticLocationUpdatesEnabled() {
		// True only for a positive post period, so the default -1, and any zero or negative value,
		// turn updates off.
		return getAutomaticLocationPostDelayPeriod() > 0;
	}

	public int getBtScanBgServiceMaxApiLevel() {
		return Sp.getPreferenceAsPositiveInteger(
				prefs,
				23,
				"bt_scan_bg_service_max_api_level",
				"23");
	}

	public long getPushDriveStartTickFrequencyMs() {
		// Stored in seconds. Positive values below 30 are raised to 30 and then turned into
		// milliseconds: 10 gives 30000 and 45 gives 45000. Zero or negative values are not
		// clamped, so 0 gives 0 and -2 gives -2000.
		long v = Sp.getPreferenceAsLong(prefs, 30L, "push_drive_start_tick_frequency_seconds", "30");
		if (v > 0 && v < 30L) {
			v = 30L;
		}
		return v * 1000;
	}

	public long getDriveDetectorStartMonitorGpsCheckDuration() {
		return Sp.getPreferenceAsLong(
				prefs,
				60000L,
				"drive_detector_startmonitor_gps_checkdur",
				"60000");
	}

	public long getMaxDelayBetweenFailedTagConnectionsMs() {
		// Default 10000 ms, ten seconds.
		return Sp.getPreferenceAsLong(
				prefs,
				10000L,
				"max_delay_between_failed_tag_connections_ms",
				"10000");
	}

	public long getMaxSecondsNetworkCanBeBlocked() {
		// Default 120, two minutes if read as seconds as the key says.
		return Sp.getPreferenceAsLong(
				prefs,
				120L,
				"max_seconds_network_can_be_blocked",
				"120");
	}

	public long getMemoryUsageLogIntervalMs() {
		// Seconds turned into milliseconds, with negatives forced to 0, so both the default 0 and
		// -5 give 0.
		long v = Sp.getPreferenceAsLong(prefs, 0L, "memory_usage_log_interval_sec", "0");
		if (v < 0L) v = 0;
		return v * 1000;
	}

	public long getAutomaticLocationPostDelayPeriod() {
		// The default -1 leaves automatic location updates off; see
		// areAutomaticLocationUpdatesEnabled.
		return Sp.getPreferenceAsLong(prefs, -1L, "automatic_location_post_period_ms", "-1");
	}

	public String getAwsToken() {
		// Defaults to "prod" and feeds the bucket and queue names.
		return prefs.getString("aws_token", "prod");
	}

	public long getGeminiDriveStatePollPeriodMs() {
		return Sp.getPreferenceAsLong(prefs, 5000L, "drive_state_poll_period_ms", "5000");
	}

	public int getGpsFailureCoveragePct() {
		return Sp.getPreferenceAsPositiveInteger(
				prefs,
				50,
				"gps_failure_coverage_pct",
				"50");
	}

	public int getGpsFailureMinTripDurationSec() {
		return Sp.getPreferenceAsPositiveInteger(
				prefs,
				240,
				"gps_failure_min_trip_duration_sec",
				"240");
	}

	public long getImpactAlertLifespan() {
		// Fixed at 300000 ms, five minutes; no preference is read.
		return 300000L;
	}

	public int getImpactTimerExtensionSeconds() {
		return Sp.getPreferenceAsPositiveInteger(
				prefs,
				120,
				"impact_timer_extension_seconds",
				"120");
	}

	public long getMaxAppForegroundElapsed() {
		// Default 86400000 ms, 24 hours.
		return Sp.getPreferenceAsLong(
				prefs,
				86400000L,
				"max_app_foreground_elapsed",
				"86400000");
	}

	public long getMaxForceTickUploadAge() {
		// Default 259200000 ms, 72 hours.
		return Sp.getPreferenceAsLong(prefs, 259200000L, "json_stream_max_age_force_upload", "259200000");
	}

	public int getMaxRetainedDeviceEvents() {
		// Uses Sp's plain integer helper, not the positive-integer one used by several other
		// getters.
		return Sp.getPreferenceAsInteger(
				prefs,
				1000,
				"max_retained_device_events",
				"1000");
	}

	public long getMaxTickUploadFileSize() {
		return Sp.getPreferenceAsLong(prefs, 65536L, "json_stream_max_file_size", "65536");
	}

	public long getPanicAlertDurationMs() {
		// Default 300000 ms, five minutes.
		return Sp.getPreferenceAsLong(
				prefs,
				300000L,
				"panic_button_alarm_period",
				"300000");
	}

	public long getSafetyManagerDelayBtCabinImageFetchSeconds() {
		return Sp.getPreferenceAsLong(
				prefs,
				0L,
				"safety_manager_delay_bt_cabin_image_fetch_seconds",
				"0");
	}

	public int getSafetyManagerOTAChunkSizeInBytes() {
		// Default 131072 bytes, 128 KiB.
		return Sp.getPreferenceAsInteger(
				prefs, 
				131072,
				"safety_manager_ota_chunk_size_in_bytes",
				"131072");
	}

	public String getSafetyManagerSSHCommand() {
		// Returns null when unset, so callers must treat null as not configured.
		return prefs.getString("safety_manager_ssh_command", null); //we don't have a default
	}

	public String getSafetyManagerSSHPrivateKey() {
		// Unlike the SSH command, an unset key yields an empty string, not null.
		return prefs.getString("nolog_safety_manager_ssh_private_key", "");
	}

	public long getSafetyManagerVideoNoDataDelaySeconds() {
		// Stored in seconds and multiplied by 1000, so the default 1 is returned as 1000
		// milliseconds.
		long v = Sp.getPreferenceAsLong(
				prefs,
				1L,
				"safety_manager_tag_wifi_get_video_no_data_delay_seconds",
				"1");
		return v*1000;
	}

	public long getSafetyManagerVideoTimeoutMs() {
		// Same seconds-to-milliseconds conversion; the default 5 gives 5000.
		return Sp.getPreferenceAsLong(
				prefs,
				5L,
				"safety_manager_tag_wifi_get_video_timeout_seconds",
				"5") * 1000;
	}

	public String getSafetyManagerWiFiCabinImagePath() {
		return prefs.getString("safety_manager_tag_wifi_get_cabin_image_path", "cabin-image");
	}

	public String getSafetyManagerWiFiSsid() {
		return prefs.getString("safety_manager_tag_wifi_ssid", "bluebell");
	}

	public long getTagActivationScanningTimeoutSec() {
		return Sp.getPreferenceAsLong(
				prefs,
				8L,
				"tag_activation_scanning_timeout_seconds",
				"8");
	}

	public int getTagBlacklistTimeGeneralFailureSeconds() {
		// The two defaults differ here, 0 as a number and "60" as text; which one takes effect
		// depends on Sp.
		return Sp.getPreferenceAsPositiveInteger(
				prefs,
				0,
				"tag_black_list_time_for_general_failure_seconds",
				"60");
	}

	public int getTagBlacklistTimeServerRejectionSeconds() {
		// Defaults also differ here, 0 as a number and "300" as text.
		return Sp.getPreferenceAsPositiveInteger(
				prefs,
				0,
				"tag_black_list_time_for_server_rejection_seconds",
				"300");
	}

	public long getTagConnectionDelayLowBatteryOrNoLocation() {
		return Sp.getPreferenceAsLong(
				prefs,
				0L,
				"tag_conn_delay_no_location_or_low_battery_millis",
				"0");
	}

	public long getTagConnectionDelayNotOnPolicy() {
		return Sp.getPreferenceAsLong(
				prefs,
				0L,
				"tag_conn_delay_not_on_policy_millis",
				"0");
	}

	public long getTagConnectionDelayPrimaryDriver() {
		return Sp.getPreferenceAsLong(
				prefs,
				0L,
				"tag_conn_delay_primary_driver_millis",
				"0");
	}

	public long getTagConnectionDelayResetMillis() {
		// Default 120000 ms, two minutes.
		return Sp.getPreferenceAsLong(
				prefs,
				120000L,
				"tag_conn_delay_reset_millis",
				"120000");
	}

	public long getTagConnectionDelaySecondaryDriver() {
		return Sp.getPreferenceAsLong(
				prefs,
				0L,
				"tag_conn_delay_secondary_driver_millis",
				"0");
	}

	public long getTagKeepAlivePeriod() {
		return Sp.getPreferenceAsLong(
				prefs, 
				60000L,
				"tag_keep_alive_period",
				"60000");
	}

	public int getMinFailureCountToBlockNetwork() {
		return Sp.getPreferenceAsInteger(
				prefs, 
				10,
				"min_failure_count_to_block_network",
				"10");
	}

	public boolean hasBackgroundServiceLimits()
	{
		// Constant true; no preference is read.
		return true;
	}

	public long getPassiveBurstDurationMs() {
		// Both defaults equal two minutes: TimeUnit gives 120000 ms, matching the text "120000".
		return Sp.getPreferenceAsLong(
				prefs, 
				TimeUnit.MINUTES.toMillis(2L), 
				"passive_burst_duration_ms",
				"120000");
	}

	public boolean isAllowCallStateMonitoring() {
		return prefs.getBoolean("allow_call_state_monitoring", AppConfiguration.PREF_ALLOW_CALL_STATE_MONITORING_DEFAULT);
	}

	public boolean isDeleteTripAfterUpload() {
		return prefs.getBoolean("set_trips_to_delete_after_upload", AppConfiguration.PREF_IS_DELETE_TRIP_AFTER_UPLOAD_DEFAULT);
	}

	public boolean isFullHttpBodyLoggingEnabled() {
		return prefs.getBoolean("log_full_http_request_and_response_body", AppConfiguration.PREF_LOG_FULL_HTTP_REQUEST_RESPONSE_BODY_DEFAULT);
	}

	public boolean isFullHttpHeaderLoggingEnabled() {
		return prefs.getBoolean("log_full_http_request_headers", AppConfiguration.PREF_LOG_FULL_HTTP_REQUEST_HEADERS_DEFAULT);
	}

	public boolean isS3DownloadEnabled() {
		return prefs.getBoolean("s3_download_trip_results", AppConfiguration.PREF_ENABLE_S3_DOWNLOAD_RESULT_DEFAULT);
	}

	public boolean isStoringLocationLocallyEnabled() {
		return prefs.getBoolean("store_location_locally", AppConfiguration.PREF_STORE_LOCATION_LOCALLY_ENABLED_DEFAULT);
	}

	public long getPassiveBurstMinIntervalMs() {
		// Both defaults equal 60 minutes, 3600000 ms.
		return Sp.getPreferenceAsLong(
				prefs, 
				TimeUnit.MINUTES.toMillis(60L), 
				"passive_burst_min_interval_ms",
				"3600000");
	}

	public long getPushDriveTagStatusTickFrequencyMs() {
		// Same clamp as getPushDriveStartTickFrequencyMs: positive values under 30 seconds become
		// 30 before the change to milliseconds.
		long v = Sp.getPreferenceAsLong(prefs, 30L, "push_drive_tag_status_tick_frequency_seconds", "30");
		if (v > 0 && v < 30L) {
			v = 30L;
		}
		return v * 1000;
	}

	public long getToggleBluetoothOnScanFailedIntervalMs() {
		return Sp.getPreferenceAsLong(
				prefs, 
				-1L,
				"toggle_bluetooth_on_scan_failed_interval_ms",
				"-1");
	}

	public boolean isAggressiveTagScanRestartsEnabled() {
		return prefs.getBoolean("enable_aggressive_tag_scan_restarts", AppConfiguration.PREF_ENABLE_AGGRESSIVE_TAG_SCAN_RESTARTS_DEFAULT);
	}

	public boolean isBluetoothDevicesLoggingEnabled() {
		return prefs.getBoolean("enable_bluetooth_devices_logging", AppConfiguration.PREF_ENABLE_BT_CONNECTED_DEVICE_LOGGING_NAME_DEFAULT);
	}

	public boolean isToggleBluetoothForceOn() {
		return prefs.getBoolean("toggle_bluetooth_force_on", AppConfiguration.PREF_TOGGLE_BLUETOOTH_FORCE_ON_DEFAULT);
	}

	public boolean isBt8ScanOnlyEnabled() {
		return prefs.getBoolean("enable_bt8_scan_only", AppConfiguration.PREF_ENABLE_BT8_SCAN_ONLY_DEFAULT);
	}

	public boolean isFailFastEnabled() {
		return prefs.getBoolean("enable_fail_fast", AppConfiguration.PREF_ENABLE_FAIL_FAST_DEFAULT);
	}

	public boolean isNetworkEnvLoggingEnabled() {
		return prefs.getBoolean("enable_network_env_logging", AppConfiguration.PREF_ENABLE_NETWORK_ENV_LOGGING_DEFAULT);
	}

	public boolean shouldUploadLogsAfterPanic() {
		return prefs.getBoolean("enable_upload_logs_after_panic", AppConfiguration.PREF_ENABLE_UPLOAD_LOGS_AFTER_PANIC_DEFAULT);
	}

	public int getAudioStateLoggingLevel()
	{
		// Default level 1, read through Sp's plain integer helper.
		return Sp.getPreferenceAsInteger(
				prefs, 
				1,
				"audio_state_logging_level",
				"1");
	}
}
