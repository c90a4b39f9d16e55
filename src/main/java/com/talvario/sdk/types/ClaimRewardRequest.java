package com.talvario.sdk.types;

/**
 * Claims a reward from the rewards balance.
 */
public class ClaimRewardRequest {

    public final String rewardId;

    public ClaimRewardRequest(String rewardId) {
        this.rewardId = rewardId;
    }

    @Override
    public String toString() {
        return "ClaimRewardRequest{rewardId='" + rewardId + "'}";
    }
}
