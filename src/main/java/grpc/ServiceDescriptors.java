/*
 * Keeps one shared gRPC method descriptor and an async stub that hands its channel and call
 * options to the base stub.
 */
package grpc;

import com.dallenia.safepath.family.core.data.repository.MatrixUtils;

import io.grpc.CallOptions;
import io.grpc.MethodDescriptor;
import io.grpc.Channel;
import grpc.stubs.AbstractAsyncStub;

public final class ServiceDescriptors
{
    /**
     * Volatile, so a descriptor set on one thread is seen by others.
     */
    public static volatile MethodDescriptor<?, ?> descriptor;

    public static final class ServiceStub extends AbstractAsyncStub<ServiceStub>
    {
        public ServiceStub(final Channel channel, final CallOptions options, final MatrixUtils matrixUtils) {
            super(channel, options);
        }
    }
}
