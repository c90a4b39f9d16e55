package actions

/**
 * What a failed profile load maps to (ResultMapper.PROFILE_RETRY_ON_ERROR): it carries no profile
 * and tells the receiver to load again instead of showing the error.
 */
object RetryAction
