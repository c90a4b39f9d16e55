package testsupport;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import com.dallenia.safepath.family.vpn.api.LocalVpnJni;

import java.io.IOException;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the local VPN's native library (device code that does not load on the JVM), behind the app's own
 * bridge LocalVpnJni: in the sandbox its System.loadLibrary is a no-op, so the bridge counts as loaded. startNative
 * runs the native loop: it holds the VPN thread until the thread is interrupted, as the library polls it through the
 * bridge's isInterrupted callback. The loop reads no packets and filters nothing. The library decides the redirect
 * mode from the policy the app downloads for it (settings.bin, a format of its own), which this stand-in does not
 * read: while the loop runs the mode is the filter's block (RedirectMode.Filter, 0), and Unknown (-1) otherwise.
 * Use with {@code @Config(shadows = {ShadowLocalVpnJni.class, ShadowLocalVpnJni.ShadowTunnelBuilder.class})}.
 */
@Implements(LocalVpnJni.class)
public class ShadowLocalVpnJni {

    private static volatile int redirectMode = -1;

    @Implementation
    protected static void startNative(int tun, int customerId, String appId) {
        redirectMode = 0;
        while ((int) ReflectionHelpers.callStaticMethod(LocalVpnJni.class, "isInterrupted") == 0) {
            LockSupport.parkNanos(20_000_000L);
        }
        redirectMode = -1;
    }

    @Implementation
    protected static void enableLogsNative(boolean enable) {
        // The stand-in writes no native logs.
    }

    @Implementation
    protected static void enablePcapNative(boolean enable) {
        // The stand-in captures no packets.
    }

    @Implementation
    protected static int getRedirectModeNative() {
        return redirectMode;
    }

    @Resetter
    public static void reset() {
        redirectMode = -1;
    }

    /**
     * Android's VPN tunnel as the system hands it to a prepared app (Robolectric's VPN manager answers null): the
     * tunnel's descriptor is the reading end of a pipe whose writing end is closed: no packets come through.
     */
    @Implements(VpnService.Builder.class)
    public static class ShadowTunnelBuilder {

        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
            pipe[1].close();
            return pipe[0];
        }
    }
}
