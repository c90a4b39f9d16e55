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

    dr.b_2 syncDeviceList();

    dr.b_2 pushSettings();

    /**
     * Both times are primitive longs, so "never happened" cannot be null and needs a sentinel
     * value.
     */
    long getLastSettingsDownloadTime();

    long getLastLogsUploadTime();

    dr.u_2<CircleAccount> getCircleAccount();

    dr.u_2<CircleCategory> getCircleCategory(String circleId);

    dr.u_2<VersionsResponse> getVersions();

    dr.b_2 applyVersion(VersionData data);

    dr.b_2 sendPing(String udid, String version, VpnStatus vpnStatus);

    /**
     * Takes the same arguments as sendPing.
     */
    dr.b_2 pingIfDue(String udid, String version, VpnStatus vpnStatus);

    /**
     * Both lookups take a key and a value and yield a Boolean.
     */
    dr.u_2<Boolean> hasPermission(String key, String value);

    dr.u_2<Boolean> hasFeatureFlag(String key, String value);

    dr.b_2 uploadLogFile(File logFile);

    dr.u_2<ParentalControlTimeZoneInfo> getTimeZoneInfo();

    dr.b_2 updateInternetMode(String appToken, InternetMode internetMode);
}
