/*
 * Turns a BitArray into text by reading segments in three modes (numeric digit pairs, alphanumeric
 * and ISO/IEC 646) and switching mode when a latch bit pattern appears where no character fits.
 * decode calls decodeSegment repeatedly, appends each segment's converted value to the caller's
 * buffer and passes any leftover digit into the next segment as a prefix. decodeSegment works on
 * the shared state (read index and mode) and the shared text builder; it resets the index and text
 * on each call but not the mode, so the mode reached by one segment is where the next begins. All
 * multi-bit values are read most significant bit first through readBits.
 */
package app.decoding;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import common.ZipCombinerFunction;
import com.google.zxing.common.BitArray;

/**
 * Decodes a bit stream made of numeric, alphanumeric and ISO/IEC 646 segments.
 */
public final class BitStreamDecoder {

  public final BitArray bits;
  /**
   * Mutable cursor and mode shared by every decodeSegment call on this instance.
   */
  public final DecoderState state;
  /**
   * Reused buffer for the segment being built; cleared at the start of each decodeSegment.
   */
  public final StringBuilder text;

  public BitStreamDecoder(BitArray bits) {
    this.state = new DecoderState();
    this.text = new StringBuilder();
    this.bits = bits;
  }

  /**
   * Returns the whole of outputBuffer, including anything the caller had already put in it.
   */
  public String decode(StringBuilder outputBuffer, int startPosition)
      throws NotFoundException, FormatException {
    String result = null;
    int positionPreviousIteration = startPosition;

    // Bits stream might need to switch its mode several time, so decode new segments one by one.
    while (true) {
      DecodeResult res = decodeSegment(positionPreviousIteration, result);
      String text = ValueToText.toText(res.value);

      if (text != null) {
        outputBuffer.append(text);
      }

      // A numeric segment that ends with terminator then a digit hands that digit on; it becomes
      // the text prefix of the next segment.
      result = res.hasExtra ? String.valueOf(res.extra) : null;
      int positionThisIteration = res.position;
      // A segment that made no progress means the end of the bits or an unreadable spot with no
      // latch, so decoding stops there.
      if (positionPreviousIteration == positionThisIteration) {
        break;
      }
      positionPreviousIteration = positionThisIteration;
    }

    return outputBuffer.toString();
  }

