/*
 * Flattens a contact's per-day phone activity into display rows: for each day in map order, a
 * Header, then one Item per event, formatted through the context.
 */
@file:JvmName("PhoneActivitiesDataKt")

package com.dallenia.safepath.family.core.data.model.syvitix

import android.content.Context

import app.device.Formatters

import java.time.LocalDateTime

import app.resources4.StringIds

import app.datetime.DateTimeFormatter2

fun ContactDetailModel.toPhoneActivitiesData(context: Context): List<PhoneActivitiesData> =
    mutableListOf<PhoneActivitiesData>().apply {
        val phoneActivitiesMap = phoneActivity?.phoneActivityMap
        // A null or empty map yields one Header dated now with the last-7-days message.
        if (phoneActivitiesMap.isNullOrEmpty()) {
            add(
                PhoneActivitiesData.Header(
                    dayOfWeek = LocalDateTime.now(),
                    emptySectionStringRes = StringIds.no_activity_in_the_last_7_days
                )
            )
        } else {
            phoneActivitiesMap.forEach { (day, events) ->
                val emptySectionStringRes =
                    StringIds.no_activity_for_this_day.takeIf { events.isEmpty() }
                add(
                    PhoneActivitiesData.Header(dayOfWeek = day, emptySectionStringRes)
                )
                events.forEach {
                    add(it.toPhoneActivitiesItem(context))
                }
            }
        }
    }

private fun PhoneActivityEventEntity.toPhoneActivitiesItem(context: Context): PhoneActivitiesData.Item =
    PhoneActivitiesData.Item(
        title = getDirectionStringOnly(context),
        timeStamp = DateTimeFormatter2.formatTime(timestamp, context),
        duration = duration?.takeIf { it > 0 }?.let { Formatters.formatDuration(it.toLong()) }.orEmpty(),
        isMissed = (direction == PhoneActivityDirection.MISSED_FROM),
        imageUrl = icon
    )
