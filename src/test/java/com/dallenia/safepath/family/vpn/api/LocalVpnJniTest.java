package com.dallenia.safepath.family.vpn.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The JNI bridge where the native VPN library is missing (this JVM has none): initJni logs the
 * failed load and leaves the bridge unloaded, and the callbacks native code looks up by name
 * answer their no-listener fallbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalVpnJniTest {

    @Test
    public void staysUnloadedWithoutTheNativeLibrary() throws Exception {
        LocalVpnJni.initJni(RuntimeEnvironment.getApplication(), null);

        assertFalse(LocalVpnJni.isLibraryLoaded());
        Method query = LocalVpnJni.class.getDeclaredMethod("querySiteCategory", String.class);
        query.setAccessible(true);
        assertEquals(-4, query.invoke(null, "example.com"));
        Method protect = LocalVpnJni.class.getDeclaredMethod("protectSocket", int.class);
        protect.setAccessible(true);
        assertEquals(false, protect.invoke(null, 7));
    }
}
