/*
 * Deprecated request ignoring a friend invitation, built only by numeric id, which it wraps as the
 * single entry of a new invites list.
 */
package com.talvario.sdk.types;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FriendInviteIgnoreRequest {
    public List<FriendInvitation> invites;

    public FriendInviteIgnoreRequest(int inviteId) {
        invites = new ArrayList<FriendInvitation>();
        invites.add(new FriendInvitation(inviteId));
    }

    @Override
    public String toString() {
        return "FriendInviteIgnoreRequest [invites=" + invites + "]";
    }
}
