package com.dallenia.safepath.family.core.data.service

/** The back end's client configuration (AppSettings), under the name some callers import. */
typealias ClientConfigurationService = AppSettings
