package serving;

import java.io.IOException;

import org.nanohttpd.protocols.http.NanoHTTPD;

import app.redirect.RedirectServer;

/**
 * Run on the redirect server's own executor when the VPN connects: starts serving the block-page
 * redirects unless the server already runs. daemon is passed to NanoHTTPD.start; a server that
 * cannot bind is logged and stays stopped.
 */
public final class RedirectServeTask implements Runnable {
    public final boolean daemon;
    public final RedirectServer server;
    /** 3 for the redirect servers (the only kind LocalVpnService uses). */
    public final int kind;

    public RedirectServeTask(boolean daemon, RedirectServer server, int kind) {
        this.daemon = daemon;
        this.server = server;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (server.isAlive()) {
            return;
        }
        try {
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, daemon);
        } catch (IOException e) {
            timber.log.Timber.e(e, "Redirect server failed to start");
        }
    }
}
