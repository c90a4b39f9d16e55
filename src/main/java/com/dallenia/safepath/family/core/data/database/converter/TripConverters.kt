/*
 * Lets Room keep an OccupantType in a text column by its constant name, and a whole list of
 * TripEvent as one JSON string using the application's Gson. Room calls each ToString function
 * when writing and its FromString partner when reading, so each pair must round-trip.
 */
package com.dallenia.safepath.family.core.data.database.converter

import androidx.room.TypeConverter
import app.resources4.BaseApplication
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dallenia.safepath.family.core.data.model.OccupantType
import com.dallenia.safepath.family.core.data.model.drive.TripEvent
import timber.log.Timber

class TripConverters {

    private val gson: Gson = BaseApplication.instance.component.gson

    @TypeConverter
    fun occupantTypeFromString(value: String?): OccupantType? =
        value?.let { OccupantType.valueOf(value) }

    @TypeConverter
    fun occupantTypeToString(value: OccupantType?): String? = value?.name

    @TypeConverter
    fun tripEventsListFromString(value: String?): List<TripEvent>? =
        try {
            gson.fromJson<List<TripEvent>>(value, object : TypeToken<List<TripEvent>>() {}.type)
        } catch (e: JsonSyntaxException) {
            Timber.e(e)
            null
        }

    @TypeConverter
    fun tripEventsListToString(value: List<TripEvent>?): String? =
        gson.toJson(value, object : TypeToken<List<TripEvent>>() {}.type)
}
