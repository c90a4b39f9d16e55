package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.Device

/** Falls back to an empty list on error */
internal object ThrowableIgnorer : io.reactivex.rxjava3.functions.Function<Throwable, List<Device>> {
    /**
     * Every error, whatever its type, becomes an empty device list and is never rethrown.
     */
    override fun apply(throwable: Throwable): List<Device> {
        return emptyList()
    }
}
