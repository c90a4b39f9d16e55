package com.dallenia.safepath.family.core.di.module;

import app.analytics.AdjustAnalytics;
import app.analytics.user.UploadListenerHub;
import app.analytics2.FirebaseAnalyticsTracker;

public final class AnalyticsEngineProvider implements vp.d_2 {
    public final es.a_2<AdjustAnalytics> adjustEngineProvider;
    public final es.a_2<FirebaseAnalyticsTracker> firebaseEngineProvider;

    /**
     * The first argument feeds the Firebase field and the second the Adjust field, the reverse of
     * the field declaration order.
     */
    public AnalyticsEngineProvider(es.a_2<FirebaseAnalyticsTracker> dependencyProvider, es.a_2<AdjustAnalytics> dependencyProvider2) {
        this.firebaseEngineProvider = dependencyProvider;
        this.adjustEngineProvider = dependencyProvider2;
    }

    @Override
    public Object get() {
        FirebaseAnalyticsTracker firebaseAnalyticsTracker = this.firebaseEngineProvider.get();
        AdjustAnalytics adjustAnalytics = this.adjustEngineProvider.get();
        // Both engines are fetched before either n0.b_2.o call and reach the hub in
        // Firebase-then-Adjust order.
        n0.b_2.o(firebaseAnalyticsTracker, "firebaseAnalyticsEngine");
        n0.b_2.o(adjustAnalytics, "adjustAnalyticsEngine");
        return new UploadListenerHub(firebaseAnalyticsTracker, adjustAnalytics);
    }
}
