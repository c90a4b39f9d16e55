/*
 * Mutable wrapper around one URL string, equal to another instance exactly when the strings match,
 * nulls included.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class FileUrl {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FileUrl fileUrl = (FileUrl) o;
        return Objects.equals(url, fileUrl.url);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null URL, which is consistent with equals treating two
        // nulls as equal.
        return Objects.hashCode(url);
    }
}
