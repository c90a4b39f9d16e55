/*
 * Five non-null strings describing hardware: vendor, model, firmware, serial, version.
 */
package com.dallenia.safepath.homebase.data.model

data class Hardware(val vendor: String, val model: String, val firmware: String, val serial: String, val version: String)
