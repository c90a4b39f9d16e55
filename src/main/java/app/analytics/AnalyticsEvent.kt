package app.analytics

import com.dallenia.safepath.family.core.data.service.AppConfig

/**
 * A profile card's collision status helper: it keeps the client configuration the card was first
 * bound with, whose maxDevices is the window (from the collision) in which the alert still shows.
 */
class AnalyticsEvent(val appConfig: AppConfig)
