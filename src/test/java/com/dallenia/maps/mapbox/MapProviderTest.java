package com.dallenia.maps.mapbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.map2.MapController;
import app.map2.MapProvider2;
import app.resources4.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The map provider the manifest names (made by BaseApplication at start) hands the screens a map
 * fragment and calls them back with the map once its style has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class MapProviderTest {

    @Test
    public void mapFragmentCallsBackWithTheMap() {
        MapProvider2 provider = BaseApplication.instance.appComponent.mapProvider.get();
        assertTrue(provider instanceof MapProvider);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = provider.newSupportMapFragment(true, false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        List<MapController> ready = new ArrayList<>();
        provider.loadMapFragment(ready::add, fragment);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ready.size());
        assertTrue(ready.get(0) instanceof MapboxMap);
    }
}
