/*
 * An RxJava Consumer that serves as the subscribe callback or the error callback of a profile
 * registration request on the own-profile screen. The index chooses which. Indexes 0 and 2 run the
 * same code, and so do 1 and default, so the index only says whether a Disposable or a Throwable
 * arrives.
 */
package app.profile;

import api.error.ErrorMapper;
import com.dallenia.safepath.family.core.activity.profile.OwnProfileActivity;
import presentation.BaseActivity;

/**
 * Indexes 0 and 2 expect an io.reactivex.rxjava3.disposables.Disposable and show loading. Index 1 and anything above 2 expect a
 * Throwable, hide loading and show the mapped error.
 */
public final class OwnProfileConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Fixed at construction. It must match the callback slot the instance is used in, because the
     * cast in accept depends on it.
     */
    public final int index;
    public final OwnProfileActivity ownProfileActivity;

    public OwnProfileConsumer(OwnProfileActivity ownProfileActivity2, int index) {
        this.index = index;
        this.ownProfileActivity = ownProfileActivity2;
    }

    /** The avatar is not read by any index; the registration screen passes it along with the index. */
    public OwnProfileConsumer(OwnProfileActivity ownProfileActivity2, com.dallenia.safepath.family.core.data.model.Avatar avatar, int index) {
        this(ownProfileActivity2, index);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                BaseActivity activity = this.ownProfileActivity;
                // The cast value is never read. A value that is not a Disposable still throws
                // ClassCastException here, before loading is shown.
                io.reactivex.rxjava3.disposables.Disposable disposable = (io.reactivex.rxjava3.disposables.Disposable) obj;
                activity.setLoadingVisible(true, null);
                return;
            case 1:
                OwnProfileActivity ownProfileActivity2 = this.ownProfileActivity;
                Throwable th = (Throwable) obj;
                // The error is tracked before the UI changes, so it is recorded even if hiding the
                // loader or showing the error fails.
                ownProfileActivity2.analytics.track("ProfileRegistrationError");
                ownProfileActivity2.setLoadingVisible(false, null);
                // ErrorMapper turns the throwable into the error type that showError takes.
                ownProfileActivity2.showError(ErrorMapper.errorTypeOf(th));
                return;
            case 2:
                BaseActivity activity2 = this.ownProfileActivity;
                io.reactivex.rxjava3.disposables.Disposable disposable2 = (io.reactivex.rxjava3.disposables.Disposable) obj;
                activity2.setLoadingVisible(true, null);
                return;
            // Any index not matched above, such as 3, takes this error path.
            default:
                OwnProfileActivity ownProfileActivity3 = this.ownProfileActivity;
                Throwable th2 = (Throwable) obj;
                ownProfileActivity3.analytics.track("ProfileRegistrationError");
                ownProfileActivity3.setLoadingVisible(false, null);
                ownProfileActivity3.showError(ErrorMapper.errorTypeOf(th2));
                return;
        }
    }
}
