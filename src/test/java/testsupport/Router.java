package testsupport;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

import app.discovery.PingBroadcast;
import router.RouterServer;

/**
 * Test helper: starts the Home Base stand-in (stubs/router) in-process, as BackendServer is started,
 * and points the app at it: its discovery ping (PingBroadcast.target) and the app's own Home Base
 * settings (HomeBaseSettings: the client name the pong must carry, the router's HTTP port).
 */
public final class Router {

    public static final String NAME = "homebase";

    private Router() {
    }

    public static RouterServer start() {
        try {
            RouterServer router = RouterServer.start(NAME);
            PingBroadcast.setTarget(router.discoveryAddress());
            SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("shared_configuration", Context.MODE_PRIVATE);
            settings.edit().putString("SHARED_PREFERENCES_CLIENT", NAME).putInt("SHARED_PREFERENCES_PORT", router.httpPort()).commit();
            return router;
        } catch (IOException e) {
            throw new IllegalStateException("the router stand-in did not start", e);
        }
    }

    public static void stop() {
        RouterServer.stop();
        PingBroadcast.setTarget(null);
    }
}
