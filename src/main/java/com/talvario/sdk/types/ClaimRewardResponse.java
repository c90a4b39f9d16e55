package com.talvario.sdk.types;

/**
 * Answer to a reward claim: the rewards balance left.
 */
public class ClaimRewardResponse extends AppServerResponse {

    public Double balance;

    @Override
    public String toString() {
        return "ClaimRewardResponse{balance=" + balance + "} " + super.toString();
    }
}
