package com.talvario.sdk.internal.service;

import android.content.Intent;

/**
 * Builds the intent that reaches the app's recording service.
 */
public interface ServiceIntentFactory {

    Intent createIntent(Intent intent);

    default Intent createIntent() {
        return createIntent(null);
    }
}
