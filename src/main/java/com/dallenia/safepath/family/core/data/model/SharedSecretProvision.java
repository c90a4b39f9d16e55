package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

/**
 * A provision by a shared secret: the pairing code (for a wearable, the Base64 HMAC-SHA256 of the
 * code keyed with the phone number), sent with the provision type, device type and manufacturer.
 */
public class SharedSecretProvision extends Provision {

    private String secret;

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    @Override
    public String toString() {
        return "SharedSecretProvision{" + super.toString() + "}";
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(secret, ((SharedSecretProvision) o).secret);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), secret);
    }
}
