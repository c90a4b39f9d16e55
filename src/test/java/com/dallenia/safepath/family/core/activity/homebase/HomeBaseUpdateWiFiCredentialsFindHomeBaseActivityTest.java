package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallenia.safepath.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseUpdateWiFiCredentialsFindHomeBaseActivityTest {

    /** On resume the screen starts searching for the Home Base and says so. */
    @Test
    public void searchesForTheHomeBase() {
        HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity activity = Robolectric.buildActivity(HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity.class).setup().get();
        assertEquals(activity.getString(R.string.home_base_find_title), activity.getBinding().titleText.getText().toString());
        assertEquals(activity.getString(R.string.home_base_searching_description), activity.getBinding().descriptionText.getText().toString());
    }
}
