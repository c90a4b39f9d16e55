package com.gallevo.sdk.manager;

import com.gallevo.sdk.data.Event;

/**
 * The trip processor JTripProcessorCallback reports to: whether a trip is active or replayed,
 * which event detectors are on, the user's walking state, and where accident events go.
 */
public interface TripProcessor {
    boolean isTripActive();

    boolean isReplayMode();

    boolean isDetectorEnabled(String detectorId);

    void setWalking(boolean walking);

    void sendAccidentEvent(Event event);
}
