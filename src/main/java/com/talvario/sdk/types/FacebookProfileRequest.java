/*
 * Builds a Facebook profile update holding a token and an auto-friending flag, with chainable
 * setters that return this.
 */
package com.talvario.sdk.types;

public class FacebookProfileRequest {
    /**
     * Boxed Boolean, so the flag stays null until setAutofriendingEnabled is called.
     */
    public Boolean sharingWithFbAutoFriends;
    public String facebookToken;

    public FacebookProfileRequest setAutofriendingEnabled(boolean autofriendingEnabled) {
        sharingWithFbAutoFriends = autofriendingEnabled;
        return this;
    }

    public FacebookProfileRequest setToken(String token) {
        this.facebookToken = token;
        return this;
    }

    /**
     * Sets the same field as setToken but returns nothing, so it cannot be chained.
     */
    public void setFacebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FacebookProfile{");
        sb.append("sharing_with_fb_auto_friends='").append(this.sharingWithFbAutoFriends).append('\'');
        sb.append("facebook_token='").append(this.facebookToken).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
