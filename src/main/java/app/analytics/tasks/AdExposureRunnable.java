/*
 * Runs one of two deferred tasks, picked by which constructor built it and kept in mode. Mode 0
 * closes one open exposure of an ad unit on an ExposureTracker: it lowers that unit's open count
 * and, at zero, records the unit's exposure length and, if no unit is still open, the overall ad
 * exposure length. Mode 1 hands the extras Bundle to an EventDispatcher as an event, but only when
 * the stored GMP app id is empty. Elapsed times use the timestamp given at construction, not the
 * moment run is called.
 */
package app.analytics.tasks;

import android.os.Bundle;
import android.text.TextUtils;

import app.common.Validator;

public final class AdExposureRunnable implements Runnable {
    // Selects which task this instance runs: 0 ends an ad unit exposure, 1 records developer consent.
    public final int mode;
    /**
     * Holds the ExposureTracker in mode 0 and the extras Bundle in mode 1, while payload holds the
     * ad unit id or the EventDispatcher, so each cast in run is only valid for its own mode.
     */
    public final Object source;
    public final Object payload;
    public final long timestamp;

    public AdExposureRunnable(ExposureTracker tracker, String adUnitId, long timestamp) {
        mode = 0;
        source = tracker;
        payload = adUnitId;
        this.timestamp = timestamp;
    }

    public AdExposureRunnable(EventDispatcher repository, Bundle extras, long timestamp) {
        mode = 1;
        payload = repository;
        source = extras;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                ExposureTracker tracker = (ExposureTracker) source;
                String adUnitId = (String) payload;
                long now = timestamp;
                tracker.ensureInitialized();
                Validator.checkNotEmpty(adUnitId);
                // A missing key yields null, which leads to the unknown-unit warning below without
                // changing any tracker state.
                Integer remaining = tracker.adUnitCounts.getOrDefault(adUnitId, null);
                if (remaining != null) {
                    ExposureState state = ((AppRuntime) tracker.runtime).getExposureState().snapshot(false);
                    int updated = remaining - 1;
                    // With a count of 2 the unit stays open and 1 is stored back; with a count of
                    // 1 the entry is removed and its exposure is recorded.
                    if (updated == 0) {
                        tracker.adUnitCounts.remove(adUnitId);
                        Long startTime = tracker.adUnitStartTimes.getOrDefault(adUnitId, null);
                        if (startTime == null) {
                            ((AppRuntime) tracker.runtime).getLogger().warning
                                    .log("First ad unit exposure time was never set");
                        } else {
                            // For example a start of 2000 and a timestamp of 5000 give 3000; the
                            // start entry is then removed so a later exposure of the unit begins
                            // fresh.
                            long elapsed = now - startTime;
                            tracker.adUnitStartTimes.remove(adUnitId);
                            tracker.recordAdUnitExposure(adUnitId, elapsed, state);
                        }
                        // The last open ad unit closed, so the overall ad exposure ends as well.
                        if (tracker.adUnitCounts.isEmpty()) {
                            long firstAt = tracker.firstExposureTime;
                            // Zero marks an unset first exposure time; it is reset to zero after
                            // recording so the next exposure period starts anew.
                            if (firstAt == 0L) {
                                ((AppRuntime) tracker.runtime).getLogger().warning
                                        .log("First ad exposure time was never set");
                            } else {
                                tracker.recordAllAdsExposure(now - firstAt, state);
                                tracker.firstExposureTime = 0L;
                            }
                        }
                    } else {
                        tracker.adUnitCounts.put(adUnitId, updated);
                    }
                } else {
                    ((AppRuntime) tracker.runtime).getLogger().warning
                            .logValue("Call to endAdUnitExposure for unknown ad unit id", adUnitId);
                }
            }
            default -> {
                EventDispatcher repository = (EventDispatcher) payload;
                Bundle extras = (Bundle) source;
                long now = timestamp;
                // An empty or null GMP app id lets the event be recorded with 0; otherwise only an
                // info message is logged and nothing is recorded.
                if (TextUtils.isEmpty(((AppRuntime) repository.runtime).getDataStore().getGmpAppId())) {
                    repository.recordEvent(extras, 0, now);
                } else {
                    ((AppRuntime) repository.runtime).getLogger().info
                            .log("Using developer consent only; google app id found");
                }
            }
        }
    }
}
