package com.talvario.sdk;

import com.talvario.sdk.types.FriendMobileText;
import com.talvario.sdk.types.InviteFriendsResponse;

import java.util.ArrayList;
import java.util.List;

/** Keeps the texts the server returned for the last friend invitations, for the app to send. */
public class FriendManager {

    private final Model model;
    private final List<FriendMobileText> pendingTexts = new ArrayList<>();

    public FriendManager(Model model) {
        this.model = model;
    }

    public synchronized void handleInviteFriendsResponse(InviteFriendsResponse response) {
        pendingTexts.clear();
        if (response != null && response.mobileTexts != null) {
            pendingTexts.addAll(response.mobileTexts);
        }
    }

    public synchronized List<FriendMobileText> getPendingMobileTexts() {
        return new ArrayList<>(pendingTexts);
    }
}
