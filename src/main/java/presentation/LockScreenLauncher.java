package presentation;

import android.content.Context;

import navigation.Destination;

/**
 * Opens the lock screen route (the PIN code screen) from a screen, through the app's navigator.
 */
public final class LockScreenLauncher {
    private LockScreenLauncher() {
    }

    public static void launch(Context context, Destination<?> route) {
        com.bumptech.glide.SharedStatics.navigator.navigate(context, route);
    }
}
