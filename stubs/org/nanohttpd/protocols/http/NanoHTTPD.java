// Stand-in for NanoHTTPD 3.x (org.nanohttpd:nanohttpd), which no registry serves under these
// package names (2.3.1 is served as fi.iki.elonen.*): a small blocking HTTP/1.1 server. Each
// connection is read as one request (request line, headers, query), handed to handle() (which
// calls serve()), and the response is written back before the socket closes.
// Field names are the minified ones the subclasses use: b = port, c = addresses to bind (null:
// bind the host name given to the constructor).
package org.nanohttpd.protocols.http;

import org.nanohttpd.protocols.http.response.Response;
import org.nanohttpd.protocols.http.response.Status;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class NanoHTTPD {
    public static final String MIME_PLAINTEXT = "text/plain";
    public static final String MIME_HTML = "text/html";
    public static final int SOCKET_READ_TIMEOUT = 5000;

    public final String hostname;
    /** Port. */
    public final int b;
    /** Addresses to listen on; when null the server listens on hostname. */
    public InetAddress[] c;

    private final List<ServerSocket> serverSockets = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    public NanoHTTPD(int port) {
        this(null, port);
    }

    public NanoHTTPD(String hostname, int port) {
        this.hostname = hostname;
        this.b = port;
    }

    /** Answers one request; the default passes it to serve(). */
    public Response handle(IHTTPSession session) {
        return serve(session);
    }

    /** The default answers 404. */
    public Response serve(IHTTPSession session) {
        return Response.newFixedLengthResponse(Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
    }

    public void start() throws IOException {
        start(SOCKET_READ_TIMEOUT, true);
    }

    public synchronized void start(int timeout, boolean daemon) throws IOException {
        List<InetSocketAddress> endpoints = new ArrayList<>();
        if (c != null) {
            for (InetAddress address : c) {
                endpoints.add(new InetSocketAddress(address, b));
            }
        } else {
            endpoints.add(hostname != null ? new InetSocketAddress(hostname, b) : new InetSocketAddress(b));
        }
        for (InetSocketAddress endpoint : endpoints) {
            ServerSocket socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(endpoint);
            serverSockets.add(socket);
            Thread thread = new Thread(() -> acceptLoop(socket, timeout), "NanoHttpd Main Listener");
            thread.setDaemon(daemon);
            threads.add(thread);
            thread.start();
        }
    }

    /**
     * Only the listening sockets are closed and their accept threads interrupted, so requests
     * already accepted still run to the end; NanoHTTPD's stop() also closes every open client
     * connection.
     */
    public synchronized void stop() {
        for (ServerSocket socket : serverSockets) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        serverSockets.clear();
        for (Thread thread : threads) {
            thread.interrupt();
        }
        threads.clear();
    }

    public synchronized boolean isAlive() {
        for (ServerSocket socket : serverSockets) {
            if (!socket.isClosed()) {
                return true;
            }
        }
        return false;
    }

    public final int getListeningPort() {
        synchronized (this) {
            return serverSockets.isEmpty() ? -1 : serverSockets.get(0).getLocalPort();
        }
    }

    private void acceptLoop(ServerSocket serverSocket, int timeout) {
        while (!serverSocket.isClosed()) {
            try {
                Socket client = serverSocket.accept();
                client.setSoTimeout(timeout);
                Thread worker = new Thread(() -> answer(client), "NanoHttpd Request Processor");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * Each connection carries exactly one request and is closed once it is answered, and the
     * request body is never read; NanoHTTPD instead keeps a connection open for further requests
     * by default.
     */
    private void answer(Socket client) {
        try (Socket socket = client) {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            OutputStream out = socket.getOutputStream();
            if (requestLine == null) {
                return;
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) {
                Response.newFixedLengthResponse(Status.BAD_REQUEST, MIME_PLAINTEXT,
                        "BAD REQUEST: Syntax error.").send(out);
                return;
            }
            Map<String, String> headers = new HashMap<>();
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
                }
            }
            Session session = new Session(parts[0], parts[1], headers, socket.getInetAddress());
            Response response;
            try {
                response = handle(session);
            } catch (RuntimeException e) {
                response = Response.newFixedLengthResponse(Status.INTERNAL_ERROR, MIME_PLAINTEXT,
                        "SERVER INTERNAL ERROR: " + e.getMessage());
            }
            if (response == null) {
                response = Response.newFixedLengthResponse(Status.INTERNAL_ERROR, MIME_PLAINTEXT,
                        "SERVER INTERNAL ERROR: Serve() returned a null response.");
            }
            response.send(out);
        } catch (IOException ignored) {
            // client went away
        }
    }

    static final class Session implements IHTTPSession {
        private final String method;
        private final String uri;
        private final Map<String, String> headers;
        private final Map<String, String> parms = new HashMap<>();
        private final InetAddress remote;

        Session(String method, String target, Map<String, String> headers, InetAddress remote) {
            this.method = method;
            this.headers = Collections.unmodifiableMap(headers);
            this.remote = remote;
            int query = target.indexOf('?');
            this.uri = decode(query >= 0 ? target.substring(0, query) : target);
            if (query >= 0) {
                for (String pair : target.substring(query + 1).split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    parms.put(decode(eq >= 0 ? pair.substring(0, eq) : pair), eq >= 0 ? decode(pair.substring(eq + 1)) : "");
                }
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        @Override
        public String getRemoteIpAddress() {
            return remote.isLoopbackAddress() || remote.isAnyLocalAddress() ? "127.0.0.1" : remote.getHostAddress();
        }

        @Override
        public String getRemoteHostName() {
            return remote.isLoopbackAddress() || remote.isAnyLocalAddress() ? "localhost" : remote.getHostName();
        }

        @Override
        public String getUri() {
            return uri;
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        public Map<String, String> getParms() {
            return parms;
        }

        @Override
        public String getMethod() {
            return method;
        }
    }
}
