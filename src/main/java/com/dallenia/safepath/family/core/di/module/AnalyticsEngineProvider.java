/*
 * Dagger factory that builds a new UploadListenerHub on every get(), from a
 * FirebaseAnalyticsTracker and an AdjustAnalytics taken fresh from its two providers.
 */
package com.dallenia.safepath.family.core.di.module;

import app.analytics.AdjustAnalytics;
import app.analytics.user.UploadListenerHub;
import app.analytics2.FirebaseAnalyticsTracker;

public final class AnalyticsEngineProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<AdjustAnalytics> adjustEngineProvider;
    public final javax.inject.Provider<FirebaseAnalyticsTracker> firebaseEngineProvider;

    /**
     * The tracker provider comes first and the Adjust provider second, the reverse of the field
     * declaration order, so callers must pass them in this order.
     */
    public AnalyticsEngineProvider(javax.inject.Provider<FirebaseAnalyticsTracker> dependencyProvider, javax.inject.Provider<AdjustAnalytics> dependencyProvider2) {
        this.firebaseEngineProvider = dependencyProvider;
        this.adjustEngineProvider = dependencyProvider2;
    }

    @Override
    public Object get() {
        FirebaseAnalyticsTracker firebaseAnalyticsTracker = this.firebaseEngineProvider.get();
        AdjustAnalytics adjustAnalytics = this.adjustEngineProvider.get();
        // Both engines are fetched before either Intrinsics.checkNotNullParameter call and reach the hub in
        // Firebase-then-Adjust order.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseAnalyticsTracker, "firebaseAnalyticsEngine");
        // A null from either provider makes checkNotNullParameter throw with the quoted name
        // before the hub is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adjustAnalytics, "adjustAnalyticsEngine");
        return new UploadListenerHub(firebaseAnalyticsTracker, adjustAnalytics);
    }
}
