package callables;

import java.util.concurrent.Callable;

import app.dashboard2.DashboardViewModel;

/**
 * A dashboard check run off the main thread. Kind 14 is the network limits card: it is shown only
 * when the account's plan allows carrier limits.
 */
public final class DashboardCallable implements Callable<Boolean> {
    public final DashboardViewModel viewModel;
    public final int kind;

    public DashboardCallable(DashboardViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        return viewModel.pricePlanService.allowsCarrierLimits().blockingGet();
    }
}
