/*
 * WebViewClient that stops the instructions WebView from navigating by itself. Both overloads of
 * shouldOverrideUrlLoading pass the URL to the fragment's openHelpLink and return true, which
 * tells the WebView not to load that URL. Both overloads act the same, whichever one the platform
 * calls.
 */
package app.family.consent;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InstructionsWebViewClient extends WebViewClient {
    public final DeviceInstructionsFragment fragment;

    public InstructionsWebViewClient(DeviceInstructionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        fragment.openHelpLink(Uri.parse(url));
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        fragment.openHelpLink(request.getUrl());
        return true;
    }
}
