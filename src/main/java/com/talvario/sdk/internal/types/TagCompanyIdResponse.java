/*
 * Wraps the single short company id from a tag response.
 */
package com.talvario.sdk.internal.types;

public class TagCompanyIdResponse {
    public final short tagCompanyId;

    public TagCompanyIdResponse(Short tagCompanyId) {
        // Unboxing the Short throws NullPointerException if null is passed.
        this.tagCompanyId = tagCompanyId;
    }

    @Override
    public String toString() {
        return "TagCompanyIdResponse{" +
                "tagCompanyId=" + tagCompanyId +
                '}';
    }
}
