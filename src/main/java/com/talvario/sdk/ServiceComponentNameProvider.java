/*
 * Supplies the component name of the trip recording service.
 */
package com.talvario.sdk;

import android.content.ComponentName;

public interface ServiceComponentNameProvider {
    ComponentName getTripRecordingService();
}
