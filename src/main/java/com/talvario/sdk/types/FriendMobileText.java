/*
 * Deprecated pair of a mobile number and a text message for a friend, both set by the constructor
 * and printed by toString.
 */
package com.talvario.sdk.types;

@Deprecated
public class FriendMobileText {

    public String mobile;
    public String text;

    public FriendMobileText(String mobile, String text) {
        this.mobile = mobile;
        this.text = text;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FriendMobileText [mobile=").append(mobile).append(", text=").append(
                text).append("]");
        return sb.toString();
    }


}
