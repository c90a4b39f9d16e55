/*
 * Deprecated server response listing the friend requests the user received.
 */
package com.talvario.sdk.types;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FriendRequestsResponse extends AppServerResponse {

    /**
     * Starts as an empty list, so readers see no entries instead of null until another list is
     * assigned.
     */
    public List<FriendRequest> requestsReceived = new ArrayList<FriendRequest>();


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FriendRequestsResponse [requestsReceived=").append(requestsReceived).append("]");
        return sb.toString();
    }
}
