package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

/**
 * What a finished Home Base provisioning hands to the next screen: the id of the Home profile
 * created for it, the router's udid and the local token for calling the router on the LAN.
 */
public class ProvisionBundle {
    private final long profileId;
    private final String udid;
    private final String localToken;

    public ProvisionBundle(long profileId, String udid, String localToken) {
        this.profileId = profileId;
        this.udid = udid;
        this.localToken = localToken;
    }

    public long getProfileId() {
        return profileId;
    }

    public String getUdid() {
        return udid;
    }

    public String getLocalToken() {
        return localToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProvisionBundle that = (ProvisionBundle) o;
        return profileId == that.profileId && Objects.equals(udid, that.udid) && Objects.equals(localToken, that.localToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(profileId, udid, localToken);
    }

    /** The token is left out so it does not end up in logs. */
    @Override
    public String toString() {
        return "ProvisionBundle{profileId=" + profileId + ", udid='" + udid + "'}";
    }
}
