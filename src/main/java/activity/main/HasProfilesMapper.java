package activity.main;

import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;

import java.util.List;

/**
 * Whether the account has a profile besides its admins; an admin without one is sent to add a
 * member instead of opening the hub menu.
 */
public final class HasProfilesMapper implements io.reactivex.rxjava3.functions.Function<List<Profile>, io.reactivex.rxjava3.core.SingleSource<Boolean>> {
    public static final HasProfilesMapper INSTANCE = new HasProfilesMapper();

    private HasProfilesMapper() {
    }

    @Override
    public io.reactivex.rxjava3.core.SingleSource<Boolean> apply(List<Profile> profiles) {
        for (Profile profile : profiles) {
            if (profile.getType() != ProfileType.Admin) {
                return io.reactivex.rxjava3.core.Single.just(Boolean.TRUE);
            }
        }
        return io.reactivex.rxjava3.core.Single.just(Boolean.FALSE);
    }
}
