package handlers;

import com.dallenia.safepath.family.core.data.model.Profile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * MainActivity asks for the location permission only for an own profile that shares its
 * location; this maps the own profile to that answer.
 */
public final class OwnProfileCheck implements Function<Profile, SingleSource<Boolean>> {
    public static final OwnProfileCheck INSTANCE = new OwnProfileCheck();

    private OwnProfileCheck() {
    }

    @Override
    public SingleSource<Boolean> apply(Profile profile) {
        return Single.just(profile.getData() != null && profile.getData().isShareLocationEnabled());
    }
}
