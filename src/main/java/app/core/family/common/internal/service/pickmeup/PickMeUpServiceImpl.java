package app.core.family.common.internal.service.pickmeup;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.PickMeUp;
import com.dallenia.safepath.family.core.data.model.PickMeUpDeviceRole;
import com.dallenia.safepath.family.core.data.model.PickMeUpStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.service.PickMeUpApi;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

/**
 * Keeps the last list of pick-me-up requests the server gave; this device's role in a request is
 * read from its requester and provider udids.
 */
public final class PickMeUpServiceImpl implements PickMeUpService {

    private final PickMeUpApi api;
    private final String ownUdid;
    private volatile List<PickMeUp> pickMeUps = Collections.emptyList();

    public PickMeUpServiceImpl(PickMeUpApi api, String ownUdid) {
        this.api = api;
        this.ownUdid = ownUdid;
    }

    @Override
    public Completable refreshPickMeUps() {
        return api.getAll()
                .doOnSuccess(list -> pickMeUps = list != null ? list : Collections.emptyList())
                .ignoreElement();
    }

    @Override
    public Observable<List<PickMeUp>> getAll(PickMeUpDeviceRole role) {
        return refreshPickMeUps().andThen(Observable.fromCallable(() -> filter(pickMeUps, role)));
    }

    @Override
    public Completable completePickMeUp(long id) {
        return api.updateStatus(id, PickMeUpStatus.Completed.name())
                .flatMapCompletable(response -> response.isSuccessful()
                        ? refreshPickMeUps()
                        : Completable.error(new retrofit2.HttpException(response)));
    }

    private List<PickMeUp> filter(List<PickMeUp> all, PickMeUpDeviceRole role) {
        if (role == null || role == PickMeUpDeviceRole.Any) {
            return new ArrayList<>(all);
        }
        List<PickMeUp> result = new ArrayList<>();
        for (PickMeUp pickMeUp : all) {
            Device device = role == PickMeUpDeviceRole.Requester ? pickMeUp.getRequester() : pickMeUp.getProvider();
            if (device != null && ownUdid != null && ownUdid.equals(device.getUdid())) {
                result.add(pickMeUp);
            }
        }
        return result;
    }
}
