package com.dallenia.safepath.family.core.data.model

/** A canned message the wearable can send with one tap. */
class PresetMessage(var id: String?, var text: String?) {
    override fun toString(): String = "PresetMessage(id=$id, text=$text)"
}
