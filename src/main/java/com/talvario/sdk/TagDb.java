package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.talvario.sdk.internal.types.LogChunkDesc;
import com.talvario.sdk.internal.types.TagConnectionRequest;
import com.talvario.sdk.internal.types.TagConnectionResponse;
import com.talvario.sdk.internal.types.TagSessionKey;
import com.talvario.sdk.internal.types.TagStatus;
import com.talvario.sdk.types.TagSummary;
import com.talvario.sdk.util.GsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the drive SDK keeps per vehicle tag (by MAC address), in its own preferences as one JSON
 * record per tag: company id, connection and trip counts, when it was last connected, battery
 * level, session keys, the last log chunk sent, and the pending connection request with the
 * server's last response. It also remembers which tag is connected now.
 */
public class TagDb {

    private static final String PREFS = "talvario_tag_db";
    private static final String RECORD_PREFIX = "tag:";
    private static final String CONNECTED_TAG = "connected_tag";

    private static TagDb instance;

    private final SharedPreferences prefs;
    private final Gson gson = GsonHelper.getGson();

    /** One tag's stored state. */
    static class Record {
        String mac;
        short companyId;
        int connectionCount;
        int tripCount;
        long lastConnected;
        int batteryLevel = -1;
        TagSessionKey primaryKey;
        TagSessionKey secondaryKey;
        long lastChunkStart = -1;
        long lastChunkCount;
        String serverRequest;
        String serverResponse;
        boolean serverResponseSuccess;
    }

    TagDb(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized TagDb get(Context context) {
        if (instance == null) {
            instance = new TagDb(context);
        }
        return instance;
    }

    private synchronized Record load(String mac) {
        String json = prefs.getString(RECORD_PREFIX + mac, null);
        if (json != null) {
            try {
                Record record = gson.fromJson(json, Record.class);
                if (record != null) {
                    return record;
                }
            } catch (JsonParseException e) {
                CLog.e("TagDb", "unreadable record for " + mac, e);
            }
        }
        Record record = new Record();
        record.mac = mac;
        return record;
    }

    private synchronized void save(Record record) {
        prefs.edit().putString(RECORD_PREFIX + record.mac, gson.toJson(record)).apply();
    }

    private static TagSummary summaryOf(Record record) {
        return new TagSummary(record.mac, record.connectionCount, record.tripCount);
    }

    /** Forgets everything kept for the tag. */
    public synchronized void a(String mac) {
        SharedPreferences.Editor editor = prefs.edit().remove(RECORD_PREFIX + mac);
        if (mac.equals(prefs.getString(CONNECTED_TAG, null))) {
            editor.remove(CONNECTED_TAG);
        }
        editor.apply();
    }

    /** Forgets every tag (the user changed). */
    public synchronized void b() {
        prefs.edit().clear().apply();
    }

    /** Drops the tag's pending connection request (the server rejected it). */
    public synchronized void b(String mac) {
        Record record = load(mac);
        record.serverRequest = null;
        save(record);
    }

    /** The tag's company id; 0 when none is known. */
    public synchronized short c(String mac) {
        return load(mac).companyId;
    }

    public synchronized void a(String mac, short companyId) {
        Record record = load(mac);
        record.companyId = companyId;
        save(record);
    }

    /** Keeps the connection request until the server answered it. */
    public synchronized void a(TagConnectionRequest request) {
        Record record = load(request.tagMacAddress);
        record.serverRequest = gson.toJson(request);
        save(record);
    }

    public synchronized TagConnectionRequest loadServerRequest(String mac) {
        String json = load(mac).serverRequest;
        try {
            return json == null ? null : gson.fromJson(json, TagConnectionRequest.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Keeps the server's answer to the tag's connection request; the request is then done. */
    public synchronized void a(String mac, boolean success, TagConnectionResponse response) {
        Record record = load(mac);
        record.serverResponse = response == null ? null : gson.toJson(response);
        record.serverResponseSuccess = success;
        record.serverRequest = null;
        save(record);
    }

    public synchronized TagConnectionResponse loadServerResponse(String mac) {
        String json = load(mac).serverResponse;
        try {
            return json == null ? null : gson.fromJson(json, TagConnectionResponse.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Records the status read from the connected tag and makes it the connected tag. */
    public synchronized void a(TagStatus status, long now) {
        Record record = load(status.getTagMacAddress());
        record.connectionCount = status.getCountConnections();
        record.tripCount = status.getTripCount();
        record.lastConnected = now;
        save(record);
        prefs.edit().putString(CONNECTED_TAG, record.mac).apply();
    }

    /** Records the last log chunk asked of the tag. */
    public synchronized void a(String mac, LogChunkDesc chunk) {
        Record record = load(mac);
        record.lastChunkStart = chunk.start;
        record.lastChunkCount = chunk.count;
        save(record);
    }

    /** No tag is connected any more. */
    public synchronized void c() {
        prefs.edit().remove(CONNECTED_TAG).apply();
    }

    /** The connected tag's summary, or null when none is connected. */
    public synchronized TagSummary d() {
        String mac = prefs.getString(CONNECTED_TAG, null);
        return mac == null ? null : summaryOf(load(mac));
    }

    /** The tag's summary, or null when nothing is kept for it. */
    public synchronized TagSummary f(String mac) {
        if (!prefs.contains(RECORD_PREFIX + mac)) {
            return null;
        }
        return summaryOf(load(mac));
    }

    public synchronized List<TagSummary> getTagSummaryList() {
        List<TagSummary> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(RECORD_PREFIX)) {
                list.add(summaryOf(load(entry.getKey().substring(RECORD_PREFIX.length()))));
            }
        }
        return list;
    }

    public synchronized void setSessionKeys(String mac, TagSessionKey primary, TagSessionKey secondary) {
        Record record = load(mac);
        record.primaryKey = primary;
        record.secondaryKey = secondary;
        save(record);
    }

    public synchronized TagSessionKey[] getSessionKeys(String mac) {
        Record record = load(mac);
        return new TagSessionKey[] {record.primaryKey, record.secondaryKey};
    }

    public synchronized void setBatteryLevel(String mac, int batteryLevel) {
        Record record = load(mac);
        record.batteryLevel = batteryLevel;
        save(record);
    }

    public synchronized int getBatteryLevel(String mac) {
        return load(mac).batteryLevel;
    }
}
