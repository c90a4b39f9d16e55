/*
 * Runs one of two avatar actions for the profile-creation screen, chosen by the index given at
 * construction. Index 0 opens the avatar chooser with the current avatar, and any other index
 * requests camera permission.
 */
package app.profile.settings;

import android.content.Intent;

import app.callback.ErrorLogConsumer;
import app.callback.UiResultConsumer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;

import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity;

public final class ProfileCreateAction implements Function0<Unit> {
    public final int caseIndex;
    public final ProfileCreateFragment fragment;

    public ProfileCreateAction(ProfileCreateFragment profileCreateFragment, int i) {
        this.caseIndex = i;
        this.fragment = profileCreateFragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.caseIndex) {
            case 0: {
                // Opens the avatar chooser; the result comes back through logActivityResult
                ProfileCreateFragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getActivity(), ChooseAvatarActivity.class);
                // A null avatar is passed as it is when none has been chosen yet.
                intent.putExtra("EXTRA_AVATAR", fragment.avatar);
                fragment.activityResultLauncher.launch(intent);
                return Unit.INSTANCE;
            }
            default: {
                ProfileCreateFragment fragment = this.fragment;
                CompositeDisposable disposables = fragment.disposables;
                // A fresh RxPermissions comes from the provider on each run. Only the first
                // emission is taken, and an empty stream becomes an error.
                Single single = fragment.profileUpdater.requestCamera(fragment.mPermissionsProvider.get()).firstOrError();
                UiResultConsumer onSuccess = new UiResultConsumer(fragment, 10);
                ErrorLogConsumer onError = ErrorLogConsumer.INSTANCE;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                single.subscribe(observer);
                // Adding the observer to the fragment's disposables lets onDestroyView or
                // onDestroy cancel a request still in flight.
                disposables.add(observer);
                return Unit.INSTANCE;
            }
        }
    }
}
