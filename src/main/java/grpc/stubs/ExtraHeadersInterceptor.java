/*
 * A client interceptor that adds a fixed set of headers to every call it handles. interceptCall
 * creates the real call on the next channel and wraps it in HeaderForwardingCall. That wrapper
 * forwards everything unchanged except start, where the stored headers are merged into the call's
 * headers before the call begins. The same Metadata instance is the merge source for every call.
 */
package grpc.stubs;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;

import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class ExtraHeadersInterceptor implements ClientInterceptor {
    public final Metadata extraHeaders;

    /**
     * @param extraHeaders headers to add to all requests
     */
    public ExtraHeadersInterceptor(final Metadata extraHeaders) {
        Preconditions.checkNotNull(extraHeaders, "extraHeaders");
        this.extraHeaders = extraHeaders;
    }

    @Override
    public final <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(
            final MethodDescriptor<ReqT, RespT> method,
            final CallOptions callOptions,
            final Channel next) {
        return new HeaderForwardingCall<>(next.newCall(method, callOptions));
    }

    public final class HeaderForwardingCall<ReqT, RespT>
            extends ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {
        public HeaderForwardingCall(final ClientCall<ReqT, RespT> call) {
            super(call);
        }

        @Override
        public final void start(
                final ClientCall.Listener<RespT> responseListener,
                final Metadata headers) {
            // The merge has to come before delegate start, because gRPC sends the request headers
            // when the call starts.
            headers.merge(ExtraHeadersInterceptor.this.extraHeaders);
            delegate().start(responseListener, headers);
        }
    }
}
