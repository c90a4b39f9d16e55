package com.talvario.sdk.types;

import java.util.List;

/**
 * Answer to inviting friends: the texts to send to invitees reached by phone.
 */
public class InviteFriendsResponse extends AppServerResponse {

    public List<FriendMobileText> mobileTexts;
}
