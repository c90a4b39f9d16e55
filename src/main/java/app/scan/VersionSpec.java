/*
 * Holds a version number together with its alignment positions and error-correction block counts.
 * A spec is identified by its version alone.
 */
package app.scan;

import com.google.zxing.ResultPoint;

public final class VersionSpec {
    public final int version;
    public final int[] alignmentPositions;
    public final ResultPoint[] ecBlocks;

    public VersionSpec(int versionInt, int[] alignmentPositions, int ecBlocksL, int ecBlocksM, int ecBlocksH) {
        this.version = versionInt;
        // The array is kept as given, not copied.
        this.alignmentPositions = alignmentPositions;
        // Packs the three block counts into two points, (L, H) and (M, H), each stored as float
        // coordinates.
        ecBlocks = new ResultPoint[]{
                new ResultPoint(ecBlocksL, ecBlocksH),
                new ResultPoint(ecBlocksM, ecBlocksH)
        };
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof VersionSpec)) {
            return false;
        }
        VersionSpec that = (VersionSpec) o;
        // equals and hashCode use only the version, so two specs with the same version match
        // whatever their other fields hold.
        return (version == that.version);
    }


    @Override
    public final int hashCode() {
        return version;
    }
}
