/*
 * Holds a Facebook id for a request body, fixed at construction.
 */
package com.talvario.sdk.types;

public class FacebookIdRequest {
    public final String facebookId;

    public FacebookIdRequest(String facebookId) {
        this.facebookId = facebookId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FacebookToken{");
        // Prints the id under the label facebook_token inside FacebookToken{...}.
        sb.append("facebook_token='").append(this.facebookId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
