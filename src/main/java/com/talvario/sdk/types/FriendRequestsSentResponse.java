/*
 * Deprecated server response listing the friend requests the user sent.
 */
package com.talvario.sdk.types;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FriendRequestsSentResponse extends AppServerResponse {

    /**
     * Initialised empty, so iterating it before assignment yields nothing rather than throwing.
     */
    public List<FriendRequestSent> requestsSent = new ArrayList<FriendRequestSent>();


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FriendRequestsSentResponse [requestsSent=").append(requestsSent).append("]");
        return sb.toString();
    }
}
