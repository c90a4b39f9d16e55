package family.client.app.core.main.constants

/** Default values of intent extras. */
object ExtraDefaults {
    /** The id extra was not passed. */
    const val NO_ID = -1L
}
