/*
 * Sends user feedback through FeedbackApi as the replace operation of the generic Repository
 * contract. replace casts its argument to Feedback, posts it, maps the response to completion or
 * failure with the shared ResponseHandlers, and exposes the result as a Maybe.
 */
package com.dallenia.safepath.family.core.data.repository;

import com.dallenia.safepath.family.core.data.model.Feedback;

import api.service.FeedbackApi;
import app.ui.callbacks.ResponseHandlers;

import java.util.List;

public final class FeedbackRepositoryImpl implements Repository {
    public FeedbackApi feedbackApi;

    public FeedbackRepositoryImpl(FeedbackApi feedbackApi) {
        this.feedbackApi = feedbackApi;
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<Feedback> get(Object config) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<Feedback>> getAll() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe save(Object feedback) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Completable delete(Object feedback) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refresh() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe replace(Object o) {
        // A non-Feedback argument fails here with ClassCastException, before any request is built.
        Feedback feedback = (Feedback) o;
        // ACCOUNT_RESULT turns the response into a Completable and ACCOUNT_FAILURE_MAYBE replaces
        // any error. toMaybe then gives a Maybe that completes empty on success and never emits a
        // value.
        return feedbackApi.sendFeedback(feedback).flatMapCompletable(ResponseHandlers.ACCOUNT_RESULT).onErrorResumeNext(ResponseHandlers.ACCOUNT_FAILURE_MAYBE).toMaybe();
    }
}
