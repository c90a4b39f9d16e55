package com.talvario.sdk.internal.types;

/** A session key the server issued for a vehicle tag (base64) and its hash. */
public class TagSessionKey {
    public final String key;
    public final String hash;

    public TagSessionKey(String key, String hash) {
        this.key = key;
        this.hash = hash;
    }

    @Override
    public String toString() {
        return "TagSessionKey{hash=" + hash + "}";
    }
}
