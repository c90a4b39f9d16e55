/*
 * Shows and hides the provisioning screen's loading indicator around a request, the role chosen by
 * the type code. Type 0 shows the indicator when given the subscription. Any other code hides it
 * and shows an error dialog for the throwable, using the error type ErrorMapper derives.
 */
package app.functions;

import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivity;

import api.error.ErrorMapper;
import app.callback.DismissHandler;
import presentation.BaseActivity;

public final class ProvisionResultConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int type;
    public final UsernamePasswordProvisionActivity activity;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                BaseActivity provisionActivity = this.activity;
                org.reactivestreams.Subscription it = (org.reactivestreams.Subscription) obj;
                // This runs with the Subscription that a Flowable hands out at subscribe time, so
                // the indicator appears before any item or error arrives.
                provisionActivity.setLoadingVisible(true, null);
                return;
            default:
                BaseActivity provisionActivity2 = this.activity;
                Throwable error = (Throwable) obj;
                provisionActivity2.setLoadingVisible(false, null);
                provisionActivity2.showErrorDialog(ErrorMapper.errorTypeOf(error), new DismissHandler(provisionActivity2, 13));
                return;
        }
    }

    public ProvisionResultConsumer(UsernamePasswordProvisionActivity usernamePasswordProvisionActivity, int type) {
        this.type = type;
        this.activity = usernamePasswordProvisionActivity;
    }
}
