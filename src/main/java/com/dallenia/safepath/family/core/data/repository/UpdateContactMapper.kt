package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact

class UpdateContactMapper(val repository: UsageControlsContactRepository) : fr.k_2<UsageControlsContact, dr.o_2<UsageControlsContact>> {

    override fun apply(contact: UsageControlsContact): dr.o_2<UsageControlsContact> {
        // The contact passed in, not a value from the DAO, is what gets emitted.
        return repository.localDataSource.update(contact)
            .h(dr.o_2.m(contact))
    }

}
