/*
 * Sources a contact name can come from, mapped by Gson to the camel-case strings shown.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import com.google.gson.annotations.SerializedName

enum class ContactNameSource {
    @SerializedName("AdminApp") ADMIN_APP,
    @SerializedName("AdminAddressBook") ADMIN_ADDRESS_BOOK,
    @SerializedName("ManagedAddressBook") MANAGED_ADDRESS_BOOK
}
