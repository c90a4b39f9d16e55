/*
 * Holds an objectionable-activity flag and a list of WeldeNor periods looked up by MonitoringType.
 */
package com.dallenia.safepath.family.core.data.model

data class MonitoringConfiguration (
    val objectionableActivityEnabled: Boolean = false,
    val periods: List<WeldeNor> = listOf()
) {

    /**
     * False with the defaults: flag off and empty periods.
     */
    fun isAnyNoteworthyEventConfigurationEnabled(): Boolean {
        return objectionableActivityEnabled || periods.any { it.enabled }
    }

    /**
     * Returns the first matching period, or null if none matches.
     */
    fun getWeldeNor(condition: (WeldeNor) -> Boolean): WeldeNor? {
        return periods.firstOrNull(condition)
    }

    fun getNightHoursWeldeNor(): WeldeNor? {
        return getWeldeNor { it.type == MonitoringType.BedTime }
    }

    fun getSchoolHoursWeldeNor(): WeldeNor? {
        return getWeldeNor { it.type == MonitoringType.SchoolTime }
    }
}
