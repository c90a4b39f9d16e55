package family.client.app.core.main.ui.parentalcontrol;

import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit;

import java.util.List;
import java.util.function.Supplier;

/** Hands a collector the caller's list, so the collected reward time limits land in it. */
public final class TimeLimitListSupplier implements Supplier<List<ProfileRewardTimeLimit>> {
    public final List<ProfileRewardTimeLimit> list;

    public TimeLimitListSupplier(List<ProfileRewardTimeLimit> list) {
        this.list = list;
    }

    @Override
    public List<ProfileRewardTimeLimit> get() {
        return list;
    }
}
