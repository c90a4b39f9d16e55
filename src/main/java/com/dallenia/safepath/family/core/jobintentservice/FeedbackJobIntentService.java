/*
 * Sends a rating and comment from a SEND_FEEDBACK intent and ignores other actions. onCreate
 * builds the chain it needs: a FeedbackApi from the Retrofit provider, wrapped in a
 * FeedbackRepositoryImpl, wrapped in an AnalyticsEvent2. handleIntent passes a new Feedback to
 * that repository's replace call and logs the Throwable when RxHelpers.g returns one.
 */
package com.dallenia.safepath.family.core.jobintentservice;

import android.content.Intent;

import androidx.compose.ui.platform.RxHelpers;

import app.base.BaseIntentService;
import app.di.FragmentComponentBuilderImpl;

import com.dallenia.safepath.family.core.data.model.Feedback;
import com.dallenia.safepath.family.core.data.repository.FeedbackRepositoryImpl;
import com.dallenia.safepath.family.core.data.repository.Repository;

import domain.AnalyticsEvent2;

import java.util.Objects;


import api.service.FeedbackApi;

import timber.log.Timber;

public class FeedbackJobIntentService extends BaseIntentService {
    public static final int JOB_ID = 0;
    public AnalyticsEvent2 feedbackSender;

    @Override
    public final void handleIntent(Intent intent) {
        if ("SEND_FEEDBACK".equals(intent.getAction())) {
            // A missing rating becomes 0, and a missing comment is passed on as null.
            int intExtra = intent.getIntExtra("EXTRA_RATING", 0);
            String stringExtra = intent.getStringExtra("EXTRA_COMMENT");
            AnalyticsEvent2 feedbackSender2 = this.feedbackSender;
            // The wrapper drops any item the Maybe emits, so only completion or an error reach
            // RxHelpers.g.
            Throwable error = RxHelpers.g(new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(((Repository) feedbackSender2.repository).replace(new Feedback(intExtra, stringExtra))));
            if (error != null) {
                Timber.e(error);
            }
        }
    }

    @Override
    public final void onCreate() {
        FeedbackApi feedbackApi = ((FragmentComponentBuilderImpl) getComponent()).appComponent.retrofitProvider.get().create(FeedbackApi.class);
        // If create returned null, this throws NullPointerException with the given message, before
        // any sender is built.
        Objects.requireNonNull(feedbackApi, "Cannot return null from a non-@Nullable @Provides method");
        this.feedbackSender = new AnalyticsEvent2(new FeedbackRepositoryImpl(feedbackApi));
        super.onCreate();
    }
}
