/*
 * Carries an edited contact name and trust state.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

data class ContactEdit(val name: String?, val trustState: TrustState)
