package app.activity;

import android.text.Editable;

/** Helpers the screens' text watchers share. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * The after-change step of a watcher that does its work while the text changes (as
     * AvatarNameWatcher does in onTextChanged): the edited text needs nothing more.
     */
    public static void afterEdit(Editable editable) {
    }
}
