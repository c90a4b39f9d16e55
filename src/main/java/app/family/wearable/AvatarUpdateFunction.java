/*
 * Turns a fetched Device into a Completable that saves the given avatar for that device. When the
 * device has a non-empty image URL that parses to the avatar's photo URI, nothing is uploaded and
 * the caller's consumer goes straight to deviceStore.observeDeviceChanges. Otherwise the photo is
 * encoded, an upload URL is requested, and an ImageUrlUpdateConsumer wrapping that URL and the
 * caller's consumer is passed instead.
 */
package app.family.wearable;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.FileUrl;

import app.common2.AvatarUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.function.Consumer;

import updates.ImageUrlUpdateConsumer;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable;

public final class AvatarUpdateFunction implements Function {

    public final DeviceManager repository;
    public final Avatar avatar;
    public final RequestManager imageLoader;
    public final String deviceUdid;
    public final Consumer onComplete;

    public AvatarUpdateFunction(DeviceManager repository, Avatar avatar, RequestManager imageLoader, String deviceUdid, Consumer onComplete) {
        this.repository = repository;
        this.avatar = avatar;
        this.imageLoader = imageLoader;
        this.deviceUdid = deviceUdid;
        this.onComplete = onComplete;
    }

    @Override
    public final Object apply(Object arg) {
        DeviceManager repository = this.repository;
        Avatar localAvatar = avatar;
        RequestManager imageLoader = this.imageLoader;
        String udid = deviceUdid;
        Consumer onComplete = this.onComplete;
        Device localDevice = (Device) arg;
        // The empty check comes first, so a null or blank URL never reaches Uri.parse and always
        // takes the upload path.
        if (!TextUtils.isEmpty(localDevice.getImageUrl()) && Uri.parse(localDevice.getImageUrl()).equals(localAvatar.getPhotoUri())) {
            return new MaybeIgnoreElementCompletable<>(repository.deviceStore.observeDeviceChanges(udid, onComplete));
        } else {
            byte[] bytes = AvatarUtils.encodePhoto(imageLoader, localAvatar);
            // blockingGet waits on the current thread, which is the io scheduler when
            // BaseDeviceFragment runs this chain. A failed request gives a new FileUrl instead of
            // an error, so the save still goes on.
            FileUrl fileUrl = (FileUrl) repository.configService.requestUploadUrl(bytes).onErrorReturnItem(new FileUrl()).blockingGet();
            return new MaybeIgnoreElementCompletable<>(repository.deviceStore.observeDeviceChanges(udid,
                    new ImageUrlUpdateConsumer(fileUrl, onComplete, 4)));
        }
    }
}
