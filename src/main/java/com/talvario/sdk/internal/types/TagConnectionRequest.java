/*
 * Builds the request sent when a tag connects: MAC address, connection count, firmware and
 * hardware versions, a raw status chunk and an optional Base64 challenge. One constructor takes
 * every value as given, and the other derives them from a TagStatus and encodes raw challenge
 * bytes. The TagStatus is also kept, but equals, hashCode and serialization all leave it out.
 */
package com.talvario.sdk.internal.types;

import android.util.Base64;

import com.talvario.sdk.types.Version;

public class TagConnectionRequest {
    public final String tagMacAddress;
    public final int tagConnectionNumber;
    public final Version currentFirmwareVersion;
    public final Version hardwareVersion;

    /**
     * Transient keeps the status object out of the serialized request; equals and hashCode ignore
     * it too.
     */
    public final transient TagStatus tagStatus;

    public final LogChunk raw;

    public final String challenge; // base64

    /**
     * Expects challenge to be already Base64 encoded and stores it unchanged.
     */
    public TagConnectionRequest(String tagMacAddress, int tagConnectionNumber,
                                Version currentFirmwareVersion,
                                Version hardwareVersion,
                                TagStatus tagStatus,
                                LogChunk raw,
                                String challenge) {
        this.tagMacAddress = tagMacAddress;
        this.tagConnectionNumber = tagConnectionNumber;
        this.currentFirmwareVersion = currentFirmwareVersion;
        this.hardwareVersion = hardwareVersion;
        this.tagStatus = tagStatus;
        this.raw = raw;
        this.challenge = challenge;
    }

    /**
     * tagStatus must not be null, since every other field is read from it.
     */
    public TagConnectionRequest(TagStatus tagStatus, byte[] challenge) {
        this.tagMacAddress = tagStatus.getTagMacAddress();
        this.currentFirmwareVersion = tagStatus.getCurrentFirmwareVersion();
        this.hardwareVersion = tagStatus.getHardwareVersion();
        this.tagStatus = tagStatus;
        this.tagConnectionNumber = tagStatus.getCountConnections();
        this.raw = tagStatus.rawStatus;
        if (challenge != null) {
            // Base64.DEFAULT output wraps and ends with a newline, and that text is what equals
            // compares.
            this.challenge = Base64.encodeToString(challenge, Base64.DEFAULT);
        } else {
            this.challenge = null;
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagConnectionRequest)) return false;

        TagConnectionRequest that = (TagConnectionRequest) o;

        // tagMacAddress, currentFirmwareVersion and hardwareVersion are dereferenced without null
        // checks here, so they must be non-null; raw and challenge may be null.
        if (tagConnectionNumber != that.tagConnectionNumber) return false;
        if (!tagMacAddress.equals(that.tagMacAddress)) return false;
        if (!currentFirmwareVersion.equals(that.currentFirmwareVersion))
            return false;
        if (!hardwareVersion.equals(that.hardwareVersion))
            return false;
        if (raw != null ? !raw.equals(that.raw) : that.raw != null)
            return false;
        return challenge != null ? challenge.equals(that.challenge) : that.challenge == null;

    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals in the same order, multiplying by 31 at each
        // step; null raw or challenge counts as 0.
        int result = tagMacAddress.hashCode();
        result = 31 * result + tagConnectionNumber;
        result = 31 * result + currentFirmwareVersion.hashCode();
        result = 31 * result + hardwareVersion.hashCode();
        result = 31 * result + (raw != null ? raw.hashCode() : 0);
        result = 31 * result + (challenge != null ? challenge.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the address and the two versions.
        return "TagConnectionRequest [tagMacAddress=" + tagMacAddress + ", "
                + "currentFirmwareVersion=" + currentFirmwareVersion
                + ", hardwareVersion=" + hardwareVersion + "]";
    }
}
