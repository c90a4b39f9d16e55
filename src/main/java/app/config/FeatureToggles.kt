package app.config

/** The feature toggles under the name the contact screens inject them by. */
typealias FeatureToggles = features.FeatureTogglesService
