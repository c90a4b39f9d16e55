/*
 * Deprecated identifier of a friend invitation, set either by numeric id or by secret string.
 */
package com.talvario.sdk.types;

@Deprecated
public class FriendInvitation {
    /**
     * Boxed so it can be null; each constructor fills one of inviteId and inviteSecret and sets
     * the other to null.
     */
    public Integer inviteId;
    public String inviteSecret;

    public FriendInvitation(int inviteId) {
        this.inviteId = inviteId;
        this.inviteSecret = null;
    }

    public FriendInvitation(String inviteSecret) {
        this.inviteId = null;
        this.inviteSecret = inviteSecret;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FriendInvitation [inviteId=").append(inviteId).append(", inviteSecret=").append(inviteSecret).append(
                "]");
        return sb.toString();
    }
}
