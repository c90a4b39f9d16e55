package common;

/**
 * Outcome of one pass of BitStreamDecoder.decodeSegment: the segment decoded by the pass, or
 * null, and whether the pass ended the segment.
 */
public final class ZipCombinerFunction {
    public final Object zipZap;
    public final boolean zipZapDone;

    public ZipCombinerFunction(Object zipZap, boolean zipZapDone) {
        this.zipZap = zipZap;
        this.zipZapDone = zipZapDone;
    }
}
