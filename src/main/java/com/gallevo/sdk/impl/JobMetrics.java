package com.gallevo.sdk.impl;

import android.content.Intent;

/**
 * The local broadcast the SDK sends after each worker run, for whoever watches its job timing:
 * the job's tag, how late it ran after being scheduled, how long it took, and whether it was
 * immediate work.
 */
public final class JobMetrics {
    public static final String ACTION_JOB_RUN = "com.gallevo.sdk.action.JOB_RUN";
    public static final String EXTRA_JOB_TAG = "job_tag";
    public static final String EXTRA_DELAY_MILLIS = "delay_millis";
    public static final String EXTRA_PROCESSING_MILLIS = "processing_millis";
    public static final String EXTRA_IMMEDIATE = "is_immediate_work";

    private JobMetrics() {
    }

    public static Intent createJobRunIntent(String jobTag, long delayMillis, long processingMillis, boolean immediate) {
        Intent intent = new Intent(ACTION_JOB_RUN);
        intent.putExtra(EXTRA_JOB_TAG, jobTag);
        intent.putExtra(EXTRA_DELAY_MILLIS, delayMillis);
        intent.putExtra(EXTRA_PROCESSING_MILLIS, processingMillis);
        intent.putExtra(EXTRA_IMMEDIATE, immediate);
        return intent;
    }
}
