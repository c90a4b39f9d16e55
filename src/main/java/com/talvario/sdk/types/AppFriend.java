package com.talvario.sdk.types;

/**
 * A friend on the leaderboard, as stored in FriendManagerDb's app_friends table.
 */
@Deprecated
public class AppFriend {
    public long id;
    public String name;
    public String email;
    public double score;
    public int rank;
    public String photoUrl;
    public String ehash;
    public int gender;

    @Override
    public String toString() {
        return "AppFriend [id=" + id + ", name=" + name + ", score=" + score + ", rank=" + rank + "]";
    }
}
