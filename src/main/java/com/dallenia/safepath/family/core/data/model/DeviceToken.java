/*
 * Mutable holder for two token strings, push and voip, compared by value. It is not Parcelable,
 * and both fields start null until set.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class DeviceToken {

    private String push;
    private String voip;

    public String getPush() {
        return push;
    }

    public String getVoip() {
        return voip;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public void setVoip(String voip) {
        this.voip = voip;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceToken that = (DeviceToken) o;
        // Both tokens must match, with null equal only to null, and hashCode uses the same two
        // fields so equal objects share a hash.
        return Objects.equals(push, that.push) &&
                Objects.equals(voip, that.voip);
    }

    @Override
    public int hashCode() {
        return Objects.hash(push, voip);
    }

    @Override
    public String toString() {
        return "DeviceToken{" +
                "push='" + push + '\'' +
                ", voip='" + voip + '\'' +
                '}';
    }
}
