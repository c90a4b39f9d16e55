// Stand-in for NanoHTTPD 3.x (org.nanohttpd:nanohttpd), which no registry serves under these
// package names: IHTTPSession, one parsed request, under the name R8 gave it (b_2).
// a() = getRemoteIpAddress, b() = getRemoteHostName, c() = getUri.
package org.nanohttpd.protocols.http;

import java.util.Map;

public interface b_2 {
    String a();

    String b();

    String c();

    /** Request headers, names in lower case. */
    Map<String, String> getHeaders();

    /** Query parameters. */
    Map<String, String> getParms();

    String getMethod();
}
