/*
 * Deprecated request accepting one friend invitation; each constructor wraps a single
 * FriendInvitation, built by id or by secret, in a new list.
 */
package com.talvario.sdk.types;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FriendInviteAcceptRequest {
    public List<FriendInvitation> invites;

    public FriendInviteAcceptRequest(int inviteId) {
        invites = new ArrayList<FriendInvitation>();
        invites.add(new FriendInvitation(inviteId));
    }

    public FriendInviteAcceptRequest(String inviteSecret) {
        invites = new ArrayList<FriendInvitation>();
        invites.add(new FriendInvitation(inviteSecret));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label reads AcceptFriendInviteRequest rather than the class name.
        sb.append("AcceptFriendInviteRequest [invites=").append(invites).append("]");
        return sb.toString();
    }
}
