/*
 * Opens the safe-zone editor for a new zone, with the app's API and geocoding both pointed at one
 * local server. A search sets the address field's text and fires the keyboard's Go action. The
 * tests then wait either for the field to take the first match or for the no-location alert. A
 * third test checks that the name field's clear button empties only the name and that the empty
 * name offers example names. Setup order matters: URLs are set, the parent is signed in and the
 * app settings are refreshed before the editor is built.
 */
package com.dallenia.safepath.family.core.activity.safezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import api.client.ApiUrls;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.geocoding.mapbox.MapboxGeocoding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.ChildDevices;
import testsupport.SignedIn;
import testsupport.Taps;
import testsupport.Wait;

/**
 * The safe-zone editor's address search (SafeZoneEditorActionListener -> LocationStream -> MapboxGeocoding.getAddresses):
 * the geocoding server (the back-end stand-in's places) answers, and the field shows the first match.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeZoneAddressSearchTest {

    /**
     * A fresh editor is built in each test's setup.
     */
    private SafeZoneManagementActivity editor;

    @Before
    public void openEditor() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        // Geocoding lookups go to the same server as the API, so address results come from its
        // places.
        MapboxGeocoding.setBaseUrl(BackendServer.url());
        SignedIn.asParent();
        // the client configuration (the map provider's key, the radii) as the app fetches it; the places are the stand-in's own
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        // a new zone, as the list's create button opens it
        editor = Robolectric.buildActivity(SafeZoneManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SafeZoneManagementActivity.class)).setup().get();
        // The test waits until the radius bar reads 200, so the editor has applied the fetched
        // configuration before any test types into it.
        Wait.until(() -> ((android.widget.SeekBar) editor.findViewById(ViewIds.area_management_circle_seek_bar)).getProgress() == 200);
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * Sets the text, then simulates IME_ACTION_GO, which starts the lookup. The field is returned
     * so the caller can poll it for the result.
     */
    private SafeZoneAutoCompleteTextView search(String text) {
        SafeZoneAutoCompleteTextView address = editor.findViewById(ViewIds.area_management_address_text_view);
        address.setText(text);
        address.onEditorAction(EditorInfo.IME_ACTION_GO);
        return address;
    }

    @Test
    public void aSearchShowsTheFirstMatchingPlace() {
        SafeZoneAutoCompleteTextView address = search("pariser platz");
        // The lookup finishes asynchronously, so the field is polled. Wait.until's boolean result
        // goes to assertTrue, so a timeout fails with the message.
        assertTrue("no address found", Wait.until(() -> "Pariser Platz 1, 10117 Berlin".equals(address.getText().toString())));
    }

    @Test
    public void aSearchWithoutMatchSaysSo() {
        search("Unter den Linden");
        // This query has no match on the server. The latest dialog is checked for null before
        // isShowing, because none may exist yet.
        assertTrue("no alert", Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The alert's message view is looked up by the dialog's own id, and its text must be the
        // editor's no-location string.
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(ViewIds.md_text_message);
        assertEquals(editor.getString(StringIds.area_management_no_location_found_for_address), message.getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theNameClearEmptiesTheNameAndKeepsTheAddress() {
        SafeZoneAutoCompleteTextView name = editor.findViewById(ViewIds.area_management_name_text_view);
        SafeZoneAutoCompleteTextView address = editor.findViewById(ViewIds.area_management_address_text_view);
        // the clear button shows only while the name has text
        assertEquals(View.GONE, editor.findViewById(ViewIds.clearNameImageView).getVisibility());
        name.setText("Grandma");
        Taps.drawn(address);
        address.setText("Pariser Platz 1");
        // The name is cleared after the address has text, so the next check shows that the clear
        // touches only the name.
        Taps.drawn(editor.findViewById(ViewIds.clearNameImageView));
        assertEquals("", name.getText().toString());
        assertEquals("Pariser Platz 1", address.getText().toString());
        // the empty name's tap opens its three example names
        assertFalse(name.isPopupShowing());
        Taps.drawn(name);
        assertTrue("no example names", Wait.until(() -> name.isPopupShowing() && name.getAdapter().getCount() == 3));
    }
}
