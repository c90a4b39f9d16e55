/*
 * Converts a Profile into a Gson JsonObject with snake_case keys. The single serialize method
 * builds the object one field at a time. Most fields are written only when non-null, so an absent
 * value leaves its key out instead of sending null. The email, photo_url and
 * allow_tag_linking_skip keys are written on every call. The birth date is the one value that is
 * reformatted, into a yyyy-MM-dd string.
 */
package com.talvario.sdk.types;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ProfileSerializer implements JsonSerializer<Profile> {

    /**
     * Ignores the declared type and the context and sets each key straight from a Profile field,
     * so a new Profile field reaches the JSON only if a matching addProperty is added here. A null
     * profile throws NullPointerException on the first field read.
     */
    @Override
    public JsonElement serialize(Profile profile,
            Type type, JsonSerializationContext context) {
        // A new object is built on each call, and JsonObject keeps keys in insertion order, so the
        // output follows the order of the statements below.
        JsonObject object = new JsonObject();

        if (profile.firstName != null) {
            object.addProperty("first_name", profile.firstName);
        }
        if (profile.lastName != null) {
            object.addProperty("last_name", profile.lastName);
        }
        if (profile.regToken != null) {
            object.addProperty("reg_token", profile.regToken);
        }
        if (profile.username != null) {
            object.addProperty("username", profile.username);
        }

        // Written without a null check: a null email goes into the tree as a JSON null element
        // instead of being left out, and the same holds for photo_url below.
        object.addProperty("email", profile.email);
        if (profile.mobile != null) {
            object.addProperty("mobile", profile.mobile);
        }
        if (profile.province != null) {
            object.addProperty("province", profile.province);
        }
        object.addProperty("photo_url", profile.photoUrl);
        if (profile.hasFacebook != null) {
            object.addProperty("has_facebook", profile.hasFacebook);
        }
        if (profile.primaryVehicleRegistration != null) {
            object.addProperty("primary_vehicle_registration", profile.primaryVehicleRegistration);
        }
        if (profile.primaryVehicleMake != null) {
            object.addProperty("primary_vehicle_make", profile.primaryVehicleMake);
        }
        if (profile.primaryVehicleFuel != null) {
            object.addProperty("primary_vehicle_fuel", profile.primaryVehicleFuel);
        }
        if (profile.primaryVehicleTransmission != null) {
            object.addProperty("primary_vehicle_transmission", profile.primaryVehicleTransmission);
        }
        if (profile.primaryVehicleEngineCapacity != null) {
            object.addProperty(
                    "primary_vehicle_engine_capacity", profile.primaryVehicleEngineCapacity);
        }
        if (profile.tagUser != null) {
            object.addProperty("tag_user", profile.tagUser);
        }
        if (profile.namePrimary != null) {
            object.addProperty("name_primary", profile.namePrimary);
        }
        if (profile.nameSecondary != null) {
            object.addProperty("name_secondary", profile.nameSecondary);
        }
        if (profile.groupId != null) {
            object.addProperty("group_id", profile.groupId);
        }
        if (profile.policyNumber != null) {
            object.addProperty("policy_number", profile.policyNumber);
        }
        if (profile.facebookToken != null) {
            object.addProperty("facebook_token", profile.facebookToken);
        }
        if (profile.activationCode != null) {
            object.addProperty("activation_code", profile.activationCode);
        }
        if (profile.accountId != null) {
            object.addProperty("account_id", profile.accountId);
        }
        if (profile.facebookToken != null) {
            object.addProperty("facebook_token", profile.facebookToken);
        }
        if (profile.sharingWithFbAutoFriends != null) {
            object.addProperty(
                    "sharing_with_fb_auto_friends", profile.sharingWithFbAutoFriends);
        }

        // Also written without a null check, so this key is present in every payload.
        object.addProperty("allow_tag_linking_skip", profile.allowTagLinkingSkip);

        if (profile.zip != null) {
            object.addProperty("zip", profile.zip);
        }
        if (profile.city != null) {
            object.addProperty("city", profile.city);
        }
        if (profile.user_state != null) {
            object.addProperty("user_state", profile.user_state);
        }

        if (profile.birthDate != null) {
            // Locale.US keeps the digits and separators ASCII whatever the device locale. The
            // formatter uses the default time zone, so the day written is the day in that zone. A
            // new instance per call avoids sharing a SimpleDateFormat, which is not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            object.addProperty("birth_date", sdf.format(profile.birthDate));
        }
        if (profile.opaqueUserId != null) {
            object.addProperty("opaque_user_id", profile.opaqueUserId);
        }
        if (profile.enrollmentCode != null) {
            object.addProperty("enrollment_code", profile.enrollmentCode);
        }
        if (profile.driverLicense != null) {
            object.addProperty("driver_license", profile.driverLicense);
        }
        if (profile.ageRange != null) {
            object.addProperty("age_range", profile.ageRange);
        }

        return object;
    }
}
