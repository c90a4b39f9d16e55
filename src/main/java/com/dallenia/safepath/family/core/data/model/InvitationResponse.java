/*
 * Carries the result of an invitation: its id, the invitation code, and whether email and SMS
 * sending are enabled. All are plain settable fields, and both booleans default to false.
 */
package com.dallenia.safepath.family.core.data.model;

public class InvitationResponse {
    private String udid;
    private String invitationCode;
    private boolean emailEnabled;
    private boolean smsEnabled;

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getUdid() {
        return udid;
    }

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    public void setEmailEnabled(boolean emailEnabled) {
        this.emailEnabled = emailEnabled;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setSmsEnabled(boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
