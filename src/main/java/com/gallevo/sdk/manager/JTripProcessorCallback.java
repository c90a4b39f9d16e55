/*
 * Receives callbacks from the native trip detector and turns them into SDK records during a trip.
 * processTripStart must run first: it records the trip start time, creates the accident list and,
 * from events already stored for this trip, builds a per-detector map of the latest end time so
 * repeated native events are dropped. Accident and near-accident events go to the TripProcessor
 * with an accident id, while other events, trail points and turn counts are written to the
 * CentralDataStore. setTripProcessor must be called before any native callback, since each one
 * dereferences it, and processTripEnd clears the per-trip state.
 */
package com.gallevo.sdk.manager;

import shared.platform.common.core.util.helpers.OrdinalCounter;
import shared.sdk.core.service.CentralDataStore;
import shared.sdk.core.util.EventUtils;

import com.gallevo.sdk.cdetectorlib.CEvent;
import com.gallevo.sdk.cdetectorlib.CTripProcessorCallbackIf;
import com.gallevo.sdk.cdetectorlib.CTripTrailPoint;
import com.gallevo.sdk.cdetectorlib.cdetectorlibJNI;
import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.PartialTrip;
import com.gallevo.sdk.data.TripTrail;
import com.gallevo.sdk.internal.EventType;
import com.gallevo.sdk.internal.SdkManager;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JTripProcessorCallback extends CTripProcessorCallbackIf {

    public enum TurnDirection {LEFT, RIGHT}

    private CentralDataStore dataStore;
    /**
     * Cached turn-count record for the current trip; reloaded from the store whenever its
     * timestamp no longer equals tripStartTimestamp, and cleared by processTripEnd.
     */
    private PartialTrip partialTrip;
    private long tripStartTimestamp;
    /**
     * Detector id mapped to the latest timestampEnd among events already stored for the trip when
     * it started; null until processTripStart finds stored events and again after processTripEnd,
     * and while null saveEvent does no duplicate filtering.
     */
    private HashMap<String, Long> lastKnownTimestampForEventDetectors;
    private TripProcessor tripProcessor;
    /**
     * Accident and near-accident events of the current trip, both preloaded from the store and
     * reported live; replaced by a new list at each trip start.
     */
    private List<Event> accidentEvents;
    /**
     * Latest start timestamp of any Accident event in this trip; -1 means none has been seen.
     */
    private long lastCollisionTimestamp = -1;

    public JTripProcessorCallback(CentralDataStore dataStore) {
        super();
        this.dataStore = dataStore;
    }

    /**
     * Parses the event's JSON data, adds an accidentId built from the event timestamp and the
     * current user id, and returns a rebuilt copy; if the data is not valid JSON it logs and
     * returns the event unchanged.
     */
    private Event appendAccidentIdToEvent(Event event) {
        try {
            JSONObject jsonObject = new JSONObject(event.data);
            jsonObject.put("accidentId", EventUtils.generateAccidentId(event.timestamp,
                    SdkManager.getInstance().getTripState().getUserId()));
            return new Event.Builder(event).setData(jsonObject.toString()).build();
        } catch (JSONException exception) {
            OrdinalCounter.log("JTripProcessorCallback", "appendAccidentIdToEvent", "Cannot add accidentId, error in event data json parsing");
        }
        return event;
    }

    /**
     * Near-accident events are always marked as not coming from an accident detector; every other
     * type is marked by whether the TripProcessor has its detector enabled.
     */
    private Event getEventFromCEvent(CEvent cEvent) {
        EventType eventType = EventUtils.toEventType(cEvent.getEventType());
        String eventDetectorId = cEvent.getEventDetectorId();
        boolean accidentDetector;
        if (eventType == EventType.NearAccident) {
            accidentDetector = false;
        } else {
            accidentDetector = tripProcessor.isDetectorEnabled(eventDetectorId);
        }
        return EventUtils.toEvent(cEvent, accidentDetector);
    }

    /**
     * Copies the five trail fields out of the native struct through the JNI accessors, passing the
     * object's native pointer with the object itself.
     */
    private TripTrail getTripTrailFromCTripTrail(CTripTrailPoint cTripTrailPoint) {
        TripTrail tripTrail = new TripTrail();
        tripTrail.latitude = cdetectorlibJNI.sbed6706_latitude_get(cTripTrailPoint.swigCPtr, cTripTrailPoint);
        tripTrail.longitude = cdetectorlibJNI.sbed6706_longitude_get(cTripTrailPoint.swigCPtr, cTripTrailPoint);
        tripTrail.course = cdetectorlibJNI.sbed6706_course_get(cTripTrailPoint.swigCPtr, cTripTrailPoint);
        tripTrail.isSpeedLimitPoint = cdetectorlibJNI.sbed6706_speedLimitMark_get(cTripTrailPoint.swigCPtr, cTripTrailPoint);
        tripTrail.timestamp = cdetectorlibJNI.sbed6706_timestamp_get(cTripTrailPoint.swigCPtr, cTripTrailPoint);
        return tripTrail;
    }

    /**
     * Adds one turn to the current trip's partial record and persists it; the turn is dropped in
     * replay mode, with no active trip, or when no PartialTrip is stored for tripStartTimestamp.
     */
    private void incrementLeftOrRightTurns(TurnDirection turnDirection) {
        if (tripProcessor.isReplayMode()) {
            OrdinalCounter.log("JTripProcessorCallback", "incrementLeftOrRightTurns", "Trip Processor in replay mode, Ignoring any detected Turn");
            return;
        }

        if (!tripProcessor.isTripActive()) {
            maybeLogError("Left or Right turn detected without Trip start in TripProcessor");
            return;
        }

        // Reuse the cached record only if it belongs to this trip; e.g. after a trip starts at
        // 5000, a cached record with timestamp 3000 is replaced by the one stored at 5000.
        if (partialTrip == null || partialTrip.timestamp != tripStartTimestamp) {
            partialTrip = dataStore.getRecord(PartialTrip.class, tripStartTimestamp);
        }

        if (partialTrip == null) {
            maybeLogError("TripProcessor running without a partial trip in progress");
            return;
        }

        switch (turnDirection) {
            case LEFT:
                partialTrip.numLeftTurns++;
                break;
            case RIGHT:
                partialTrip.numRightTurns++;
                break;
        }

        // Persist the incremented count; without this only the cached object would change.
        dataStore.updateRecord(partialTrip);
    }

    private void maybeLogError(String errorMessage) {
        OrdinalCounter.log("JTripProcessorCallback",  "maybeLogError", errorMessage);
    }

    public List<Event> getAccidentEvents() {
        return accidentEvents;
    }

    public long getLastCollisionTimestamp() {
        return lastCollisionTimestamp;
    }

    @Override
    public void leftTurnDetected(String detectorId) {
        // Turns from detectors that the TripProcessor has not enabled are ignored.
        if (this.tripProcessor.isDetectorEnabled(detectorId)) {
            incrementLeftOrRightTurns(TurnDirection.LEFT);
        }
    }

    // At the end of trip, we reset all relevant states of TripProcessorCallBack
    public void processTripEnd() {
        // accidentEvents and tripStartTimestamp are kept, so getAccidentEvents still returns this
        // trip's list until the next processTripStart.
        lastKnownTimestampForEventDetectors = null;
        partialTrip = null;
        lastCollisionTimestamp = -1;
    }

    public void processTripStart(long tripStartTimestamp) {
        this.tripStartTimestamp = tripStartTimestamp;
        accidentEvents = new ArrayList<>();

        // between tripStartTimestamp & now
        ArrayList<Event> events = dataStore.getEvents(tripStartTimestamp, TimeUtils.now(), -1, false);
        OrdinalCounter.log("JTripProcessorCallback", "processTripStart", "No. of events found in db: " + events.size());
        // With no stored events the detector map is not rebuilt, so saveEvent keeps its previous
        // filtering state, which is null after processTripEnd.
        if (events.isEmpty()) {
            return;
        }

        // Besides the per-detector map, this loop re-derives lastCollisionTimestamp and refills
        // accidentEvents, so accidents already stored for this trip are counted.
        lastKnownTimestampForEventDetectors = new HashMap<>(4);
        for (Event event : events) {
            long timestamp = event.timestampEnd;
            String detectorId = event.eventDetectorId;
            if (event.eventType == EventType.Accident) {
                lastCollisionTimestamp = Math.max(lastCollisionTimestamp, event.timestamp);
            }
            if (event.eventType == EventType.Accident || event.eventType == EventType.NearAccident) {
                accidentEvents.add(event);
            }
            // Keep the largest end time per detector; stored events ending at 800 and then 600 for
            // the same detector leave 800.
            Long latestTimeForEvent = lastKnownTimestampForEventDetectors.get(detectorId);
            if (latestTimeForEvent != null) {
                timestamp = Math.max(latestTimeForEvent, timestamp);
            }
            lastKnownTimestampForEventDetectors.put(detectorId, timestamp);
        }
    }

    @Override
    public void rightTurnDetected(String detectorId) {
        if (this.tripProcessor.isDetectorEnabled(detectorId)) {
            incrementLeftOrRightTurns(TurnDirection.RIGHT);
        }
    }

    @Override
    public void saveEvent(CEvent cEvent) {
        if (!tripProcessor.isTripActive()) {
            maybeLogError("Event callback without any active trip");
            return;
        }

        // An event whose timestamp is not after the recorded end time for its detector is dropped;
        // e.g. with 1000 recorded, a callback at 1000 is skipped and one at 1001 is processed.
        if (lastKnownTimestampForEventDetectors != null) {
            String detectorId = cEvent.getEventDetectorId();
            if (lastKnownTimestampForEventDetectors.containsKey(detectorId)) {
                long lastKnownTimestampForEventId = lastKnownTimestampForEventDetectors.get(detectorId);
                // check if we had already processed this event
                if (lastKnownTimestampForEventId >= cEvent.getTimestamp()) {
                    return;
                }
            }
        }

        Event event = getEventFromCEvent(cEvent);
        OrdinalCounter.log("JTripProcessorCallback", "saveEvent", "Event callback from clib: " + event.toString());
        if (event.eventType == EventType.Accident) {
            lastCollisionTimestamp = Math.max(lastCollisionTimestamp, event.timestamp);
        }

        // Accident-type events are not written to the store here: the list gets the copy without
        // accidentId and the TripProcessor gets the copy with it, while other events are saved and
        // flushed at once.
        if (event.eventType == EventType.Accident || event.eventType == EventType.NearAccident) {
            accidentEvents.add(event);
            Event accidentEventWithId = appendAccidentIdToEvent(event);
            tripProcessor.sendAccidentEvent(accidentEventWithId);
        } else {
            dataStore.saveEvent(event);
            dataStore.flush(true);
        }
    }

    @Override
    public void saveTripTrailPoint(CTripTrailPoint cTripTrailPoint) {
        if (!tripProcessor.isTripActive()) {
            maybeLogError("Trip trail callback without any active trip");
            return;
        }
        // Each native point becomes one saved TripTrail record, only while a trip is active.
        TripTrail tripTrail = getTripTrailFromCTripTrail(cTripTrailPoint);
        dataStore.saveRecord(tripTrail);
    }

    /**
     * Must be set before any native callback arrives; every callback reads it without a null
     * check.
     */
    public void setTripProcessor(TripProcessor tripProcessor) {
        this.tripProcessor = tripProcessor;
    }

    @Override
    public void walkingDetected(long timestamp) {
        if (!tripProcessor.isTripActive()) {
            maybeLogError("Trip trail callback without any active trip");
            return;
        }
        // Walking state is forwarded only during an active trip; the timestamp argument is not
        // used.
        tripProcessor.setWalking(true);
    }

    @Override
    public void walkingStopped(long timestamp) {
        if (!tripProcessor.isTripActive()) {
            maybeLogError("Trip trail callback without any active trip");
            return;
        }
        // Clears the walking flag set by walkingDetected; the timestamp argument is likewise
        // unused.
        tripProcessor.setWalking(false);
    }
}
