/*
 * Implements c_2 by passing each call, with the same arguments, to the delegate given at
 * construction, and each value-returning method returns the delegate's result unchanged. Every
 * overriding method is final, so a subclass cannot intercept these calls. A subclass can still add
 * its own members and reach the delegate through the public field. The class holds no state
 * besides the delegate, so any ordering or threading rule comes from the delegate itself.
 */
package net.lorralin;

import java.io.IOException;
import java.util.List;

import aq.a_2;
import aq.c_2;
import aq.i_2;
import au.e_2;
import nd.u0_2;

/** A frame writer that forwards every call to a delegate. */
public abstract class ForwardingFrameWriter implements c_2 {
    public final c_2 delegate;

    public ForwardingFrameWriter(c_2 delegate) {
        // The argument is checked with u0_2.v before it is stored, and the label "delegate" goes
        // with that check.
        u0_2.v(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final void G0(boolean outFinished, int streamId, e_2 source, int byteCount)
            throws IOException {
        delegate.G0(outFinished, streamId, source, byteCount);
    }

    @Override
    public final void M(i_2 settings) throws IOException {
        delegate.M(settings);
    }

    @Override
    public final void S() throws IOException {
        delegate.S();
    }

    @Override
    public final void W0(a_2 errorCode, byte[] debugData) throws IOException {
        delegate.W0(errorCode, debugData);
    }

    @Override
    public final void X(boolean outFinished, int streamId, List headerBlock) throws IOException {
        delegate.X(outFinished, streamId, headerBlock);
    }

    @Override
    public final void close() throws IOException {
        delegate.close();
    }

    @Override
    public final void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public final int g1() {
        return delegate.g1();
    }

    @Override
    public final void l(int streamId, long windowSizeIncrement)
            throws IOException {
        delegate.l(streamId, windowSizeIncrement);
    }
}
