/*
 * Deprecated holder for the parts of a Facebook post to a friend: recipient, name, description,
 * picture, caption and link, all set once by the constructor but left public and assignable, with
 * toString printing every field.
 */
package com.talvario.sdk.types;

@Deprecated
public class FriendFacebookText {

    public String to;
    public String name;
    public String description;
    public String picture;
    public String caption;
    public String link;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public FriendFacebookText(String to, String name,
							  String description, String picture, String caption,
							  String link) {
		this.to = to;
        this.name = name;
        this.description = description;
        this.picture = picture;
        this.caption = caption;
        this.link = link;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FriendFacebookText [to=").append(to).append(", name=").append(name).append(
                ", description=").append(description).append(", picture=").append(picture).append(
                ", caption=").append(caption).append(", link=").append(link).append(
                "]");
        return sb.toString();
    }

}
