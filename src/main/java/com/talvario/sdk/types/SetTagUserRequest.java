/*
 * Immutable request carrying the one flag that sets whether the user is a tag user.
 */
package com.talvario.sdk.types;

public class SetTagUserRequest {

    public final boolean tagUser;

    public SetTagUserRequest(boolean tagUser) {
        this.tagUser = tagUser;
    }

    @Override
    public String toString() {
        return "SetIsTagUserRequest{" +
                "tagUser=" + tagUser +
                '}';
    }
}
