package parentalcontrol;

import com.dallenia.safepath.family.core.data.model.PricePlanDeviceType;
import com.dallenia.safepath.family.core.data.model.PricePlanProfileType;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;

import java.util.function.Function;

/**
 * One property of a model object, read for streams, maps and comparators; each shared constant
 * reads one property, and the input must be the type its constant names:
 * BY_NAME - a category's name (FiltersActivity's category order);
 * TIME_LIMIT_KEY - the blockable a profile time limit applies to;
 * PLAN_TYPE - the profile type a price plan entry counts;
 * MATCHES_CARRIER_ENABLED - whether a plan device type has carrier activity enabled;
 * MATCHES_CARRIER_ALLOWED - whether it is enabled and allowed;
 * PROFILE_ID - a profile's id.
 */
public final class PropertySelector implements Function {
    public static final PropertySelector BY_NAME = new PropertySelector(0);
    public static final PropertySelector TIME_LIMIT_KEY = new PropertySelector(1);
    public static final PropertySelector PLAN_TYPE = new PropertySelector(2);
    public static final PropertySelector MATCHES_CARRIER_ENABLED = new PropertySelector(3);
    public static final PropertySelector MATCHES_CARRIER_ALLOWED = new PropertySelector(4);
    public static final PropertySelector PROFILE_ID = new PropertySelector(5);

    public final int property;

    public PropertySelector(int property) {
        this.property = property;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.property) {
            case 0:
                return ((ParentalControlCategory) obj).getName();
            case 1:
                return ((ProfileTimeLimit) obj).getBlockable();
            case 2:
                return ((PricePlanProfileType) obj).getType();
            case 3:
                return ((PricePlanDeviceType) obj).isCarrierActivityEnabled();
            case 4: {
                PricePlanDeviceType type = (PricePlanDeviceType) obj;
                return type.isCarrierActivityEnabled() && type.isCarrierActivityAllowed();
            }
            default:
                return ((Profile) obj).getId();
        }
    }
}
