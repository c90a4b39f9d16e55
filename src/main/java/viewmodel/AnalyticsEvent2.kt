package viewmodel

import com.dallenia.safepath.family.core.data.service.AccountService2

/**
 * Holds what the deactivate-account explanation screen reads: the account service, whose current
 * account gives the plan name and its renewal and expiration dates.
 */
class AnalyticsEvent2(val accountService: AccountService2)
