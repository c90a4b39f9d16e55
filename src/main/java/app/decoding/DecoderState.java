package app.decoding;

/**
 * Where BitStreamDecoder stands in the bit stream: the index of the next bit to read and the
 * encodation mode in force. Decoding starts in numeric mode.
 */
public final class DecoderState {

    public enum Mode {
        NUMERIC,
        ALPHA,
        ISO_IEC_646
    }

    public int index;
    public Mode mode = Mode.NUMERIC;

    /** Moves the index past the given number of bits. */
    public void advance(int bits) {
        index += bits;
    }
}
