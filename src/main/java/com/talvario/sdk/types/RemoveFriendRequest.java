/*
 * Deprecated request body listing the friends to remove, each wrapped in a Removal that holds its
 * id.
 */
package com.talvario.sdk.types;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RemoveFriendRequest {
    public List<Removal> friends;

    public RemoveFriendRequest(List<Removal> friends) {
        this.friends = friends;
    }

    /**
     * Convenience form for one friend: builds a mutable list with a single Removal, e.g. id 42
     * prints as friends=[Removal [friendId=42]].
     */
    public RemoveFriendRequest(int friendId) {
        this.friends = new ArrayList<>();
        friends.add(new Removal(friendId));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RemoveFriendRequest [friends=");
        sb.append(friends);
        sb.append("]");
        return sb.toString();
    }

    /**
     * A non-static inner class, so each Removal keeps a reference to its enclosing request and can
     * only be created through an instance of it.
     */
    public class Removal {
        public int friendId;

        public Removal(int friendId) {
            this.friendId = friendId;
        }

        @Override
        public String toString() {
            return "Removal [friendId=" + friendId + "]";
        }
    }

}
