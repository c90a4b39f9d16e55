/*
 * Groups an invitation request with its response under one id. Each part is set separately, so
 * either may be null until its setter runs.
 */
package com.dallenia.safepath.family.core.data.model;

public class Invite {
    private String udid;
    private InvitationRequest invitationRequest;
    private InvitationResponse invitationResponse;

    public InvitationRequest getInvitationRequest() {
        return invitationRequest;
    }

    public InvitationResponse getInvitationResponse() {
        return invitationResponse;
    }

    public String getUdid() {
        return udid;
    }

    public void setInvitationRequest(InvitationRequest invitationRequest) {
        this.invitationRequest = invitationRequest;
    }

    public void setInvitationResponse(InvitationResponse invitationResponse) {
        this.invitationResponse = invitationResponse;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
