/*
 * Base for asynchronous stubs; it passes the channel and call options unchanged to AbstractStub.
 */
package grpc.stubs;

import io.grpc.CallOptions;

import io.grpc.Channel;

public abstract class AbstractAsyncStub<S extends AbstractAsyncStub<S>>
        extends AbstractStub<S> {
    public AbstractAsyncStub(final Channel channel, final CallOptions callOptions) {
        super(channel, callOptions);
    }
}
