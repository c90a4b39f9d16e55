/*
 * Declares drive queries by profile: authentication by profile UUID, one or several statistics for
 * a profile and date, and statistics per profile. Each result is an RxJava Single, so callers get
 * one value or one error.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.DriveAuthentication
import com.dallenia.safepath.family.core.data.model.DriveStatistic
import com.dallenia.safepath.family.core.data.model.Profile
import java.time.LocalDate

interface DriveService {
    fun getDriveAuthentication(profileUUID: String): io.reactivex.rxjava3.core.Single<DriveAuthentication>

    fun getDriveStatistics(
            profileId: Long,
            date: LocalDate
    ): io.reactivex.rxjava3.core.Single<List<DriveStatistic>>

    fun getDriveStatistic(
            profileId: Long,
            date: LocalDate
    ): io.reactivex.rxjava3.core.Single<DriveStatistic>

    /**
     * The date may be null. Each triple pairs a profile with its statistic and a Double.
     */
    fun getDriveStatisticsByProfile(
            date: LocalDate?
    ): io.reactivex.rxjava3.core.Single<List<Triple<Profile, DriveStatistic, Double>>>

    fun getDriveInfo(profileId: Long): io.reactivex.rxjava3.core.Single<DriveStatistic>
}
