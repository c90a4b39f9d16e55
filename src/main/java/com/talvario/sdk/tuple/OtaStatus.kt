/*
 * Describes one over-the-air update with a start record and a final record that share one id. The
 * four-argument constructor builds the STARTED record with a new upper-case UUID and zero elapsed
 * seconds. The second constructor copies that record's fields and measures elapsed time from its
 * ts.
 */
package com.talvario.sdk.tuple

import com.talvario.sdk.types.Version
import com.talvario.sdk.util.DateTimeConstants
import java.util.Date
import java.util.Locale
import java.util.UUID

data class OtaStatus(
    val id: String,
    val action: OtaAction,
    val imageSize: Int,
    // seconds since the start status; 0 for OtaAction.STARTED
    val secondsElapsed: Long,
    val newVersion: Version,
    val oldVersion: Version,
    val tagMacAddress: String,
    val result: OtaResult? = null,
    @Transient val ts: Date = Date()
) {

    constructor(
        imageSize: Int,
        newVersion: Version,
        oldVersion: Version,
        tagMacAddress: String
    ) : this(
        UUID.randomUUID().toString().uppercase(Locale.ROOT),
        OtaAction.STARTED,
        imageSize,
        0,
        newVersion,
        oldVersion,
        tagMacAddress,
        null // result
    )

    /**
     * Any result other than SUCCESS makes a FAILED record. Elapsed time is whole seconds, because
     * dividing by MS_PER_SEC drops the remainder.
     */
    constructor(startStatus: OtaStatus, result: OtaResult) : this(
        startStatus.id,
        if (result == OtaResult.SUCCESS) OtaAction.COMPLETED else OtaAction.FAILED,
        startStatus.imageSize,
        (Date().time - startStatus.ts.time) / DateTimeConstants.MS_PER_SEC,
        startStatus.newVersion,
        startStatus.oldVersion,
        startStatus.tagMacAddress,
        result
    )
}
