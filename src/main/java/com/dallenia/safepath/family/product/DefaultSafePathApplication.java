/*
 * Application subclass that adds nothing; onCreate only defers to BaseApplication.
 */
package com.dallenia.safepath.family.product;

import app.resources4.BaseApplication;

public class DefaultSafePathApplication extends BaseApplication {

    @Override
    public final void onCreate() {
        super.onCreate();
    }

}
