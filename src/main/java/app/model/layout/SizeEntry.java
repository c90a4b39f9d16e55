/*
 * Fixed table of 30 size entries, each with an id, a height and width, a region height and width,
 * and a SegmentGroup. The constructor derives total once from the group by adding, for each
 * segment, (length + offset) times its number, so the total never changes after construction.
 */
package app.model.layout;

public final class SizeEntry {
    /**
     * Ids run from 1 to 30 in array order, so ALL[i].id equals i + 1; entries 1 to 24 have equal
     * height and width, and entries 25 to 30 are wider than they are tall.
     */
    public static final SizeEntry[] ALL = {new SizeEntry(1, 10, 10, 8, 8, new SegmentGroup(5, new Segment(1, 3))),
            new SizeEntry(2, 12, 12, 10, 10, new SegmentGroup(7, new Segment(1, 5))),
            new SizeEntry(3, 14, 14, 12, 12, new SegmentGroup(10, new Segment(1, 8))),
            new SizeEntry(4, 16, 16, 14, 14, new SegmentGroup(12, new Segment(1, 12))),
            new SizeEntry(5, 18, 18, 16, 16, new SegmentGroup(14, new Segment(1, 18))),
            new SizeEntry(6, 20, 20, 18, 18, new SegmentGroup(18, new Segment(1, 22))),
            new SizeEntry(7, 22, 22, 20, 20, new SegmentGroup(20, new Segment(1, 30))),
            new SizeEntry(8, 24, 24, 22, 22, new SegmentGroup(24, new Segment(1, 36))),
            new SizeEntry(9, 26, 26, 24, 24, new SegmentGroup(28, new Segment(1, 44))),
            new SizeEntry(10, 32, 32, 14, 14, new SegmentGroup(36, new Segment(1, 62))),
            new SizeEntry(11, 36, 36, 16, 16, new SegmentGroup(42, new Segment(1, 86))),
            new SizeEntry(12, 40, 40, 18, 18, new SegmentGroup(48, new Segment(1, 114))),
            new SizeEntry(13, 44, 44, 20, 20, new SegmentGroup(56, new Segment(1, 144))),
            new SizeEntry(14, 48, 48, 22, 22, new SegmentGroup(68, new Segment(1, 174))),
            new SizeEntry(15, 52, 52, 24, 24, new SegmentGroup(42, new Segment(2, 102))),
            new SizeEntry(16, 64, 64, 14, 14, new SegmentGroup(56, new Segment(2, 140))),
            new SizeEntry(17, 72, 72, 16, 16, new SegmentGroup(36, new Segment(4, 92))),
            new SizeEntry(18, 80, 80, 18, 18, new SegmentGroup(48, new Segment(4, 114))),
            new SizeEntry(19, 88, 88, 20, 20, new SegmentGroup(56, new Segment(4, 144))),
            new SizeEntry(20, 96, 96, 22, 22, new SegmentGroup(68, new Segment(4, 174))),
            new SizeEntry(21, 104, 104, 24, 24, new SegmentGroup(56, new Segment(6, 136))),
            new SizeEntry(22, 120, 120, 18, 18, new SegmentGroup(68, new Segment(6, 175))),
            new SizeEntry(23, 132, 132, 20, 20, new SegmentGroup(62, new Segment(8, 163))),
            new SizeEntry(24, 144, 144, 22, 22, new SegmentGroup(new Segment(8, 156), new Segment(2, 155))),
            new SizeEntry(25, 8, 18, 6, 16, new SegmentGroup(7, new Segment(1, 5))),
            new SizeEntry(26, 8, 32, 6, 14, new SegmentGroup(11, new Segment(1, 10))),
            new SizeEntry(27, 12, 26, 10, 24, new SegmentGroup(14, new Segment(1, 16))),
            new SizeEntry(28, 12, 36, 10, 16, new SegmentGroup(18, new Segment(1, 22))),
            new SizeEntry(29, 16, 36, 14, 16, new SegmentGroup(24, new Segment(1, 32))),
            new SizeEntry(30, 16, 48, 14, 22, new SegmentGroup(28, new Segment(1, 49)))};
    public final int id;
    public final int height;
    public final int width;
    public final int regionHeight;
    public final int regionWidth;
    public final SegmentGroup segmentGroup;
    /**
     * Derived value only, set in the constructor from segmentGroup.
     */
    public final int total;

    public SizeEntry(int id, int height, int width, int regionHeight, int regionWidth, SegmentGroup segmentGroup) {
        this.id = id;
        this.height = height;
        this.width = width;
        this.regionHeight = regionHeight;
        this.regionWidth = regionWidth;
        this.segmentGroup = segmentGroup;
        int offset = segmentGroup.offset;
        Segment[] segments = segmentGroup.segments;
        int total = 0;
        // each segment contributes (length + offset) for every one of its blocks
        for (Segment segment : segments) {
            int number = segment.number;
            total += (segment.length + offset) * number;
        }
        // Entry 1 gives (3 + 5) * 1 = 8, and entry 17 gives (92 + 36) * 4 = 512.
        this.total = total;
    }

    @Override
    public final String toString() {
        // Only the id is printed, so two entries are told apart by id alone in logs or lists.
        return String.valueOf(this.id);
    }

    /**
     * Pairs a count (number) with a length; the total multiplies (length + offset) by the count.
     */
    public static final class Segment {
        public final int number;
        public final int length;

        public Segment(int n, int n2) {
            this.number = n;
            this.length = n2;
        }
    }

    public static final class SegmentGroup {
        public final int offset;
        public final Segment[] segments;

        /**
         * Single-segment group with an offset given by the caller, used by every entry except 24.
         */
        public SegmentGroup(int n, Segment segment) {
            this.offset = n;
            this.segments = new Segment[]{segment};
        }

        /**
         * Two-segment group with the offset fixed at 62; entry 24 totals (156 + 62) * 8 + (155 +
         * 62) * 2 = 1744 + 434 = 2178.
         */
        public SegmentGroup(Segment segment, Segment segment2) {
            this.offset = 62;
            this.segments = new Segment[]{segment, segment2};
        }
    }
}
