/*
 * Serves the time-limits screen's Rx callbacks, chosen by kind. Kinds 1 and 3 run on subscribe and
 * show the loading indicator. Kind 2 and any kind outside 0 to 3 handle a failure: they hide the
 * indicator, log the Throwable with Timber and show the error type that ErrorMapper derives. Kind
 * 0 handles a loaded category list, splitting it into the view model's two lists before the screen
 * is redrawn and the indicator hidden.
 */
package timelimit;

import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils;

import api.error.ErrorMapper;
import app.delta.UtilHelpers;
import kotlin.collections.CollectionsKt;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;
import presentation.BaseActivity;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TimeLimitsResultConsumer implements Consumer {
    public final int kind;
    public final TimeLimitsActivity activity;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                TimeLimitsActivity timeLimitsActivity = activity;
                List<ParentalControlCategory> list = (List) obj;
                // The view model is read from the activity and must be set before the categories
                // arrive, or requireNonNull throws.
                TimeLimitViewModel viewModel = timeLimitsActivity.viewModel;
                Objects.requireNonNull(viewModel);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "categories");
                ArrayList platformCategories = new ArrayList();
                ArrayList otherCategories = new ArrayList();
                for (ParentalControlCategory parentalControlCategory : list) {
                    // Null entries are skipped, so both lists hold only non-null categories.
                    if (parentalControlCategory != null) {
                        // Whether a category is a platform one is decided from its id alone; for
                        // example, two platform ids and one other give categories a size of 2 and
                        // profileCategories a size of 1.
                        if (ParentalControlCategoryUtils.isCategoryPlatform(parentalControlCategory.getId())) {
                            platformCategories.add(parentalControlCategory);
                        } else {
                            otherCategories.add(parentalControlCategory);
                        }
                    }
                }
                // Both lists are assigned before populateCategories is called, so anything read
                // there sees the new split.
                viewModel.categories = CollectionsKt.toList(platformCategories);
                viewModel.profileCategories = CollectionsKt.toList(otherCategories);
                timeLimitsActivity.populateCategories();
                timeLimitsActivity.setLoadingVisible(false, null);
                return;
            }
            case 1: {
                BaseActivity baseActivity = activity;
                Disposable disposable = (Disposable) obj;
                baseActivity.setLoadingVisible(true, null);
                return;
            }
            case 2: {
                BaseActivity baseActivity = activity;
                Throwable error = (Throwable) obj;
                baseActivity.setLoadingVisible(false, null);
                Timber.e(error);
                baseActivity.showError(ErrorMapper.errorTypeOf(error));
                return;
            }
            case 3: {
                BaseActivity baseActivity = activity;
                Disposable disposable = (Disposable) obj;
                baseActivity.setLoadingVisible(true, null);
                return;
            }
            default: {
                BaseActivity baseActivity = activity;
                Throwable error = (Throwable) obj;
                baseActivity.setLoadingVisible(false, null);
                Timber.e(error);
                baseActivity.showError(ErrorMapper.errorTypeOf(error));
                return;
            }
        }
    }

    public TimeLimitsResultConsumer(TimeLimitsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
