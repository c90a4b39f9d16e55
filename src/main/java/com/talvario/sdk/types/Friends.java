/*
 * Deprecated leaderboard variant holding a list of AppFriend entries, stored as given.
 */
package com.talvario.sdk.types;

import java.util.List;

@Deprecated
public class Friends extends Leaderboard {

    public List<AppFriend> friends;

    public Friends(List<AppFriend> friends) {
        this.friends = friends;

    }

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Prints under the label LeaderboardResponse, not Friends.
		sb.append("LeaderboardResponse [friends=").append(friends).append("]");
		return sb.toString();
	}
}
