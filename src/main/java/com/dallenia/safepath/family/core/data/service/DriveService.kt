package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.DriveAuthentication
import com.dallenia.safepath.family.core.data.model.DriveStatistic
import com.dallenia.safepath.family.core.data.model.Profile
import java.time.LocalDate

interface DriveService {
    fun getDriveAuthentication(profileUUID: String?): dr.u_2<DriveAuthentication?>

    fun getDriveStatistics(
            profileId: Long,
            date: LocalDate?
    ): dr.u_2<List<DriveStatistic?>?>

    fun getDriveStatistic(
            profileId: Long,
            date: LocalDate?
    ): dr.u_2<DriveStatistic?>

    fun getDriveStatisticsByProfile(
            date: LocalDate?
    ): dr.u_2<List<Triple<Profile?, DriveStatistic?, Double?>?>?>

    fun getDriveInfo(profileId: Long): dr.u_2<*>
}
