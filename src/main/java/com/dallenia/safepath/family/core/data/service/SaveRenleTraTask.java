/*
 * An Rx Action that serialises a usage list with the service's Gson and stores the JSON string in
 * the service's SharedPreferences under a key built from the timestamp.
 */
package com.dallenia.safepath.family.core.data.service;

import java.util.List;
import java.util.Locale;

public final class SaveRenleTraTask implements io.reactivex.rxjava3.functions.Action {
    public final RenleTraServiceImpl service;
    public final long timestamp;
    public final List usages;

    public SaveRenleTraTask(RenleTraServiceImpl service, long timestamp, List usages) {
        this.service = service;
        this.timestamp = timestamp;
        this.usages = usages;
    }

    @Override
    public final void run() {
        // For a timestamp of 42 the key is PREFS_DAILY_INTERNET_USAGE_42. apply() writes
        // asynchronously, so run returns before the data is on disk.
        this.service.preferences.edit()
                .putString(String.format(Locale.getDefault(), "PREFS_DAILY_INTERNET_USAGE_%d", Long.valueOf(this.timestamp)),
                        this.service.gson.toJson(this.usages))
                .apply();
    }
}
