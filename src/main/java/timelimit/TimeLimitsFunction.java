package timelimit;

import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils;

import java.util.ArrayList;
import java.util.List;

import api.error.ErrorMapper;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import timber.log.Timber;

/**
 * Category stream steps of the time limits screen, by kind: 0 maps the stored categories to those
 * that can carry a time limit (a category or a platform; ids 0, 1 and negative ids are neither),
 * keeping their order; 1 receives the stream's error, which hides loading, is logged and shown.
 */
public final class TimeLimitsFunction implements Function<Object, Object>, Consumer<Object> {
    public final int kind;
    public final TimeLimitsActivity activity;

    public TimeLimitsFunction(TimeLimitsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj) {
        List<ParentalControlCategory> categories = (List<ParentalControlCategory>) obj;
        ArrayList<ParentalControlCategory> limitable = new ArrayList<>();
        for (ParentalControlCategory category : categories) {
            if (category != null && (ParentalControlCategoryUtils.isCategory(category.getId())
                    || ParentalControlCategoryUtils.isCategoryPlatform(category.getId()))) {
                limitable.add(category);
            }
        }
        return limitable;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        activity.setLoadingVisible(false, null);
        Timber.e(error);
        activity.showError(ErrorMapper.errorTypeOf(error));
    }
}
