/*
 * Stores a stub's channel and call options once, at construction; S is bound to the subclass's own
 * type.
 */
package grpc.stubs;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;

import io.grpc.Channel;

public abstract class AbstractStub<S extends AbstractStub<S>> {
    public final Channel channel;
    public final CallOptions callOptions;

    public AbstractStub(final Channel channel, final CallOptions callOptions) {
        // A null channel throws NullPointerException here.
        Preconditions.checkNotNull(channel, "channel");
        this.channel = channel;
        this.callOptions = callOptions;
    }
}
