/*
 * Lists the five dashboard statuses, from normal through pause.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

enum class DashboardStatus {
    NORMAL,
    OFFTIME,
    TIMELIMIT,
    BEDTIME,
    PAUSE;
}
