/*
 * Corrects a span of bytes in place with Reed-Solomon decoding over the MaxiCode 64-element field;
 * a span that cannot be corrected becomes a ChecksumException.
 */
package decoding;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.GenericGF;

public final class ChecksumCorrector {
   public final ReedSolomonDecoder decoder;

   public ChecksumCorrector() {
      this.decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
   }

   // byteModulus 0 corrects every codeword; 1 or 2 corrects only the odd or even positions.
   public final void correct(byte[] bytes, int offset, int dataWidth, int length, int byteModulus) throws ChecksumException {
      // Reads dataWidth+length bytes starting at offset and writes back only the first dataWidth.
      // For example, dataWidth 10, length 10 and byteModulus 1 give ssize 2; codewords are taken
      // from even indices 0..18 into slots 0..9, with 5 error-correction codewords.
      int max = dataWidth + length;
      int ssize = byteModulus == 0?1:2;
      int[] codewords = new int[max / ssize];

      for(int i = 0; i < max; ++i) {
         if(byteModulus == 0 || i % 2 == byteModulus - 1) {
            codewords[i / ssize] = bytes[i + offset] & 255;
         }
      }

      try {
         this.decoder.decode(codewords, length / ssize);
      } catch (ReedSolomonException e) {
         throw ChecksumException.getChecksumInstance();
      }

      for(int offset_ = 0; offset_ < dataWidth; ++offset_) {
         if(byteModulus == 0 || offset_ % 2 == byteModulus - 1) {
            bytes[offset_ + offset] = (byte)codewords[offset_ / ssize];
         }
      }
   }
}
