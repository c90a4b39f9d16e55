/*
 * Deprecated received friend request that stores the sender's email, name, invite date and invite
 * id, and exposes them through the getDate, getEmail, getInviteId and getName overrides of
 * FriendRequestModel.
 */
package com.talvario.sdk.types;

import java.util.Date;

@Deprecated
public class FriendRequest extends FriendRequestModel {
    public String fromEmail;
    public String fromName;
    public Date inviteDate;
    public int inviteId;

    public FriendRequest(String fromEmail, String fromName, Date inviteDate,
                         int inviteId) {
        this.fromEmail = fromEmail;
        this.fromName = fromName;
        this.inviteDate = inviteDate;
        this.inviteId = inviteId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FriendRequest [fromEmail=").append(fromEmail).append(", fromName=").append(fromName).append(
                ", inviteDate=").append(inviteDate).append(", inviteId=").append(inviteId).append("]");
        return sb.toString();
    }


    /**
     * Each override returns its field directly, e.g. getEmail yields fromEmail, so code working
     * through FriendRequestModel sees the sender's details.
     */
    @Override
    public Date getDate() {
        return inviteDate;
    }

    @Override
    public String getEmail() {
        return fromEmail;
    }

    @Override
    public int getInviteId() {
        return inviteId;
    }

    @Override
    public String getName() {
        return fromName;
    }
}
