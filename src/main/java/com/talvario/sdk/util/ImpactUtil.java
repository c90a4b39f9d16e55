/*
 * Decodes a 19- or 20-byte impact record into a TagImpactData, logging and returning null for a
 * wrong length, a wrong type byte or any exception. Fields are read in order from a little-endian
 * ByteBuffer: a type byte that must equal IMPACT_TYPE, a 32-bit planar magnitude value, a signed
 * 24-bit total duration, an unsigned 8-bit duration since impact, three skipped 16-bit fields,
 * then unsigned 16-bit frame id and seconds-ago values. Those reads consume exactly 19 bytes, so
 * the last byte of a 20-byte record is not read. The record's length only changes the encrypted
 * label in the log.
 */
package com.talvario.sdk.util;

import com.talvario.sdk.CLog;
import com.talvario.sdk.internal.types.TagImpactData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ImpactUtil {
    private static final int IMPACT_TYPE = 0x02;
    private static final int UNENCRYPTED_IMPACT_BYTE_LENGTH = 19;
    private static final int ENCRYPTED_IMPACT_DATA_LENGTH = 20;
    private static final double PLANAR_MAGNITUDE_CONSTANT = 1024.0;
    public static final String TAG = "ImpactUtil";

    public static TagImpactData parseImpact(byte[] data) {
        if (data.length < UNENCRYPTED_IMPACT_BYTE_LENGTH) {
            CLog.e(TAG, "Impact data received with too few bytes: " + Arrays.toString(data));
            return null;
        } else if (data.length > ENCRYPTED_IMPACT_DATA_LENGTH) {
            CLog.e(TAG, "Impact data received with too many bytes: " + Arrays.toString(data));
            return null;
        }

        try {
            ByteBuffer bb = ByteBuffer.wrap(data);
            bb.order(ByteOrder.LITTLE_ENDIAN);

            String encryptedStatus = data.length == ENCRYPTED_IMPACT_DATA_LENGTH ?
                                     "encrypted" :
                                     "unencrypted";

            byte impactType = bb.get();
            if (impactType != IMPACT_TYPE) {
                CLog.e(TAG, String.format("Trying to parse data of type %s as impact data", impactType));
                return null;
            }

            int planarMagnitudeRaw = bb.getInt();
            // Intentionally use unsigned 8 bit shift
            int totalDurationSoFarRaw = ((bb.get() & 0xFF) << 0)
                                      + ((bb.get() & 0xFF) << 8)
                                      + ((bb.get() & 0xFF) << 16);

            // Convert 24-bit two's complement to 32-bit representation
            if (totalDurationSoFarRaw >= 0x800000) {
                // For example, bytes FF FF FF assemble to 0xFFFFFF, which is at least 0x800000, so
                // subtracting 0x1000000 gives -1; bytes 10 00 00 stay 16.
                totalDurationSoFarRaw -= 0x1000000;
            }

            int durationSinceImpactRaw = (bb.get() & 0xFF) << 0;
            // For example, a raw value of 4096 gives sqrt(4096 / PLANAR_MAGNITUDE_CONSTANT) =
            // sqrt(4.0) = 2.0. The division is floating point, so fractions are kept, and abs
            // makes a negative raw value give the same result as its positive counterpart.
            double planarMagnitude = Math.sqrt(Math.abs(planarMagnitudeRaw / PLANAR_MAGNITUDE_CONSTANT));
            int totalDurationSoFar = totalDurationSoFarRaw;
            // The raw byte, 0 to 255, is multiplied by 10, so 25 becomes 250.
            int durationSinceImpact = durationSinceImpactRaw * 10;
            // Skip three 16-bit fields that are not used here
            bb.getShort();
            bb.getShort();
            bb.getShort();
            // Masking with 0xFFFF reads the short as unsigned, so bytes FF FF give 65535 rather
            // than -1.
            int dataFrameId = (bb.getShort() & 0xFFFF);
            int dataFrameSecondsAgo = (bb.getShort() & 0xFFFF);
            CLog.d(TAG, String.format("Parsed %s tag impact data with planarMagnitude %s, duration %s, logOffset %s, impactCount %s, secondsAgo %s",
                                      encryptedStatus, planarMagnitude, durationSinceImpact, totalDurationSoFar, dataFrameId, dataFrameSecondsAgo));
            // The constructor takes durationSinceImpact before totalDurationSoFar.
            return new TagImpactData(
                    planarMagnitude,
                    durationSinceImpact,
                    totalDurationSoFar,
                    dataFrameId,
                    dataFrameSecondsAgo
            );
        } catch (Exception e) {
            CLog.e(TAG, "Failure parsing tag impact data", e);
            return null;
        }
    }
}
