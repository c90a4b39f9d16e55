package com.dallenia.safepath.family.core.data.model;

/**
 * The kind of a family profile. Admins and viewers are the adults of the family; children, the
 * home (router) profile, unmanaged profiles and things are not.
 */
public enum ProfileType {
    Admin,
    Viewer,
    Child,
    Home,
    Unmanaged,
    Thing;

    public boolean isAdult() {
        return this == Admin || this == Viewer;
    }

    public boolean isHome() {
        return this == Home;
    }

    /**
     * Matches a provision group identifier against the constant names, ignoring case. Returns
     * null for null or an unknown name.
     */
    public static ProfileType fromString(String value) {
        if (value != null) {
            for (ProfileType type : values()) {
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
        }
        return null;
    }
}