  /**
   * Decodes one segment starting at the given bit position, prefixed with the residual digit of
   * the previous segment.
   */
  public DecodeResult decodeSegment(int segmentPosition, String previousResidual)
      throws FormatException {
    text.setLength(0);
    if (previousResidual != null) {
      text.append(previousResidual);
    }

    state.index = segmentPosition;

    ZipCombinerFunction result;
    boolean positionChanged;
    boolean finished;
    int startIterationFinalIndex;
    // Each pass reads in the current mode until a character cannot be read (possibly latching to
    // another mode) or a terminator ends the segment; passes repeat while the index keeps moving.
    do {
      int startIterationIndex = state.index;
      positionChanged = true;

      if (state.mode == DecoderState.Mode.ALPHA) {
        while (true) {
          int startSequenceIndex = state.index;

          // A character is either 5 bits (values 5..15) or 6 bits (values 16..62) long.
          boolean charCanBeRead;
          // A character is readable only if its whole code fits before bits.getSize(). For example, a
          // 6-bit code with five bits left is unreadable.
          if (startSequenceIndex + 5 <= bits.getSize()) {
            int upper = readBitsAt(startSequenceIndex, 5);
            // 5-bit values 5 to 15 are whole characters; any other value needs the 6-bit form,
            // accepted only in 16 to 62.
            if (upper < 5 || upper >= 16) {
              if (startSequenceIndex + 6 > bits.getSize()) {
                charCanBeRead = false;
              } else {
                int digit = readBitsAt(startSequenceIndex, 6);
                charCanBeRead = digit >= 16 && digit < 63;
              }
            } else {
              charCanBeRead = true;
            }
          } else {
            charCanBeRead = false;
          }

          // If neither latch matches, index and mode stay put, so this pass shows no progress and
          // the outer loop stops.
          if (!charCanBeRead) {
            // Go to either Numeric or IsoIec646
            if (canLatchNumeric(state.index)) {
              state.advance(3);
              state.mode = DecoderState.Mode.NUMERIC;
            } else if (canLatchText(state.index)) {
              // We should prevent to go beyond the last index.
              if (state.index + 5 < bits.getSize()) {
                state.advance(5);
              } else {
                // Clamps to the end so the index never passes bits.getSize().
                state.index = bits.getSize();
              }
              state.mode = DecoderState.Mode.ISO_IEC_646;
            }

            result = new ZipCombinerFunction(null, false);
            break;
          }

          int nextIndex = state.index;
          int upper = readBitsAt(nextIndex, 5);
          CharStep cs6;

          if (upper == 15) {
            cs6 = new CharStep(nextIndex += 5, '$');
          } else if (upper >= 5 && upper < 15) {
            // For example a 5-bit value of 7 gives '0' + 2, the digit '2'.
            cs6 = new CharStep(nextIndex += 5, (char) ('0' + upper - 5));
          } else {
            int digit = readBitsAt(nextIndex, 6);
            if (digit >= 32 && digit < 58) {
              // For example a 6-bit value of 32 gives character 65, 'A'.
              cs6 = new CharStep(nextIndex += 6, (char) (digit + 33));
            } else {
              char symbol;
              switch (digit) {
                case 58: symbol = '*'; break;
                case 59: symbol = ','; break;
                case 60: symbol = '-'; break;
                case 61: symbol = '.'; break;
                case 62: symbol = '/'; break;
                // 6-bit values 16 to 31 pass the readability check but are rejected here.
                default: throw new IllegalStateException("Decoding invalid alphanumeric value: " + digit);
              }
              cs6 = new CharStep(nextIndex += 6, symbol);
            }
          }

          state.index = cs6.position;

          // '$' ends the segment
          if (cs6.character == '$') {
            // The '$' itself is not added; the text read so far becomes this segment's result and
            // ends the loop.
            result = new ZipCombinerFunction(new DecodeResult(cs6.position, text.toString()), true);
            break;
          }

          text.append(cs6.character);
        }

      } else if (state.mode == DecoderState.Mode.ISO_IEC_646) {
        // Number of bits possible for iso is either 5 or 7 or 8
        while (true) {
          int startSequenceIndex = state.index;

          boolean charCanBeRead;
          if (startSequenceIndex + 5 <= bits.getSize()) {
            int digit = readBitsAt(startSequenceIndex, 5);
            // Readability follows the lengths in order: 5-bit 5 to 15, else 7-bit 64 to 115, else
            // 8-bit 232 to 252.
            if (digit < 5 || digit >= 16) {
              if (startSequenceIndex + 7 > bits.getSize()) {
                charCanBeRead = false;
              } else {
                int char7 = readBitsAt(startSequenceIndex, 7);
                if (char7 < 64 || char7 >= 116) {
                  if (startSequenceIndex + 8 > bits.getSize()) {
                    charCanBeRead = false;
                  } else {
                    int char8 = readBitsAt(startSequenceIndex, 8);
                    charCanBeRead = char8 >= 232 && char8 < 253;
                  }
                } else {
                  charCanBeRead = true;
                }
              }
            } else {
              charCanBeRead = true;
            }
          } else {
            charCanBeRead = false;
          }

          if (!charCanBeRead) {
            // Go to either Numeric or Alpha
            if (canLatchNumeric(state.index)) {
              state.advance(3);
              state.mode = DecoderState.Mode.NUMERIC;
            } else if (canLatchText(state.index)) {
              // We should prevent to go beyond the last index.
              if (state.index + 5 < bits.getSize()) {
                state.advance(5);
              } else {
                state.index = bits.getSize();
              }
              state.mode = DecoderState.Mode.ALPHA;
            }

            result = new ZipCombinerFunction(null, false);
            break;
          }

          CharStep cs8;
          int nextIndex = state.index;
          int digit = readBitsAt(nextIndex, 5);

          if (digit == 15) {
            cs8 = new CharStep(nextIndex += 5, '$');
          } else if (digit >= 5 && digit < 15) {
            cs8 = new CharStep(nextIndex += 5, (char) ('0' + digit - 5));
          } else {
            digit = readBitsAt(nextIndex, 7);
            if (digit >= 64 && digit < 90) {
              // For example 7-bit 64 gives 'A' and, on the next branch, 90 gives 'a'.
              cs8 = new CharStep(nextIndex += 7, (char) (digit + 1));
            } else if (digit >= 90 && digit < 116) {
              cs8 = new CharStep(nextIndex += 7, (char) (digit + 7));
            } else {
              char symbol;
              switch (readBitsAt(nextIndex, 8)) {
                case 232: symbol = '!'; break;
                case 233: symbol = '"'; break;
                case 234: symbol = '%'; break;
                case 235: symbol = '&'; break;
                case 236: symbol = '\''; break;
                case 237: symbol = '('; break;
                case 238: symbol = ')'; break;
                case 239: symbol = '*'; break;
                case 240: symbol = '+'; break;
                case 241: symbol = ','; break;
                case 242: symbol = '-'; break;
                case 243: symbol = '.'; break;
                case 244: symbol = '/'; break;
                case 245: symbol = ':'; break;
                case 246: symbol = ';'; break;
                case 247: symbol = '<'; break;
                case 248: symbol = '='; break;
                case 249: symbol = '>'; break;
                case 250: symbol = '?'; break;
                case 251: symbol = '_'; break;
                case 252: symbol = ' '; break;
                default: throw FormatException.getFormatInstance();
              }
              cs8 = new CharStep(nextIndex += 8, symbol);
            }
          }

          state.index = cs8.position;

          // '$' ends the segment
          if (cs8.character == '$') {
            result = new ZipCombinerFunction(new DecodeResult(cs8.position, text.toString()), true);
            break;
          }

          text.append(cs8.character);
        }

      } else {
        while (true) {
          int startSequenceIndex = state.index;

          // A digit pair needs 7 bits, or 4 bits at the end of the data.
          boolean groupCanBeRead;
          // With at least 7 bits left, a pair is readable unless the first four bits are all zero,
          // the pattern used for latching; with fewer, 4 bits must remain for the short final
          // form.
          if (startSequenceIndex + 7 <= bits.getSize()) {
            groupCanBeRead = false;
            for (int offset = startSequenceIndex; offset < startSequenceIndex + 3; offset++) {
              if (bits.get(offset)) {
                groupCanBeRead = true;
                break;
              }
            }
            if (!groupCanBeRead) {
              groupCanBeRead = bits.get(startSequenceIndex + 3);
            }
          } else {
            groupCanBeRead = startSequenceIndex + 4 <= bits.getSize();
          }

          if (!groupCanBeRead) {
            // Latch to alpha when the following bits, up to four, are all unset.
            int latchIndex = state.index;
            boolean canLatchAlpha = false;
            // At the very end fewer than four bits are checked, so even a single trailing zero bit
            // allows the latch.
            if (latchIndex + 1 <= bits.getSize()) {
              canLatchAlpha = true;
              for (int offset = 0; offset < 4 && offset + latchIndex < bits.getSize(); offset++) {
                if (bits.get(offset + latchIndex)) {
                  canLatchAlpha = false;
                  break;
                }
              }
            }

            if (canLatchAlpha) {
              state.mode = DecoderState.Mode.ALPHA;
              state.advance(4);
            }

            result = new ZipCombinerFunction(null, false);
            break;
          }

          int nextIndex = state.index;

          // A value of 10 in place of a digit ends the segment.
          ModeSwitch gs;

          // Short final form: a 4-bit value v gives digit v - 1 followed by terminator 10, and v =
          // 0 gives two terminators. Either way the index jumps to bits.getSize().
          if (nextIndex + 7 > bits.getSize()) {
            // For example a 4-bit value of 3 gives digit 2 and then a terminator.
            int low = readBitsAt(nextIndex, 4);
            if (low == 0) {
              gs = new ModeSwitch(bits.getSize(), 10, 10);
            } else {
              gs = new ModeSwitch(bits.getSize(), low - 1, 10);
            }
          } else {
            // The readability check guarantees a value of at least 8, so the base-11 split is
            // never negative; for example 100 minus 8 is 92, giving digits 8 and 4, and the
            // maximum 127 gives 10 and 9.
            int rawCodeWord7 = readBitsAt(nextIndex, 7) - 8;
            gs = new ModeSwitch(nextIndex += 7, rawCodeWord7 / 11, rawCodeWord7 % 11);
          }

          state.index = gs.position;

          // A leading terminator ends the segment; a second digit other than 10 is returned as the
          // extra, which decode carries forward.
          if (gs.firstDigit == 10) {
            DecodeResult segment = gs.secondDigit == 10
                ? new DecodeResult(gs.position, text.toString())
                : new DecodeResult(gs.position, text.toString(), gs.secondDigit);
            result = new ZipCombinerFunction(segment, true);
            break;
          }

          text.append(gs.firstDigit);
          // A terminator in second place ends the segment right after the first digit is appended.
          if (gs.secondDigit == 10) {
            result = new ZipCombinerFunction(new DecodeResult(state.index, text.toString()), true);
            break;
          }
          text.append(gs.secondDigit);
        }
      }

      // Every inner loop assigns result before breaking, so it is set here.
      finished = result.zipZapDone;
      startIterationFinalIndex = state.index;
      if (startIterationIndex == startIterationFinalIndex) {
        positionChanged = false;
      }
    } while (positionChanged && !finished);

    // The result reports the index after the last pass and the full builder text, keeping only the
    // extra digit from the inner result.
    DecodeResult decoded = (DecodeResult) result.zipZap;
    if (decoded != null && decoded.hasExtra) {
      return new DecodeResult(startIterationFinalIndex, this.text.toString(), decoded.extra);
    }
    return new DecodeResult(startIterationFinalIndex, this.text.toString());
  }

