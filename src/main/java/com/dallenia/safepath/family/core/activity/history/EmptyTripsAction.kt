package com.dallenia.safepath.family.core.activity.history

import io.reactivex.rxjava3.functions.Action
import j3.a.a

object EmptyTripsAction : Action {
    /**
     * Runs whenever a load completes without a value.
     */
    override fun run() {
        a.d.a("No trips to be shown.")
    }
}
