/*
 * View binding for a ConstraintLayout screen holding a button, a text, a ScrollView, a WebView and
 * a nested StatusToolbarBinding for the toolbar; getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.StatusToolbarBinding;

public final class WebViewScreenBinding implements ViewBinding {
    public final Button button;
    public final TextView didYouKnowText;
    public final ScrollView scrollView;
    /**
     * This is a nested binding rather than a view, so callers reach the toolbar's views through
     * this object.
     */
    public final StatusToolbarBinding toolbar;
    public final WebView webview;
    public final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * All six arguments are stored as given, with no null checks.
     */
    public WebViewScreenBinding(ConstraintLayout rootView, Button button, TextView didYouKnowText, ScrollView scrollView, StatusToolbarBinding toolbar, WebView webview) {
        this.rootView = rootView;
        this.button = button;
        this.didYouKnowText = didYouKnowText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.webview = webview;
    }
}
