package shared.sdk.core.service;

import com.gallevo.sdk.data.DataPoint;
import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.RecognizedActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The collision SDK's record store: the records it saved (GPS points, geofence breaches, bluetooth
 * device infos, events, health points...), the latest record under a key, and the current activity.
 * Plain stand-in for the vendor SDK's on-device database: records are kept in memory; commit/flush
 * count what is pending until the uploader takes it.
 */
public class CentralDataStore {

    public static CentralDataStore instance;

    /** Whether each GPS point is kept as a record (the latest one is always kept). */
    public boolean saveGpsEnabled = true;

    private final List<Object> records = new ArrayList<>();
    private final List<Event> events = new ArrayList<>();
    private final List<Object> healthPoints = new ArrayList<>();
    private final Map<String, Object> latest = new HashMap<>();
    private RecognizedActivity activity;
    private int pending;

    static synchronized CentralDataStore initialize() {
        if (instance == null) {
            instance = new CentralDataStore();
        }
        return instance;
    }

    public synchronized void saveRecord(Object record) {
        if (record != null) {
            records.add(record);
            pending++;
        }
    }

    /** Replaces the kept record of the same class and timestamp, or keeps it as new. */
    public synchronized void updateRecord(Object record) {
        if (record == null) {
            return;
        }
        for (int i = 0; i < records.size(); i++) {
            Object kept = records.get(i);
            if (kept.getClass() == record.getClass() && sameTimestamp(kept, record)) {
                records.set(i, record);
                pending++;
                return;
            }
        }
        saveRecord(record);
    }

    private static boolean sameTimestamp(Object a, Object b) {
        return a instanceof DataPoint && b instanceof DataPoint
                && ((DataPoint) a).timestamp == ((DataPoint) b).timestamp;
    }

    /** The kept record of that class with that timestamp, or null. */
    public synchronized <T> T getRecord(Class<T> type, long timestamp) {
        for (Object kept : records) {
            if (type.isInstance(kept) && kept instanceof DataPoint
                    && ((DataPoint) kept).timestamp == timestamp) {
                return type.cast(kept);
            }
        }
        return null;
    }

    public synchronized void saveEvent(Event event) {
        if (event != null) {
            events.add(event);
            pending++;
        }
    }

    /**
     * Events whose timestamp lies in [from, to], oldest first; at most limit of them (a negative
     * limit takes all); newestFirst reverses the order.
     */
    public synchronized ArrayList<Event> getEvents(long from, long to, int limit, boolean newestFirst) {
        ArrayList<Event> found = new ArrayList<>();
        for (Event event : events) {
            if (event.timestamp >= from && event.timestamp <= to) {
                found.add(event);
            }
        }
        found.sort((a, b) -> Long.compare(a.timestamp, b.timestamp));
        if (newestFirst) {
            java.util.Collections.reverse(found);
        }
        if (limit >= 0 && found.size() > limit) {
            return new ArrayList<>(found.subList(0, limit));
        }
        return found;
    }

    public synchronized void saveLatest(Object record, String key) {
        latest.put(key, record);
    }

    public synchronized Object getLatest(String key) {
        return latest.get(key);
    }

    public synchronized void saveSdkHealthPoint(Object health) {
        if (health != null) {
            healthPoints.add(health);
            pending++;
        }
    }

    public synchronized void setActivity(RecognizedActivity activity) {
        this.activity = activity;
        pending++;
    }

    public synchronized RecognizedActivity getActivity() {
        return activity;
    }

    /** Writes what is pending; force writes even a single pending change. Returns what was written. */
    public synchronized int commit(boolean force) {
        int written = (force || pending > 1) ? pending : 0;
        pending -= written;
        return written;
    }

    public synchronized int flush(boolean force) {
        return commit(force);
    }

    public synchronized List<Object> getRecords() {
        return new ArrayList<>(records);
    }

    public synchronized Map<String, Object> getLatestRecords() {
        return new LinkedHashMap<>(latest);
    }
}
