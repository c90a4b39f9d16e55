package serving;

import java.io.IOException;

import org.nanohttpd.protocols.http.NanoHTTPD;

import app.redirect.UserInfoServer;

/**
 * Run on the user-info server's own executor when the VPN connects: starts serving the user info
 * page unless the server already runs. A server that cannot bind is logged and stays stopped.
 */
public final class UserInfoServeTask implements Runnable {
    public final UserInfoServer server;
    /** 2 for the user-info server (the only kind LocalVpnService uses). */
    public final int kind;

    public UserInfoServeTask(UserInfoServer server, int kind) {
        this.server = server;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (server.isAlive()) {
            return;
        }
        try {
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        } catch (IOException e) {
            timber.log.Timber.e(e, "User info server failed to start");
        }
    }
}
