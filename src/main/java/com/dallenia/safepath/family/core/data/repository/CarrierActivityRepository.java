package com.dallenia.safepath.family.core.data.repository;

import api.service.CarrierActivityService;
import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.model.syvitix.CarrierActivityEvent;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import api.error.ErrorType;
import mapping.ResultMapper;
import network.ApiErrorConverter;

import java.time.Instant;
import java.util.List;

public final class CarrierActivityRepository implements Repository {
    public final CarrierActivityService service;
    public final Gson gson;

    public CarrierActivityRepository(CarrierActivityService service, Gson gson) {
        this.service = service;
        this.gson = gson;
    }

    @Override
    public final dr.k_2 save(Object object) {
        return null;
    }

    @Override
    public final dr.b_2 delete(Object object) {
        return null;
    }

    @Override
    public final dr.k_2 replace(Object object) {
        return null;
    }

    @Override
    public final dr.h_2 get(Object id) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.h_2<List<List<CarrierActivityEvent>>> getAll() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.b_2 refresh() {
        throw new UnsupportedOperationException("Not implemented");
    }

    public final dr.u_2<List<CarrierActivityEvent>> fetchEvents(String profileId, Instant start, Instant end, String trace) {
        dr.u_2 request = this.service.getActivities(profileId, start, end, trace);
        pr.j_2 mapped = new pr.j_2<>(request, new CarrierActivityResultMapper(this, 0));
        return new pr.t_2<>(mapped, ResultMapper.ERROR_RESULT_A);
    }

    public static dr.u_2 toResult(CarrierActivityRepository repository, ru.w_2 response) {
        if (response.a()) {
            List<CarrierActivityEvent> carrierActivities = (List<CarrierActivityEvent>) response.b;
            if (carrierActivities != null) {
                return dr.u_2.r(carrierActivities);
            }

            Exception exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
            vu.a_2.b(exception);
            return dr.u_2.k(exception);
        } else {
            return dr.u_2.k(ApiErrorConverter.toException(response, repository.gson));
        }
    }
}
