package grpc;

import com.dallenia.safepath.family.core.data.repository.MatrixUtils;

import io.grpc.b_2;
import rpc.RateAppDialogFragment;
import rpc.RpcChannel;
import grpc.stubs.AbstractAsyncStub;

public final class ServiceDescriptors
{
    public static volatile RateAppDialogFragment<DeviceDetailsController, WeldeNorViewModel> descriptor;

    public static final class ServiceStub extends AbstractAsyncStub<ServiceStub>
    {
        public ServiceStub(final RpcChannel channel, final b_2 options, final MatrixUtils matrixUtils) {
            super(channel, options);
        }
    }
}
