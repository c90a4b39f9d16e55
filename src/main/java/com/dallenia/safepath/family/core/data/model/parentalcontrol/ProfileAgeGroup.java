/*
 * Age groups of a profile, each tied by Gson to a fixed JSON string.
 */
package com.dallenia.safepath.family.core.data.model.parentalcontrol;

import com.google.gson.annotations.SerializedName;

public enum ProfileAgeGroup {
    @SerializedName("Kid") Kid,
    @SerializedName("Teen") Teen,
    @SerializedName("Adult") Adult,
    @SerializedName("OnRequest") OnRequest,
    /**
     * Its JSON string is Pre-K, not the constant name.
     */
    @SerializedName("Pre-K") PreK,
    @SerializedName("None") None
}
