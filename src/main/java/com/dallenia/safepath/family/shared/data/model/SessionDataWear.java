/*
 * Wear payload tagged SESSION_DATA_TYPE carrying whether the session is valid, along with the
 * inherited timestamp.
 */
package com.dallenia.safepath.family.shared.data.model;

public class SessionDataWear extends DataWearable {
    private boolean isSessionValid;

    public SessionDataWear(String timestamp, boolean isSessionValid) {
        super("SESSION_DATA_TYPE", timestamp);
        this.isSessionValid = isSessionValid;
    }

    public boolean isSessionValid() {
        return isSessionValid;
    }
}
