package com.talvario.sdk.types;

import java.util.List;

/**
 * Bus event posted when a friend invitation has been answered: who was invited, whether the call
 * succeeded, and whether a mobile number was among the destinations.
 */
public class InviteFriendResponse {
    public final List<InviteFriendRequest.Invitee> invitees;
    public final boolean isSuccess;
    public final boolean hasMobile;

    public InviteFriendResponse(List<InviteFriendRequest.Invitee> invitees, boolean isSuccess, boolean hasMobile) {
        this.invitees = invitees;
        this.isSuccess = isSuccess;
        this.hasMobile = hasMobile;
    }

    @Override
    public String toString() {
        return "InviteFriendResponse [invitees=" + invitees + ", isSuccess=" + isSuccess + ", hasMobile=" + hasMobile + "]";
    }
}
