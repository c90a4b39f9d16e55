/*
 * RxJava consumer that, on any emitted value, removes its fixed key from the owner
 * ContactServiceImpl's contactsCache.
 */
package com.dallenia.safepath.family.core.data.service

import io.reactivex.rxjava3.functions.Consumer

internal class MapKeyRemover<T>(self: ContactServiceImpl, key: String) : Consumer<T>{
    private val owner = self
    private val key = key
    override fun accept(t: T) {
        owner.contactsCache.remove(key)
    }
}
