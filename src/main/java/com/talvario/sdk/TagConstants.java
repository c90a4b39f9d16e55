package com.talvario.sdk;

/**
 * Service UUIDs (16 bytes each) that the drive SDK's vehicle tags advertise. Their values are the
 * tag maker's and are not in this code: they come from settings, the system properties
 * "talvario.tag.drivewell_generic_uuid" and "talvario.tag.linkme_uuid" as 32 hex digits. Unset (or
 * unreadable), a UUID is the all-zero UUID, which no tag advertises, so nothing matches it.
 */
public final class TagConstants {

    public static final byte[] DRIVEWELL_GENERIC_UUID = fromSetting("talvario.tag.drivewell_generic_uuid");
    public static final byte[] LINKME_UUID = fromSetting("talvario.tag.linkme_uuid");

    private TagConstants() {
    }

    static byte[] fromSetting(String key) {
        String hex = System.getProperty(key);
        if (hex == null) {
            return new byte[16];
        }
        hex = hex.replace("-", "").trim();
        if (hex.length() != 32) {
            return new byte[16];
        }
        byte[] bytes = new byte[16];
        try {
            for (int i = 0; i < 16; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
        } catch (NumberFormatException e) {
            return new byte[16];
        }
        return bytes;
    }
}
