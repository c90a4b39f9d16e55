package com.talvario.sdk.types;

/**
 * Feedback on a map detail of a trip, sent as the message of a support email.
 */
public class MapFeedbackRequest {

    public final String driveId;
    public final String feedback;

    public MapFeedbackRequest(String driveId, String feedback) {
        this.driveId = driveId;
        this.feedback = feedback;
    }
}
