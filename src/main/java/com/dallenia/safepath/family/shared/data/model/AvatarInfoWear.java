/*
 * Wear payload tagged CUSTOM_AVATAR_DATA_TYPE naming a device's udid and image URL.
 * MessagesListenerService sends it together with that device's avatar bitmap as an asset.
 */
package com.dallenia.safepath.family.shared.data.model;

public class AvatarInfoWear extends DataWearable {

    private String udid;
    private String imageUrl;

    public AvatarInfoWear(String timestamp, String udid, String imageUrl) {
        super("CUSTOM_AVATAR_DATA_TYPE", timestamp);
        this.udid = udid;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUdid() {
        return udid;
    }
}
