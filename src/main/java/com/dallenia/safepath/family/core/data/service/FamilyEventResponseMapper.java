package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.exception.RepositoryException;

import api.error.ErrorMapper;
import api.error.ErrorType;

import java.io.IOException;

/**
 * Turns a response into a FamilyEvent result. Mode 0 wraps it in dr.u_2, any other mode in dr.k_2;
 * parsing and errors are handled the same way in both.
 */
public final class FamilyEventResponseMapper implements fr.k_2 {
    public final int mode;
    public final FamilyEventServiceImpl service;

    public FamilyEventResponseMapper(FamilyEventServiceImpl service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        ru.w_2 response = (ru.w_2) obj;
        if (this.mode != 0) {
            if (response.a()) {
                Object body = response.b;
                if (body != null) {
                    // A body that parses to null becomes an UNKNOWN_ERROR RepositoryException, not
                    // a success.
                    FamilyEvent event = (FamilyEvent) this.service.gson.fromJson(((mt.e0_2) body).g(),
                            FamilyEventServiceImpl.FAMILY_EVENT_TYPE);
                    return event != null ? dr.k_2.n(event)
                            : dr.k_2.h(new RepositoryException(ErrorType.UNKNOWN_ERROR));
                }
            }
            // Reached for an unsuccessful response or a null body; the mapped error goes to
            // vu.a_2.d before it is returned.
            Throwable throwable = ErrorMapper.toThrowable(response, this.service.context);
            vu.a_2.d(throwable);
            return dr.k_2.h(throwable);
        }
        if (response.a()) {
            Object body = response.b;
            if (body != null) {
                FamilyEvent event = (FamilyEvent) this.service.gson.fromJson(((mt.e0_2) body).g(),
                        FamilyEventServiceImpl.FAMILY_EVENT_TYPE);
                return event != null ? dr.u_2.r(event)
                        : dr.u_2.k(new RepositoryException(ErrorType.UNKNOWN_ERROR));
            }
        }
        Throwable throwable = ErrorMapper.toThrowable(response, this.service.context);
        vu.a_2.d(throwable);
        return dr.u_2.k(throwable);
    }
}
