/*
 * Lists the three kinds of origin a family event can have.
 */
package com.dallenia.safepath.family.core.data.model

enum class FamilyEventSource { ACCOUNT, DEVICE, PROFILE }
