/*
 * Function whose mode picks one of four conversions for stream mapping. A reward time limit maps
 * to its blockable value. A price-plan device type maps to whether carrier activity is enabled, or
 * to whether it is both enabled and allowed. A category and duration pair maps to a list item. The
 * input must match the mode, or the cast throws ClassCastException.
 */
package family.reward.listeners;

import com.dallenia.safepath.family.core.data.model.RenleTraListItem;
import com.dallenia.safepath.family.core.data.model.PricePlanDeviceType;
import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;

import app.resources4.DrawableRes;

import java.time.Duration;
import java.util.function.Function;

public final class ItemMapper implements Function {
    public static final ItemMapper BLOCKABLE = new ItemMapper(0);
    public static final ItemMapper CARRIER_ACTIVITY_ENABLED = new ItemMapper(1);
    public static final ItemMapper CARRIER_ACTIVITY_AVAILABLE = new ItemMapper(2);
    public static final ItemMapper USAGE_LIST_ITEM = new ItemMapper(3);
    public final int mode;

    public ItemMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Modes 0 to 2 have exact cases; mode 3 and any other value take the default branch.
        switch (this.mode) {
            case 0:
                return ((ProfileRewardTimeLimit) obj).getBlockable();
            case 1:
                return ((PricePlanDeviceType) obj).isCarrierActivityEnabled();
            case 2: {
                PricePlanDeviceType type = (PricePlanDeviceType) obj;
                // The && short-circuits, so isCarrierActivityAllowed is read only when carrier
                // activity is enabled.
                return type.isCarrierActivityEnabled() && type.isCarrierActivityAllowed();
            }
            default: {
                // Builds a usage list item from a (category, duration) pair.
                kotlin.Pair pair = (kotlin.Pair) obj;
                ParentalControlCategory category = (ParentalControlCategory) pair.getFirst();
                Duration duration = (Duration) pair.getSecond();
                // The numeric category id becomes the item's string key, for example 42 becomes
                // "42". The last constructor argument is false for every item.
                RenleTraListItem item = new RenleTraListItem(String.valueOf(category.getId()), category.getName(), duration,
                        false);
                // Every item built here gets ic_platform_default as its default drawable.
                item.setDefaultDrawable(DrawableRes.ic_platform_default);
                return item;
            }
        }
    }
}
