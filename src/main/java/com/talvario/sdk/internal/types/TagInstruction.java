/*
 * Pairs a characteristic name with a data string and compares both by value.
 */
package com.talvario.sdk.internal.types;

import java.util.Objects;

public class TagInstruction {
    public final String characteristic;
    public final String data;

    public TagInstruction(String characteristic, String data) {
        this.characteristic = characteristic;
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagInstruction)) return false;
        TagInstruction that = (TagInstruction) o;
        // characteristic may be null thanks to Objects.equals, but data is dereferenced directly
        // and must be non-null.
        if (!Objects.equals(this.characteristic, that.characteristic)) return false;
        return data.equals(that.data);
    }

    @Override
    public int hashCode() {
        // A null characteristic hashes to 0, matching equals' null handling; data again must be
        // non-null.
        int result = characteristic != null ? characteristic.hashCode() : 0;
        result = 31 * result + data.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TagInstruction{" +
                "characteristic='" + characteristic + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
