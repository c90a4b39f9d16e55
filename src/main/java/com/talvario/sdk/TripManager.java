/*
 * Keeps the server's drive list, a per-drive label table and the set of downloaded drive ids. All
 * three are guarded by one lock object, which is also handed to the GeocodeManager. recordDrives
 * replaces the list and reports whether anything changed. hasMissingDownloads and
 * TripDownloader.downloadNewResults compare the list with the downloaded set, which markDownloaded
 * fills.
 */
package com.talvario.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's drives as the server last listed them (keyed by drive id), the processing sequence
 * that list reflects, each drive's labels, the geocoder of their places and the downloader of their
 * results. A drive counts as missing its download until its results were downloaded.
 */
public class TripManager {

    private final Model model;
    private final Object lock = new Object();
    /**
     * Insertion-ordered, so getDrives and downloadNewResults return drives in first-listed order.
     * A drive that is put again keeps its original position.
     */
    private final Map<String, Map<String, Object>> drives = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> labels = new HashMap<>();
    private final GeocodeManager geocodeManager;
    private final TripDownloader tripDownloader = new TripDownloader();
    /**
     * Starts at -1, so the first recordDrives reports a change unless it is also passed -1.
     */
    private long processingSequence = -1L;

    public TripManager(Model model) {
        this.model = model;
        // The geocoder receives the same lock object that this class uses to guard its maps.
        this.geocodeManager = new GeocodeManager(model, lock);
    }

    /**
     * Prefers the drive_id key and falls back to id. The value is converted with String.valueOf,
     * so a Long 42 becomes "42". Returns null when neither key is present.
     */
    static String driveId(Map<String, Object> drive) {
        Object id = drive.get("drive_id");
        if (id == null) {
            id = drive.get("id");
        }
        return id == null ? null : String.valueOf(id);
    }

    /** Records the listed drives; returns whether anything changed. */
    public boolean recordDrives(List<Map<String, Object>> listed, long sequence, String tag) {
        boolean changed = false;
        synchronized (lock) {
            // A null list leaves the stored drives untouched; only the sequence can still change.
            if (listed != null) {
                java.util.Set<String> listedIds = new java.util.HashSet<>();
                for (Map<String, Object> drive : listed) {
                    String id = driveId(drive);
                    // Entries without an id are skipped and never added to listedIds.
                    if (id == null) {
                        continue;
                    }
                    listedIds.add(id);
                    // A drive counts as changed when it is new or when its map differs, by equals,
                    // from the stored one.
                    Map<String, Object> old = drives.put(id, drive);
                    if (old == null || !old.equals(drive)) {
                        changed = true;
                    }
                }
                // Removes every stored drive that is absent from this listing. For example, stored
                // {A,B} and listed {B,C} leaves {B,C} and reports a change.
                if (drives.keySet().retainAll(listedIds)) {
                    changed = true;
                }
            }
            // A new sequence counts as a change even when the drives are identical.
            if (sequence != processingSequence) {
                processingSequence = sequence;
                changed = true;
            }
        }
        CLog.v(tag, "recordDrives changed=" + changed + " sequence=" + sequence);
        return changed;
    }

    public boolean hasMissingDownloads() {
        synchronized (lock) {
            for (String id : drives.keySet()) {
                // Downloaded ids that are not in the current list are ignored, so the answer
                // depends only on the listed drives.
                if (!tripDownloader.isDownloaded(id)) {
                    return true;
                }
            }
            return false;
        }
    }

    public void updateDriveLabels(List<Map<String, Object>> driveLabels) {
        if (driveLabels == null) {
            return;
        }
        synchronized (lock) {
            for (Map<String, Object> label : driveLabels) {
                String id = driveId(label);
                if (id != null) {
                    // A later label for the same drive replaces the earlier one. Labels are kept
                    // even for drives not in the current list.
                    labels.put(id, label);
                }
            }
        }
    }

    public List<Map<String, Object>> getDrives() {
        synchronized (lock) {
            // Returns a copy of the list, so callers can iterate without the lock; the drive maps
            // inside it are the stored ones.
            return new ArrayList<>(drives.values());
        }
    }

    public Map<String, Object> getLabels(String driveId) {
        synchronized (lock) {
            // Returns null when no label was recorded for that id.
            return labels.get(driveId);
        }
    }

    public long getProcessingSequence() {
        synchronized (lock) {
            return processingSequence;
        }
    }

    public GeocodeManager getGeocodeManager() {
        return geocodeManager;
    }

    public TripDownloader getTripDownloader() {
        return tripDownloader;
    }

    /** Which drives have their results downloaded (markDownloaded); downloadNewResults lists the rest. */
    public class TripDownloader {
        /**
         * Guarded by the outer TripManager's lock rather than by this object; no code here removes
         * an entry.
         */
        private final java.util.Set<String> downloaded = new java.util.HashSet<>();

        boolean isDownloaded(String driveId) {
            synchronized (lock) {
                return downloaded.contains(driveId);
            }
        }

        /** The ids of the drives whose results are still to be downloaded. */
        public List<String> downloadNewResults() {
            // The list is filled under the lock, then logged and returned after the lock is
            // released.
            List<String> missing = new ArrayList<>();
            synchronized (lock) {
                for (String id : drives.keySet()) {
                    if (!downloaded.contains(id)) {
                        missing.add(id);
                    }
                }
            }
            CLog.v("TripManager", "drives missing results: " + missing);
            return missing;
        }

        public void markDownloaded(String driveId) {
            synchronized (lock) {
                // An id that is not yet in drives may be marked; it counts as downloaded once that
                // drive is listed.
                downloaded.add(driveId);
            }
        }
    }
}
