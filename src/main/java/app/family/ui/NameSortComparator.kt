/*
 * Orders by delegate first and, only where delegate returns 0, by name through compareValues,
 * which puts a null name first.
 */
package app.family.ui

import com.dallenia.safepath.family.core.data.model.RenleTraListItem

class NameSortComparator<T>(val delegate: Comparator<RenleTraListItem>) : Comparator <RenleTraListItem> {
    override fun compare(o1: RenleTraListItem, o2: RenleTraListItem): Int {
        return delegate.compare(o1, o2).takeIf {
            it != 0
        } ?: compareValues(
                o1.name,
                o2.name
        )
    }
}
