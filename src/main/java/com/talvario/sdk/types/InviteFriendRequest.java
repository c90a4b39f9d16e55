/*
 * Deprecated request inviting one or more friends, each an Invitee identified by email, mobile
 * number or username. Invitee's constructor is private, so callers build invitees only through the
 * three static factories, each filling its own contact fields and leaving the others null.
 */
package com.talvario.sdk.types;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class InviteFriendRequest {

	public List<Invitee> to;

    public InviteFriendRequest(Invitee invitee) {
        to = new ArrayList<Invitee>();
        to.add(invitee);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show in the request.
     */
    public InviteFriendRequest(ArrayList<Invitee> namedEmails) {
        to = namedEmails;
    }

    public static Invitee getInviteeByPhone(String name, String mobileNumber) {
        return new Invitee(name, null, mobileNumber, null);
    }

    public static Invitee getInviteeByUsername(String username) {
        return new Invitee(null, null, null, username);
    }

    public static Invitee getInviteeByEmail(String name, String email) {
        return new Invitee(name, email, null, null);
    }

    /**
     * Reads only the first invitee, throwing IndexOutOfBoundsException on an empty list and
     * returning null when that invitee was built by phone or username.
     */
    public String getEmail() {
        return to.get(0).email;
    }

    public String getMobile() {
        return to.get(0).mobile;
    }

    @SuppressWarnings("unused")
    public static class Invitee {
        public final String email;
        public final String mobile;
        public final String name;
        public final String username;

        private Invitee(String name, String email, String mobile, String username) {
            this.email = email;
            this.mobile = mobile;
            this.name = name;
            this.username = username;
        }

    }
}
