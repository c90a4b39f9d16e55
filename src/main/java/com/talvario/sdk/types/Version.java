/*
 * Compares dotted version strings numerically, part by part, treating missing parts as zero. So
 * "2.10" is above "2.9", and "1.0" equals "1". equals and hashCode follow the same comparison.
 */
package com.talvario.sdk.types;

/**
 * A dotted version number such as a tag's firmware or hardware version ("2.10.3").
 */
public class Version implements Comparable<Version> {

    public final String version;

    public Version(String version) {
        this.version = version;
    }

    private int[] parts() {
        // A null version has no parts and so compares equal to "0".
        String[] s = version == null ? new String[0] : version.split("\\.");
        int[] p = new int[s.length];
        for (int i = 0; i < s.length; i++) {
            try {
                // Non-digits are stripped first, so "3b" counts as 3. A part with no digits
                // becomes empty, fails to parse and counts as 0.
                p[i] = Integer.parseInt(s[i].replaceAll("[^0-9]", ""));
            } catch (NumberFormatException e) {
                p[i] = 0;
            }
        }
        return p;
    }

    @Override
    public int compareTo(Version o) {
        int[] a = parts();
        int[] b = o.parts();
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? a[i] : 0;
            int y = i < b.length ? b[i] : 0;
            if (x != y) return x < y ? -1 : 1;
        }
        return 0;
    }

    public boolean isGreaterThan(Version o) {
        return compareTo(o) > 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Version && compareTo((Version) o) == 0;
    }

    @Override
    public int hashCode() {
        int[] p = parts();
        // Trailing zero parts are dropped before hashing, so "1.0" and "1" hash alike, as equals
        // requires.
        int n = p.length;
        while (n > 0 && p[n - 1] == 0) n--;
        int h = 0;
        for (int i = 0; i < n; i++) h = h * 31 + p[i];
        return h;
    }

    @Override
    public String toString() {
        return version;
    }
}
