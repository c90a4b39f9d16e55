/*
 * Converts the avatar catalogue between Avatars objects and JSON written by hand. The JSON has a
 * top-level "revision" and a "groups" array; each group may hold an "id", an "image" with
 * "selected" and "unselected" URIs, and an "avatars" array of URI strings. On reading, every
 * Avatar is built from a parsed Uri plus the single top-level revision. On writing, only the URIs
 * are kept, so the shared revision is restored from the top level when the JSON is read again.
 */
package com.dallenia.safepath.family.core.gson;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.AvatarGroup;
import com.dallenia.safepath.family.core.data.model.AvatarGroupImage;
import com.dallenia.safepath.family.core.data.model.Avatars;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AvatarsTypeAdapter implements JsonSerializer<Avatars>, JsonDeserializer<Avatars> {

    @Override
    public Avatars deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        Avatars avatars = new Avatars();
        JsonObject  jsonObject = jsonElement.getAsJsonObject();
        // This revision is read once through the context, so the registered Date deserializer
        // decides its format, and it is shared by every Avatar built below.
        Date revision = (Date) context.deserialize(jsonObject.get("revision"), Date.class);

        // The document must carry a "groups" array. An empty array gives an Avatars with no
        // groups.
        JsonArray jsonGroups = jsonObject.getAsJsonArray("groups");
        ArrayList<AvatarGroup> avatarGroups = new ArrayList<AvatarGroup>(jsonGroups.size());
        for (JsonElement groupJsonElement : jsonGroups) {
            JsonObject jsonGroupObject = groupJsonElement.getAsJsonObject();
            AvatarGroup avatarGroup  = new AvatarGroup();

            // A missing "id" leaves the group's id unset. Writing omits an empty id, so an empty
            // id becomes an unset one after a round trip.
            if (jsonGroupObject.has("id")) {
                JsonElement jsonElementId = jsonGroupObject.get("id");
                avatarGroup.setId(jsonElementId.getAsString());
            }

            if (jsonGroupObject.has("image")) {
                JsonObject jsonImageObject = jsonGroupObject.get("image").getAsJsonObject();
                AvatarGroupImage avatarGroupImage  = new AvatarGroupImage();
                // Each image side is optional, so an image object with neither key still gives an
                // AvatarGroupImage, just with nothing set.
                if (jsonImageObject.has("selected")) {
                    String uriString = jsonImageObject.get("selected").getAsString();
                    avatarGroupImage.setSelected(new Avatar(Uri.parse(uriString), revision));
                }
                if (jsonImageObject.has("unselected")) {
                    String uriString = jsonImageObject.get("unselected").getAsString();
                    avatarGroupImage.setUnselected(new Avatar(Uri.parse(uriString), revision));
                }
                avatarGroup.setImage(avatarGroupImage);
            }

            if (jsonGroupObject.has("avatars")) {
                JsonArray avatarJsonArray = jsonGroupObject.getAsJsonArray("avatars");
                // The array is read as plain strings through the context, so each element must be
                // a JSON string holding a URI.
                String[] iconUriStringArray = (String[]) context.deserialize(avatarJsonArray, String[].class);
                ArrayList<Avatar> avatars2 = new ArrayList<Avatar>(avatarJsonArray.size());
                for (String iconUriString : iconUriStringArray) {
                    final Avatar avatar = new Avatar(Uri.parse(iconUriString), revision);
                    avatars2.add(avatar);

                }
                avatarGroup.setAvatars(avatars2);
                // A group is added to the result only inside this branch. A group with an id or
                // image but no "avatars" array is not kept.
                avatarGroups.add(avatarGroup);
            }

        }
        avatars.setRevision(revision);
        avatars.setGroups(avatarGroups);
        return avatars;
    }

    @Override
    public JsonElement serialize(Avatars avatars, Type type, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // The revision is written through the context, so the same registered Date adapter that
        // reads it also formats it.
        jsonObject.add("revision", context.serialize(avatars.getRevision()));

        List<AvatarGroup> avatarGroups = avatars.getGroups();
        // getGroups must return a list. Each group becomes one JSON object in the same order.
        JsonArray groupJsonArray = new JsonArray(avatarGroups.size());
        for (AvatarGroup avatarGroup : avatarGroups) {
            JsonObject groupJsonObject = new JsonObject();

            // The image object is written whenever the group has an image, even when both URIs are
            // missing; it then appears as an empty object.
            if (avatarGroup.getImage() != null) {
                JsonObject imageJsonObject = new JsonObject();
                if (avatarGroup.getImage().getSelected() != null &&
                    avatarGroup.getImage().getSelected().getPhotoUri() != null) {
                    imageJsonObject.addProperty("selected", avatarGroup.getImage().getSelected().getPhotoUri().toString());
                }
                if (avatarGroup.getImage().getUnselected() != null &&
                    avatarGroup.getImage().getUnselected().getPhotoUri() != null) {
                    imageJsonObject.addProperty("unselected", avatarGroup.getImage().getUnselected().getPhotoUri().toString());
                }
                groupJsonObject.add("image", imageJsonObject);
            }

            if (!TextUtils.isEmpty(avatarGroup.getId())) {
                groupJsonObject.addProperty("id", avatarGroup.getId());
            }
            if (avatarGroup.getAvatars() != null) {
                final List<Avatar> avatars2 = avatarGroup.getAvatars();
                JsonArray iconUriJsonArray = new JsonArray(avatars2.size());
                for (Avatar avatar : avatars2) {
                    // Unlike the image entries above, every avatar here must have a photo URI; its
                    // per-avatar revision is not written.
                    iconUriJsonArray.add(avatar.getPhotoUri().toString());
                }
                groupJsonObject.add("avatars", iconUriJsonArray);
            }
            groupJsonArray.add(groupJsonObject);
        }
        jsonObject.add("groups", groupJsonArray);
        return jsonObject;
    }
}
