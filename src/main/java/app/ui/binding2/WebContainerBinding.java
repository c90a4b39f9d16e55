/*
 * View binding pairing a LinearLayout root with one WebView named rtsWebView; getRoot returns the
 * root.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WebContainerBinding implements ViewBinding {
    public final WebView rtsWebView;
    public final LinearLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Both arguments are kept as given, with no null check.
     */
    public WebContainerBinding(LinearLayout rootView, WebView rtsWebView) {
        this.rootView = rootView;
        this.rtsWebView = rtsWebView;
    }
}
