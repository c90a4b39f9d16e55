package features

/** Answers whether a named feature is switched on for this app. */
interface FeatureTogglesService {
    fun isEnabled(feature: String): Boolean
}
