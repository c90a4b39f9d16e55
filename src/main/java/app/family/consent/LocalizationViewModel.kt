package app.family.consent

import com.dallenia.safepath.family.core.data.service.LocalizationService

/**
 * What the parental consent screens read their texts through: the localization service, whose
 * loaded localizations give the consent and decline descriptions.
 */
class LocalizationViewModel(val service: LocalizationService)
