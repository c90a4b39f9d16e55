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

    io.reactivex.rxjava3.core.Completable syncDeviceList();

    io.reactivex.rxjava3.core.Completable pushSettings();

    /**
     * Both times are primitive longs, so "never happened" cannot be null and needs a sentinel
     * value.
     */
    long getLastSettingsDownloadTime();

    long getLastLogsUploadTime();

    io.reactivex.rxjava3.core.Single<CircleAccount> getCircleAccount();

    io.reactivex.rxjava3.core.Single<CircleCategory> getCircleCategory(String circleId);

    io.reactivex.rxjava3.core.Single<VersionsResponse> getVersions();

    io.reactivex.rxjava3.core.Completable applyVersion(VersionData data);

    io.reactivex.rxjava3.core.Completable sendPing(String udid, String version, VpnStatus vpnStatus);

    /**
     * Takes the same arguments as sendPing.
     */
    io.reactivex.rxjava3.core.Completable pingIfDue(String udid, String version, VpnStatus vpnStatus);

    /**
     * Both lookups take a key and a value and yield a Boolean.
     */
    io.reactivex.rxjava3.core.Single<Boolean> hasPermission(String key, String value);

    io.reactivex.rxjava3.core.Single<Boolean> hasFeatureFlag(String key, String value);

    io.reactivex.rxjava3.core.Completable uploadLogFile(File logFile);

    io.reactivex.rxjava3.core.Single<ParentalControlTimeZoneInfo> getTimeZoneInfo();

    io.reactivex.rxjava3.core.Completable updateInternetMode(String appToken, InternetMode internetMode);
}
