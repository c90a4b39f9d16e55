package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.DrawableKt;

import navigation.Navigator;

/**
 * The app's own static holder (not Glide): keeps the Navigator that BaseApplication builds with
 * every navigation handler, read by the navigation activities and fragments, the log tag
 * helper and the compound drawable size and tint helpers.
 */
public final class SharedStatics {

    /** Set once in BaseApplication.onCreate. */
    public static Navigator navigator;

    private SharedStatics() {
    }

    /** The log tag for a class: its simple name. */
    public static String logTag(Class<?> type) {
        return type.getSimpleName();
    }

    /**
     * The drawable drawn at width x height as a new bitmap drawable; without both sizes the
     * drawable itself is returned.
     */
    public static Drawable resized(Drawable drawable, Context context, Integer width, Integer height) {
        if (width == null || height == null) {
            return drawable;
        }
        return new BitmapDrawable(context.getResources(), DrawableKt.toBitmap(drawable, width, height, null));
    }

    /** Tints the drawable with color; a null color leaves it as it is. */
    public static void tint(Drawable drawable, Integer color) {
        if (color != null) {
            DrawableCompat.setTint(drawable.mutate(), color);
        }
    }
}
