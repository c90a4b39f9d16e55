package com.talvario.sdk.types;

/**
 * Hears how linking a tag to a vehicle goes (see VehicleTagsManager.beginLinkingTag): a tag was
 * found nearby, the link was stored, or linking failed.
 */
public interface VehicleTagLinkingListener {

    void onTagFound(String tagMacAddress);

    void onTagLinked(Vehicle vehicle);

    void onTagLinkingFailed(Throwable error);
}
