/*
 * Entry activity built on SyncActivity. On API 31 (S) and above, onCreate installs a
 * SplashScreenApi31 helper before calling super.onCreate; on older versions no helper is
 * installed. afterContentViewSet does nothing here.
 */
package com.dallenia.safepath.family.product;

import android.os.Build;
import android.os.Bundle;

import presentation.SyncActivity;

import splash.SplashScreenApi31;
import splash.SplashScreenLegacy;

public class SplashActivity extends SyncActivity {

    @Override
    public final void afterContentViewSet() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new SplashScreenApi31(this)
                : new SplashScreenLegacy(this)).install();
        }
        super.onCreate(savedInstanceState);
    }
}
