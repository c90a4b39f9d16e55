/*
 * Request body naming the badge ids to claim. The list is stored as given, not copied.
 */
package com.talvario.sdk.types;

import java.util.List;

/**
 * Claims the given badges.
 */
public class ClaimBadgesRequest {

    public final List<String> badgeIds;

    public ClaimBadgesRequest(List<String> badgeIds) {
        this.badgeIds = badgeIds;
    }

    @Override
    public String toString() {
        return "ClaimBadgesRequest{badgeIds=" + badgeIds + "}";
    }
}
