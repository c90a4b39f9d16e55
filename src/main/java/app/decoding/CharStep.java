package app.decoding;

/** One decoded character of an alphanumeric or ISO/IEC 646 run and the bit position after it. */
public final class CharStep {
    public final int position;
    public final char character;

    public CharStep(int position, char character) {
        this.position = position;
        this.character = character;
    }
}
