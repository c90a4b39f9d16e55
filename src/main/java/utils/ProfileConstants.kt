package utils

/**
 * The profile id a screen holds when it was opened for no particular profile (its intent carries
 * no EXTRA_PROFILE_ID). Profile ids from the back end are positive, so -1 never names a profile.
 */
object ProfileConstants {
    const val UNKNOWN_PROFILE_ID = -1L
}
