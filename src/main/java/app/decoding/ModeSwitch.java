package app.decoding;

/**
 * Two digits read from one 7-bit numeric code word and the bit position after it. A digit of 10
 * stands for FNC1, which ends the segment.
 */
public final class ModeSwitch {
    public final int position;
    public final int firstDigit;
    public final int secondDigit;

    public ModeSwitch(int position, int firstDigit, int secondDigit) {
        this.position = position;
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
    }
}
