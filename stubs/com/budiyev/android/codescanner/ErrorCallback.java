// Stand-in for Code Scanner (com.budiyev.android:code-scanner), which no registry serves:
// receives camera and decoder errors.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Throwable thrown);
}
