// Stand-in for NanoHTTPD 3.x (org.nanohttpd:nanohttpd), which no registry serves under these
// package names: a fixed-length HTTP response (status, MIME type, headers, UTF-8 body).
package org.nanohttpd.protocols.http.response;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Response {
    private final Status status;
    private final String mimeType;
    private final byte[] body;
    private final Map<String, String> headers = new LinkedHashMap<>();

    protected Response(Status status, String mimeType, byte[] body) {
        this.status = status;
        this.mimeType = mimeType;
        this.body = body == null ? new byte[0] : body;
    }

    public static Response newFixedLengthResponse(Status status, String mimeType, String text) {
        return new Response(status, mimeType, text == null ? null : text.getBytes(StandardCharsets.UTF_8));
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    public Status getStatus() {
        return status;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void send(OutputStream out) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(status.getDescription()).append("\r\n");
        if (mimeType != null) {
            head.append("Content-Type: ").append(mimeType).append("; charset=UTF-8\r\n");
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        head.append("Content-Length: ").append(body.length).append("\r\n");
        // Every response here closes the connection and carries no Date header, while NanoHTTPD's
        // Response keeps the connection alive by default and adds a Date header when none was set.
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }
}
