package com.talvario.sdk.types;

/**
 * Answer to a registration or authentication: the new user's id, session id and profile.
 */
public class RegisterResponse<T> extends AppServerResponse {

    @com.google.gson.annotations.SerializedName("user_id")
    public String userID;
    public String sessionId;
    public T profile;

    @Override
    public String toString() {
        return "RegisterResponse{userID=" + (userID != null ? "present" : "null")
                + ", sessionId=" + (sessionId != null ? "present" : "null")
                + ", profile=" + profile + "} " + super.toString();
    }
}
