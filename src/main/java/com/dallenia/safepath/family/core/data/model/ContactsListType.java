/*
 * Two ways to scope a contacts list: favorites only, or all.
 */
package com.dallenia.safepath.family.core.data.model;

public enum ContactsListType
{
    FAVORITES,
    ALL
}
