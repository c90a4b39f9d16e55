package com.dallenia.safepath.family.core.data.model

data class VoiceMessage(
    var fileName: String,
    var url: String,
    var uploaded: Boolean,
    var downloaded: Boolean,
    var length: Int = 0
) {
    /**
     * id sits outside the constructor, so equals, hashCode, toString and copy ignore it; it starts
     * at 0.
     */
    var id: Long = 0
        set(value) {
            field = value
        }

    // Builds a new message from the given fields; the id is not carried over.
    fun deepCopy(
        fileName: String = this.fileName,
        url: String = this.url,
        uploaded: Boolean = this.uploaded,
        downloaded: Boolean = this.downloaded,
        length: Int = this.length
    ): VoiceMessage = VoiceMessage(fileName, url, uploaded, downloaded, length)
}
