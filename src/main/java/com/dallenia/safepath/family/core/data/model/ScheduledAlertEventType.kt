/*
 * Three event kinds for a scheduled alert: available, not available, or no location.
 */
package com.dallenia.safepath.family.core.data.model

enum class ScheduledAlertEventType {
    Available,
    NotAvailable,
    NoLocation
}
