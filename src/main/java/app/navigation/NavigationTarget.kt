/*
 * Maps each navigation target to a fixed navigationName string; every string is distinct, and most
 * combine a Daily or Weekly prefix with a screen name.
 */
package app.navigation

internal enum class NavigationTarget(val navigationName: String) {
    DAILY_CALLS_AND_TEXTS("DailyCallsAndTexts"),
    WEEKLY_CALLS_AND_TEXTS("WeeklyCallsAndTexts"),
    DAILY_EMAIL_NOTIFICATION_SETTINGS("DailyEmailNotificationSettings"),
    WEEKLY_EMAIL_NOTIFICATION_SETTINGS("WeeklyEmailNotificationSettings"),
    WEEKLY_TOP_CONTACTS("WeeklyTopContacts"),
    DAILY_CONTACTS("DailyContacts"),
    WEEKLY_DRIVE_SCORE("WeeklyDriveScore"),
    WEEKLY_INTERNET_HISTORY("WeeklyNorneZo"),
    ;
}
