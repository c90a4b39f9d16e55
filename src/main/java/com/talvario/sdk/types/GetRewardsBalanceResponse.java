/*
 * Server response carrying a final rewards balance and level; balance is a boxed Float, so it may
 * be null, and toString appends the parent's text.
 */
package com.talvario.sdk.types;

public class GetRewardsBalanceResponse extends AppServerResponse {

    public final Float balance;
    public final String level;

    public GetRewardsBalanceResponse(Float balance, String level) {
        this.balance = balance;
        this.level = level;
    }

    @Override
    public String toString() {
        return "GetRewardsBalanceResponse{" +
                "balance=" + balance +
                ", level='" + level + '\'' +
                "} " + super.toString();
    }
}
