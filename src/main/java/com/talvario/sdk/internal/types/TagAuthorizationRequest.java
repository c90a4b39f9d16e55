/*
 * Holds a tag MAC address and a challenge, keeping the challenge as Base64 text; toString decodes
 * that text again to show the challenge as hex.
 */
package com.talvario.sdk.internal.types;

import android.util.Base64;

import com.talvario.sdk.util.StringUtils;

public class TagAuthorizationRequest {
    public final String tagMacAddress;
    public final String challenge; // base64

    public TagAuthorizationRequest(String tagMacAddress, byte[] challenge) {
        this.tagMacAddress = tagMacAddress;
        if (challenge != null) {
            // Base64.DEFAULT wraps long output and ends it with a newline, so the stored string is
            // not a bare token.
            this.challenge = Base64.encodeToString(challenge, Base64.DEFAULT);
        } else {
            // A null challenge stays null rather than becoming an empty string.
            this.challenge = null;
        }
    }

    @Override
    public String toString() {
        return "TagConnectionRequest [tagMacAddress=" + tagMacAddress + ", "
                + "challenge=" + (challenge == null ? null : StringUtils.getHex(Base64.decode(challenge, Base64.DEFAULT)));
    }
}