  /**
   * Numeric latch: three bits must remain and all be zero.
   */
  public boolean canLatchNumeric(int bitIndex) {
    if (bitIndex + 3 > bits.getSize()) {
      return false;
    }

    for (int offset = bitIndex; offset < bitIndex + 3; offset++) {
      if (bits.get(offset)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Text latch: the bits at offsets 0 to 4 must read 0,0,1,0,0, truncated at the end of the array,
   * so with only three bits left 0,0,1 is enough.
   */
  public boolean canLatchText(int i) {
    if (i + 1 > bits.getSize()) {
      return false;
    }

    for (int offset = 0; offset < 5; offset++) {
      if (offset + i >= bits.getSize()) {
        break;
      }
      if (offset == 2) {
        if (!bits.get(i + 2)) {
          return false;        // The third bit must be set
        }
      } else if (bits.get(i + offset)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Most significant bit first: bits 1,0,1 with bitsRead 3 give 5.
   */
  public static int readBits(BitArray bits, int bitIndex, int bitsRead) {
    int result = 0;
    for (int offset = 0; offset < bitsRead; offset++) {
      if (bits.get(bitIndex + offset)) {
        result |= 1 << bitsRead - offset - 1;
      }
    }
    return result;
  }

  public int readBitsAt(int bitIndex, int i) {
    return readBits(bits, bitIndex, i);
  }
}
