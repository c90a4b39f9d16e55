package app.decoding;

/**
 * A decoded segment: the bit position where it ended and its text. A numeric segment can end on a
 * single digit (0..9) that belongs to the next segment; hasExtra tells whether such a digit is
 * carried in extra.
 */
public final class DecodeResult {
    public final int position;
    public final String value;
    public final int extra;
    public final boolean hasExtra;

    public DecodeResult(int position, String value) {
        this.position = position;
        this.value = value;
        this.extra = 0;
        this.hasExtra = false;
    }

    public DecodeResult(int position, String value, int extra) {
        this.position = position;
        this.value = value;
        this.extra = extra;
        this.hasExtra = true;
    }
}
