/*
 * Flattens one LogEntry, device details and caller-supplied package, message, event and extras
 * into a single record whose fields Gson maps to JSON keys. Field names become the keys, except
 * tag and pkg, which map to obj_name and package.
 */
package com.talvario.sdk.clog;

import com.talvario.sdk.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Hide
 * Class that is converted to JSON by gson
 */
class JsonCLogLine {
    /**
     * Static, so Gson does not write it as a field.
     */
    public static final int version = 1;

    public final String time;
    public final String deviceId;
    public final Long shortUserId;
    public final String appVersion;
    public final String libraryVersion;
    public final String osVersion;
    public final String osBuildVersion;
    public final String osType;
    public final CLogLevel level;
    /**
     * Not final, unlike the other fields, so the batch number can be changed after construction.
     */
    public long logNumber;
    public final String threadId;
    public final String processId;

    @SerializedName("obj_name")
    public final String tag;

    @SerializedName("package")
    public final String pkg;
    public final String message;
    public final JsonEntryEvent event;
    public final String extras;
    public final Boolean truncated;

    public JsonCLogLine(LogEntry entry, String pkgFromConfig, String msg, JsonEntryEvent event,
                        String extraFieldsFromConfig, DeviceInfo deviceInfo,
                        long batchNumber, Boolean truncated) {
        // The timestamp is rendered as UTC text from entry.ts.
        this.time = StringUtils.formatDateTimeUTC(entry.ts);
        this.deviceId = deviceInfo.deviceId;
        this.shortUserId = entry.userId;
        this.appVersion = deviceInfo.appVersion;
        this.libraryVersion = deviceInfo.libraryVersion;
        this.osVersion = deviceInfo.osVersion;
        this.osBuildVersion = deviceInfo.osBuildVersion;
        this.osType = deviceInfo.osType;
        this.level = entry.level;
        this.logNumber = batchNumber;
        // Thread and process ids become strings by concatenation, so 42 becomes "42".
        this.threadId = "" + entry.threadId;
        this.processId = "" + deviceInfo.processId;

        this.tag = entry.tag;
        this.pkg = pkgFromConfig;
        this.message = msg;
        this.event = event;
        this.extras = extraFieldsFromConfig;
        this.truncated = truncated;
    }

}
