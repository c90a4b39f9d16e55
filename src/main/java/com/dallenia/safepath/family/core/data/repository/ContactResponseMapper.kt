package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact

class ContactResponseMapper(val repository: UsageControlsContactRepository) : fr.k_2<ru.w_2<UsageControlsContact>, dr.o_2<UsageControlsContact>> {

    override fun apply(response: ru.w_2<UsageControlsContact>): dr.o_2<UsageControlsContact> {
        val result: dr.o_2<UsageControlsContact>
        // A successful response with a null body counts as an unknown error, not a success.
        if (response.a()) {
            val body = response.b
            result = if (body != null) {
                dr.o_2.m(body)
            } else {
                dr.o_2.h<UsageControlsContact>(UsageControlsContactRepository.createUnknownError(repository))
            }
        } else {
            // Failed responses get an error type derived from the response itself.
            result = dr.o_2.h(UsageControlsContactRepository.createResponseError(repository, response))
        }
        return result
    }

}
