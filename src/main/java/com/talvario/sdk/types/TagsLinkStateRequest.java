package com.talvario.sdk.types;

import java.util.List;

/**
 * Asks which of these tags are linked to a vehicle.
 */
public class TagsLinkStateRequest {

    public final List<String> tagMacAddresses;

    public TagsLinkStateRequest(List<String> tagMacAddresses) {
        this.tagMacAddresses = tagMacAddresses;
    }
}
