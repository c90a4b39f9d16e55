/*
 * Base type for navigation entries, where each concrete subclass supplies its own integer
 * viewType.
 */
package com.dallenia.safepath.family.core.data.model.navigationview

abstract class NavigationViewData {
    abstract val viewType: Int
}
