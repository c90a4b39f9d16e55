/*
 * RxJava Consumer for MainActivity streams whose argument type depends on the variant. Variants 0,
 * 3 and 4 expect a Throwable and variant 1 expects a Profile. Variant 2 and every value above 4
 * ignore the argument.
 */
package activity.main;

import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.data.model.Profile;

import api.error.ErrorMapper;
import presentation.BaseActivity;
import presentation.BaseResumeActivity;

public final class MainActivityConsumer
implements io.reactivex.rxjava3.functions.Consumer {
    public final int variant;
    public final MainActivity activity;

    public MainActivityConsumer(MainActivity mainActivity, int n) {
        this.variant = n;
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object object) {
        switch (this.variant) {
            case 0: {
                BaseResumeActivity baseResumeActivity = this.activity;
                // Logs at error level, then turns the loading indicator off so it does not stay
                // visible after a failure.
                timber.log.Timber.e((Throwable) object);
                baseResumeActivity.setLoadingVisible(false, null);
                return;
            }
            case 1: {
                this.activity.mapHelper.onProfileChanged((Profile) object);
                return;
            }
            case 2: {
                this.activity.observeHomeState();
                return;
            }
            case 3: {
                BaseActivity baseActivity = this.activity;
                // ErrorMapper reduces the throwable to an error type before it is shown.
                baseActivity.showError(ErrorMapper.errorTypeOf((Throwable) object));
                return;
            }
            case 4: {
                MainActivity mainActivity = this.activity;
                // Logged at debug level only, unlike variant 0.
                timber.log.Timber.d((Throwable) object);
                // Any error building the bottom menu hides the FAB, as an empty menu does.
                mainActivity.setFabVisible(false);
                return;
            }
            default: {
                BaseActivity baseActivity = this.activity;
                // Any variant above 4 turns progress on, the opposite of the completion actions
                // that turn it off.
                baseActivity.showProgress(true, null);
                return;
            }
        }
    }
}
