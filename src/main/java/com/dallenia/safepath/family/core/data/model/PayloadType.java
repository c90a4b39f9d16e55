package com.dallenia.safepath.family.core.data.model;

/**
 * The payload of a chat message. The database stores the constant name ("Text" or "Voice").
 */
public enum PayloadType {
    Text,
    Voice;

    /** The stored string form of a type; null stays null. */
    public static String getPayloadTypeString(PayloadType type) {
        return type != null ? type.name() : null;
    }

    /** Reads a stored string form back; null or an unknown value gives null. */
    public static PayloadType getPayloadType(String value) {
        if (value != null) {
            for (PayloadType type : values()) {
                if (type.name().equals(value)) {
                    return type;
                }
            }
        }
        return null;
    }
}
