/*
 * A one-value enum whose only account change is Update.
 */
package com.dallenia.safepath.family.core.data.model

enum class AccountChangedAction {
    Update
}
