// Stand-in for NanoHTTPD 3.x (org.nanohttpd:nanohttpd), which no registry serves under these
// package names: IHTTPSession, one parsed request.
package org.nanohttpd.protocols.http;

import java.util.Map;

public interface IHTTPSession {
    String getRemoteIpAddress();

    String getRemoteHostName();

    String getUri();

    /** Request headers, names in lower case. */
    Map<String, String> getHeaders();

    /** Query parameters. */
    Map<String, String> getParms();

    String getMethod();
}
