// Stand-in for NanoHTTPD 3.x (org.nanohttpd:nanohttpd), which no registry serves under these
// package names: HTTP status codes of a response.
package org.nanohttpd.protocols.http.response;

public enum Status {
    OK(200, "OK"),
    NO_CONTENT(204, "No Content"),
    REDIRECT(301, "Moved Permanently"),
    TEMPORARY_REDIRECT(307, "Temporary Redirect"),
    BAD_REQUEST(400, "Bad Request"),
    FORBIDDEN(403, "Forbidden"),
    NOT_FOUND(404, "Not Found"),
    INTERNAL_ERROR(500, "Internal Server Error");

    private final int requestStatus;
    private final String description;

    Status(int requestStatus, String description) {
        this.requestStatus = requestStatus;
        this.description = description;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    public String getDescription() {
        return requestStatus + " " + description;
    }
}
