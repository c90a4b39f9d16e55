package com.dallenia.safepath.family.core.data.model.notification

/**
 * Has no fields: the event only says that the legal documents changed.
 */
class LegalDocumentUpdate
