/*
 * Server reply echoing the tag-user flag; toString appends the AppServerResponse base text after
 * its own field.
 */
package com.talvario.sdk.types;

public class SetTagUserResponse extends AppServerResponse {

    public final boolean tagUser;

    public SetTagUserResponse(boolean tagUser) {
        this.tagUser = tagUser;
    }

    @Override
    public String toString() {
        return "SetIsTagUserResponse{" +
                "tagUser=" + tagUser + "} " + super.toString();
    }
}
