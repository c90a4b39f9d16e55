/*
 * Opens the web view screen with the extras the drawer's coming-soon item uses and checks that its
 * WebView loaded the coming-soon page. The page is taken from a string resource, not from the URL
 * extra. The same screen started with no extras must close itself at once.
 */
package com.dallenia.safepath.family.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.resources4.StringIds;
import com.dallenia.safepath.family.core.data.model.WhiteListUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawer's coming-soon item opens the white-listed coming-soon page; no white-listed URL closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheWhiteListedPageAndClosesWithoutOne() {
        // The extras the navigation drawer puts in for its coming-soon item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("TITLE", RuntimeEnvironment.getApplication().getString(StringIds.coming_soon_popup_title))
                .putExtra("EXTRA_URL", WhiteListUrl.COMING_SOON)
                .putExtra("EXTRA_SHOW_SPINNER", true);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Runs posted main-thread work so any load started after setup has happened before the URL
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(web.isFinishing());
        WebView view = findWebView(web.getWindow().getDecorView());
        // The loaded page is the coming_soon_url resource, not the extra as passed, so the extra
        // picks a page rather than naming it.
        assertEquals(web.getString(StringIds.coming_soon_url), shadowOf(view).getLastLoadedUrl());

        // No extras at all: no white-listed URL, so the screen finishes during setup.
        WebViewActivity none = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertTrue(none.isFinishing());
    }

    /**
     * Depth-first search of the view tree for the first WebView; null when there is none, which
     * would fail the shadow lookup above.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
