/*
 * Builds the follow-up work after an avatar file upload returns a FileUrl. If asked, a non-empty
 * URL is first copied into the owner fragment's contact. A Completable then runs
 * AvatarLoadCallable and ResultMapper, falls back to an empty FileUrl, and passes the result to
 * DeviceCreator along with the stored id and name. It works on the io scheduler and delivers
 * results on the main scheduler.
 */
package app.family.consent;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.Contact;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.FileUrl;

import io.reactivex.rxjava3.functions.Function;
import app.callbacks.AvatarLoadCallable;
import data.mapping.DataServices;
import data.mapping.DeviceCreator;
import data.mapping.ResultMapper;
import io.reactivex.rxjava3.core.Single;

import java.util.Objects;

/**
 * Holds the id, name and update flag fixed at construction, while every other value is read from
 * the owner when apply runs.
 */
public final class AvatarUrlMapper implements Function {
  public final String deviceId;
  public final String deviceName;
  public final SharedSecretPairingFragment owner;
  public final boolean updateImage;

  public AvatarUrlMapper(
      SharedSecretPairingFragment owner,
      boolean updateImage,
      String deviceId,
      String deviceName) {
    this.owner = owner;
    this.updateImage = updateImage;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
  }

  /**
   * Expects a FileUrl and returns a Completable, not a Single, because the chain ends in
   * flatMapCompletable.
   */
  @Override
  public final Object apply(Object obj) {
    SharedSecretPairingFragment self = owner;
    boolean shouldUpdateImage = updateImage;
    String id = deviceId;
    String name = deviceName;
    FileUrl fileUrl = (FileUrl) obj;
    Objects.requireNonNull(self);
    // A null or empty URL leaves the contact's image untouched, for example when updateImage is
    // true and getUrl() returns "".
    if (shouldUpdateImage && fileUrl.getUrl() != null && !fileUrl.getUrl().isEmpty()) {
      self.contact.setImageUrl(fileUrl.getUrl());
    }
    // These fragment fields are read after the image update above, so DeviceCreator receives the
    // contact with the new URL.
    DataServices presenter = self.presenter4;
    RequestManager glide = self.requestManager;
    DeviceType deviceType = self.deviceType;
    Avatar avatar = self.avatar;
    Contact contact = self.contact;
    // Fails with a NullPointerException before any chain is built if presenter4 is null.
    Objects.requireNonNull(presenter);
    // Falls back to an empty FileUrl when the avatar step fails
    return Single.fromCallable(new AvatarLoadCallable(glide, avatar, 1))
        .flatMap(new ResultMapper(presenter, 0))
        .onErrorReturnItem(new FileUrl())
        .flatMapCompletable(
            new DeviceCreator(presenter, id, name, deviceType, contact))
        .subscribeOn(presenter.preferences.io())
        .observeOn(presenter.preferences.main());
  }
}
