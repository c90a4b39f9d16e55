package util

/**
 * Profile id constants under the names the profile and history screens use. Both are the id a
 * screen holds when it was opened for no particular profile, [utils.ProfileConstants.UNKNOWN_PROFILE_ID].
 */
object ProfileConstants {
    const val NO_PROFILE_ID = utils.ProfileConstants.UNKNOWN_PROFILE_ID
    const val INVALID_ID = utils.ProfileConstants.UNKNOWN_PROFILE_ID
}
