package com.talvario.sdk.types;

import java.util.Date;

/**
 * A friend invitation as the leaderboard screens list it: when it was sent, the other person's
 * email and name, and the invitation's id.
 */
public abstract class FriendRequestModel {

    public abstract Date getDate();

    public abstract String getEmail();

    public abstract int getInviteId();

    public abstract String getName();
}
