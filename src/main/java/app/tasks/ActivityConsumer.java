package app.tasks;

import com.dallenia.safepath.family.core.activity.LegalDocumentActivity;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The subscribe step of a screen's request; {@code kind} picks the screen. Kind 1: the legal
 * documents' accept request (ViewClickDispatcher case 14) shows the loading indicator, which its
 * doFinally (DispatchRunnable2 kind 0) hides again.
 */
public final class ActivityConsumer implements Consumer<Disposable> {
    public final Object target;
    public final int kind;

    public ActivityConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Disposable disposable) {
        switch (kind) {
            case 1:
                ((LegalDocumentActivity) target).setLoadingVisible(true, null);
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
