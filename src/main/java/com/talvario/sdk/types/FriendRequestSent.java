/*
 * Deprecated record of a sent friend request: recipient contacts, invite date and id, and whether
 * the recipient is registered. With no declared constructor, fields start null, 0 or false until
 * assigned.
 */
package com.talvario.sdk.types;

import java.util.Date;

@Deprecated
public class FriendRequestSent {

    public String toName;
	public String toEmail;
    public String toMobile;
    public String toFacebookId;

    public Date inviteDate;
    public int inviteId;
    public boolean isRegistered;

	@Override
	public String toString() {
		return "FriendRequestSent{" +
				"toName='" + toName + '\'' +
				", toEmail='" + toEmail + '\'' +
				", toMobile='" + toMobile + '\'' +
				", toFacebookId='" + toFacebookId + '\'' +
				", inviteDate=" + inviteDate +
				", inviteId=" + inviteId +
				", isRegistered=" + isRegistered +
				'}';
	}
}
