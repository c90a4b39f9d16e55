/*
 * Callback for AccountSelectionFragment chosen by kind. Kind 0 turns loading on. Any other kind
 * casts the value to Throwable, turns loading off and hands its mapped ErrorType to
 * queryWithParams.
 */
package app.provision.ui;

import api.error.ErrorMapper;
import io.reactivex.rxjava3.functions.Consumer;

public final class ResultConsumer implements Consumer {

    public final int kind;
    public final AccountSelectionFragment owner;

    public ResultConsumer(AccountSelectionFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object object) {
        switch (kind) {
            case 0:
                owner.setLoading(true);
                break;
            default:
                owner.setLoading(false);
                owner.queryWithParams(ErrorMapper.errorTypeOf(((Throwable)object)));
                break;
        }
    }
}
