package com.bumptech.glide;

import navigation.Navigator;

/**
 * The app's own static holder (not Glide): keeps the Navigator that BaseApplication builds with
 * every navigation handler, read by the navigation activities and fragments, and the log tag
 * helper.
 */
public final class f_2 {

    /** Set once in BaseApplication.onCreate. */
    public static Navigator c;

    private f_2() {
    }

    /** The log tag for a class: its simple name. */
    public static String r(Class<?> type) {
        return type.getSimpleName();
    }
}
