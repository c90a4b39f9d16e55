/*
 * Converts a Retrofit response carrying a raw okhttp3 ResponseBody into an Rx result holding a
 * FamilyEvent. It parses the body text with the owning service's Gson instance and the shared
 * familyEventType. Any failure is mapped through ErrorMapper with the service's eventCache. The
 * instance is stateless apart from its two final fields, so one instance can be reused across
 * responses.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.exception.RepositoryException;

import api.error.ErrorMapper;
import api.error.ErrorType;

import java.io.IOException;

/**
 * Turns a response into a FamilyEvent result. Mode 0 wraps it in io.reactivex.rxjava3.core.Single, any other mode in io.reactivex.rxjava3.core.Maybe;
 * parsing and errors are handled the same way in both.
 */
public final class FamilyEventResponseMapper implements io.reactivex.rxjava3.functions.Function {
    /**
     * Chooses the wrapper type; the value is fixed at construction and checked on every apply
     * call.
     */
    public final int mode;
    /**
     * Supplies the gson parser and eventCache that apply reads. The caller must pass a non-null
     * service.
     */
    public final FamilyEventServiceImpl service;

    public FamilyEventResponseMapper(FamilyEventServiceImpl service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        // The raw Object input must be a retrofit2.Response whose body is an okhttp3.ResponseBody,
        // otherwise the casts fail.
        retrofit2.Response response = (retrofit2.Response) obj;
        if (this.mode != 0) {
            if (response.isSuccessful()) {
                Object body = response.body();
                if (body != null) {
                    // ResponseBody.string() reads the whole body and can throw IOException, which
                    // is why apply declares it. The body can be read only once.
                    FamilyEvent event = (FamilyEvent) this.service.gson.fromJson(((okhttp3.ResponseBody) body).string(),
                            FamilyEventServiceImpl.familyEventType);
                    // Gson can return null, for example for a JSON null literal. That case becomes
                    // an UNKNOWN_ERROR RepositoryException instead of an empty Maybe.
                    return event != null ? io.reactivex.rxjava3.core.Maybe.just(event)
                            : io.reactivex.rxjava3.core.Maybe.error(new RepositoryException(ErrorType.UNKNOWN_ERROR));
                }
            }
            // Reached for an unsuccessful response or a null body; the mapped error goes to
            // Timber.w before it is returned.
            Throwable throwable = ErrorMapper.parseErrorBody(response, this.service.eventCache);
            Timber.w(throwable);
            return io.reactivex.rxjava3.core.Maybe.error(throwable);
        }
        // The mode-0 path repeats the same success, parse and null checks, but wraps the result in
        // Single instead of Maybe.
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                FamilyEvent event = (FamilyEvent) this.service.gson.fromJson(((okhttp3.ResponseBody) body).string(),
                        FamilyEventServiceImpl.familyEventType);
                return event != null ? io.reactivex.rxjava3.core.Single.just(event)
                        : io.reactivex.rxjava3.core.Single.error(new RepositoryException(ErrorType.UNKNOWN_ERROR));
            }
        }
        Throwable throwable = ErrorMapper.parseErrorBody(response, this.service.eventCache);
        Timber.w(throwable);
        return io.reactivex.rxjava3.core.Single.error(throwable);
    }
}
