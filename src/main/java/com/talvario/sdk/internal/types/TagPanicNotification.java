/*
 * Decodes a panic notification from a little-endian byte payload into fixed-width fields, or
 * builds a default one of type 9 with every other field zero. Fields are read in declaration
 * order, so the payload layout and the read order must match.
 */
package com.talvario.sdk.internal.types;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TagPanicNotification {
    public final byte type;
    public final byte source;
    public final short secondsAgo;
    public final int counter;
    public final int nonce;
    public final int driverDeviceId;
    public final int riderDeviceId;

    public TagPanicNotification(byte[] payload) {
        ByteBuffer buf = ByteBuffer.wrap(payload);
        // Must run before any read, since ByteBuffer starts big-endian: bytes 01 00 read as a
        // short give 1 here, not 256.
        buf.order(ByteOrder.LITTLE_ENDIAN);
        // Reads 1+1+2+4×4 = 20 bytes; a shorter payload throws BufferUnderflowException, and extra
        // bytes are ignored.
        type = buf.get();
        source = buf.get();
        // Read as a signed short, so values above 32767 come out negative.
        secondsAgo = buf.getShort();
        counter = buf.getInt();
        nonce = buf.getInt();
        driverDeviceId = buf.getInt();
        riderDeviceId = buf.getInt();
    }

    @Override
    public String toString() {
        return "TagPanicNotification{" +
                "type=" + type +
                ", source=" + source +
                ", secondsAgo=" + secondsAgo +
                ", counter=" + counter +
                ", nonce=" + nonce +
                ", driverDeviceId=" + driverDeviceId +
                ", riderDeviceId=" + riderDeviceId +
                '}';
    }

    // notification of type 9 with all other fields zero
    public TagPanicNotification() {
        type = 9;
        source = 0;
        secondsAgo = 0;
        counter = 0;
        nonce = 0;
        driverDeviceId = 0;
        riderDeviceId = 0;
    }
}
