package com.talvario.sdk.types;

import java.util.Date;

/**
 * The profile the SDK core keeps for the signed-in user: the server profile plus the short user
 * id and the recording window of the user's programme.
 */
public class CoreProfile extends Profile {

    public long shortUserId;
    public Date startRecordingDate;
    public Date expirationDate;

    public CoreProfile() {
    }
}
