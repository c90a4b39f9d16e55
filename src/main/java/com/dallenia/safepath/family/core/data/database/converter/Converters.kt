/*
 * Maps types Room cannot store directly to text or numbers and back: dates to epoch milliseconds,
 * locations and trust states to Gson JSON, phone numbers to E.164 strings, and other enums to
 * their constant names. Gson and the settings service are fetched from the application component
 * on first use, so the application must be set up before Room first converts such a value. Phone
 * numbers are parsed against one region, taken from the settings' userAgent when it is set and
 * otherwise from the device's country code.
 */
package com.dallenia.safepath.family.core.data.database.converter

import timber.log.Timber

import android.location.Location
import androidx.room.TypeConverter
import app.resources4.BaseApplication
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.dallenia.safepath.family.core.data.model.GeofenceEventOrigin
import com.dallenia.safepath.family.core.data.model.GeofenceEventType
import com.dallenia.safepath.family.core.data.model.syvitix.ContactNameSource
import com.dallenia.safepath.family.core.data.model.syvitix.TrustState
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContactState
import com.dallenia.safepath.family.core.data.service.AppSettings
import app.device.TelephonyUtils
import java.util.Date

/**
 * Converters class is responsible for converting complex types to primitives
 * objects that Room can handle in order to store them in SQLite database.
 * */
class Converters {

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    // Resolved lazily from the application component on first use
    private val gson: Gson by lazy { BaseApplication.instance.component.gson }
    private val clientConfigurationService: AppSettings by lazy { BaseApplication.instance.component.appSettings.get() }

    // Date Converters
    @TypeConverter fun dateFromTimestamp(value: Long?) = value?.let { Date(it) }
    /**
     * Both directions pass null through; a Date at the epoch start is stored as 0.
     */
    @TypeConverter fun dateToTimestamp(date: Date?): Long? = date?.time?.toLong()

    // Location Converters
    @TypeConverter fun locationFromString(value: String?) : Location? {
        return try {
            // Gson returns null for a null input; malformed JSON is logged and also yields null
            // instead of failing the read.
            gson.fromJson(value, Location::class.java)
        } catch (e: JsonSyntaxException) {
            Timber.e(e)
            null
        }
    }

    /**
     * A null location is written as the text null, which locationFromString turns back into null.
     */
    @TypeConverter fun locationToString(location: Location?): String =
            gson.toJson(location)

    //PhoneNumber Converters
    @TypeConverter fun phoneNumberFromString(value: String?): PhoneNumber =
            phoneNumberUtil.parse(value, clientConfigurationService.userAgent ?: TelephonyUtils.getCountryCode(BaseApplication.instance))

    /**
     * The result is a JSON string literal, so the stored text includes the surrounding quotes.
     */
    @TypeConverter fun phoneNumberToString(phoneNumber: PhoneNumber): String =
            gson.toJson(phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164))

    /**
     * The stored value is a JSON array of strings; a null column gives an empty list.
     */
    @TypeConverter fun phoneNumbersFromString(value: String?) : List<PhoneNumber> =
            when(value != null) {
                true -> {
                    val type = object : TypeToken<List<String?>?>() {}.type
                    val phoneNumbers: List<String> = gson.fromJson(value, type)
                    // The region is looked up once per column value and shared by every number in
                    // the list.
                    val region = clientConfigurationService.userAgent ?: TelephonyUtils.getCountryCode(
                            BaseApplication.instance)
                    // parse throws NumberParseException on an unparseable entry, which fails the
                    // whole read.
                    phoneNumbers.map { phoneNumberUtil.parse(it, region) }
                }
                else -> emptyList()
            }

    /**
     * Two numbers are stored as a JSON array of two E.164 strings.
     */
    @TypeConverter fun phoneNumbersToString(phoneNumbers: List<PhoneNumber>): String =
            gson.toJson(phoneNumbers.map { phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.E164) })

    // ContactNameSource converters
    @TypeConverter fun toContactNameSource(value: String?) = value?.let(ContactNameSource::valueOf)
    /**
     * Stored as the plain constant name, so renaming a constant breaks old rows, since valueOf
     * throws IllegalArgumentException.
     */
    @TypeConverter fun toOrdinal(contactNameSource: ContactNameSource?) = contactNameSource?.name

    // TrustState converters
    @TypeConverter fun trustStateFromString(value: String?): TrustState? {
        return try {
            // Trust states are stored as Gson JSON (the name in quotes), a different format from
            // the plain names used for the other enums.
            gson.fromJson(value, TrustState::class.java)
        } catch (e: JsonSyntaxException) {
            Timber.e(e)
            null
        }
    }

    @TypeConverter fun trustStateToString(trustState: TrustState?): String = gson.toJson(trustState)

    // UsageControlsContact converters
    @TypeConverter fun toUsageControlsContactState(value: String?) = value?.let(UsageControlsContactState::valueOf)
    @TypeConverter fun toOrdinal(trustState: UsageControlsContactState?) = trustState?.name

    // GeofenceEvent converters
    @TypeConverter fun toGeofenceEventType(value: String): GeofenceEventType = GeofenceEventType.valueOf(value)
    @TypeConverter fun fromGeofenceEventType(value: GeofenceEventType): String = value.name
    @TypeConverter fun toGeofenceEventOrigin(value: String): GeofenceEventOrigin = GeofenceEventOrigin.valueOf(value)
    @TypeConverter fun fromGeofenceEventOrigin(value: GeofenceEventOrigin): String = value.name
}
