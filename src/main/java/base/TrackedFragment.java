package base;

import androidx.fragment.app.Fragment;

import app.analytics.user.UploadListenerHub;

/**
 * A fragment whose clicks and page views are reported: it holds the analytics hub, which the
 * screen's injector fills in before the fragment is shown.
 */
public abstract class TrackedFragment extends Fragment {
    public UploadListenerHub analytics;

    /** Reports a tap on the named button; nothing is sent while the hub is not set yet. */
    public final void trackClick(String name) {
        if (analytics != null) {
            analytics.trackClick(name);
        }
    }
}
