/*
 * Names the kind of identifier a username is, with Gson mapping each constant to its annotated
 * JSON string.
 */
package com.dallenia.safepath.family.core.data.model;

import com.google.gson.annotations.SerializedName;

public enum UsernameType {
    @SerializedName("email")
    EMAIL,

    @SerializedName("phoneNumber")
    PHONE_NUMBER
}
