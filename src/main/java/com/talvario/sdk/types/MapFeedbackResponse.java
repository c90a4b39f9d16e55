package com.talvario.sdk.types;

/**
 * The server's answer to a support message carrying map feedback.
 */
public class MapFeedbackResponse extends AppServerResponse {
}
