package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.InternetMode;
import com.dallenia.safepath.family.core.data.model.VersionData;
import com.dallenia.safepath.family.core.data.model.VersionsResponse;
import com.dallenia.safepath.family.core.data.model.circle.CircleAccount;
import com.dallenia.safepath.family.core.data.model.circle.CircleCategory;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlTimeZoneInfo;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus;

import java.io.File;

public interface FamilyService {

    io.reactivex.rxjava3.core.Completable syncDeviceMonitor();

    io.reactivex.rxjava3.core.Completable refreshParentalControlStatus();

    /**
     * Both times are primitive longs, so "never happened" cannot be null and needs a sentinel
     * value.
     */
    long getLastSettingsDownloadTime();

    long getLastLogsUploadTime();

    /** When the VPN logs were last uploaded (getLastLogsUploadTime), as the VPN service reads it. */
    default long getLastUploadTime() {
        return getLastLogsUploadTime();
    }

    io.reactivex.rxjava3.core.Single<CircleAccount> getCircleAccount();

    io.reactivex.rxjava3.core.Single<CircleCategory> getCircleCategory(String circleId);

    /** The content category of a web domain (the category API's "d" query is the domain). */
    default io.reactivex.rxjava3.core.Single<CircleCategory> getCategoryForDomain(String domain) {
        return getCircleCategory(domain);
    }

    io.reactivex.rxjava3.core.Single<VersionsResponse> getVersions();

    io.reactivex.rxjava3.core.Completable downloadSettings(VersionData data);

    io.reactivex.rxjava3.core.Completable ping(String udid, String version, VpnStatus vpnStatus);

    /**
     * Takes the same arguments as ping.
     */
    io.reactivex.rxjava3.core.Completable pingIfDue(String udid, String version, VpnStatus vpnStatus);

    /**
     * Both checks take the device id and the local file version; true when the server sent a newer file (written to disk).
     */
    io.reactivex.rxjava3.core.Single<Boolean> checkPlatformsUpdate(String key, String value);

    io.reactivex.rxjava3.core.Single<Boolean> checkWhitelistUpdate(String key, String value);

    io.reactivex.rxjava3.core.Completable uploadLogs(File logFile);

    io.reactivex.rxjava3.core.Single<ParentalControlTimeZoneInfo> getTimeZoneInfo();

    io.reactivex.rxjava3.core.Completable setInternetMode(String appToken, InternetMode internetMode);

    // The names the job services and the VPN service call these by.

    /** When the device settings archive was last downloaded (getLastSettingsDownloadTime). */
    default long getLastSettingsDownload() {
        return getLastSettingsDownloadTime();
    }

    /** The same time, as the VPN service reads it before its periodic settings refresh. */
    default long getLastUpdateTime() {
        return getLastSettingsDownloadTime();
    }

    /** Downloads the device settings archive (syncDeviceMonitor), as DOWNLOAD_SETTINGS asks. */
    default io.reactivex.rxjava3.core.Completable fetchFamily() {
        return syncDeviceMonitor();
    }

    /** The VPN service's periodic refresh of the same settings archive (syncDeviceMonitor). */
    default io.reactivex.rxjava3.core.Completable refreshCategories() {
        return syncDeviceMonitor();
    }

    /** Uploads the logs archive (uploadLogs). */
    default io.reactivex.rxjava3.core.Completable uploadLogFile(File logFile) {
        return uploadLogs(logFile);
    }

    /** Reports the VPN's state for this circle and device (the monitor ping, which carries the VPN state). */
    default io.reactivex.rxjava3.core.Completable updateVpnStatus(String circleId, String deviceId, VpnStatus status) {
        return ping(circleId, deviceId, status);
    }
}
