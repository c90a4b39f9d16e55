package app.resources4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.map2.MapProvider2;
import com.bumptech.glide.SharedStatics;
import com.dallenia.safepath.family.product.DefaultSafePathApplication;
import holders.InterceptorHolder;
import navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Application named in the manifest is created and its onCreate runs through: the DI root is
 * set, the Navigator holds the 14 handlers, the map provider named by the manifest's meta-data is
 * created, and the request interceptor is in place.
 *
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestRunsOnCreate() {
        Application application = RuntimeEnvironment.getApplication();

        assertTrue(application instanceof DefaultSafePathApplication);
        BaseApplication base = (BaseApplication) application;
        assertSame(base, BaseApplication.getInstance());
        assertNotNull(base.component);
        assertSame(application, base.component.application);

        Navigator navigator = SharedStatics.navigator;
        assertNotNull(navigator);
        assertEquals(14, navigator.getHandlers().size());

        assertNotNull(MapProvider2.MapProviderRegistry.getProviders());
        assertEquals("mapbox", MapProvider2.MapProviderRegistry.getProviders().getFirst());

        assertNotNull(InterceptorHolder.getInstance());
    }
}
