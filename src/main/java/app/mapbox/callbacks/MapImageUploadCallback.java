/*
 * Serves two unrelated callbacks through five untyped fields whose meaning depends on which
 * interface is called. As a Mapbox rendered-features callback it casts the fields to a latch, two
 * map objects, a list and a reference holder and passes them on with the query result. As an
 * RxJava single source it can turn a Glide bitmap future into PNG bytes, upload them and emit the
 * returned file URL.
 */
package app.mapbox.callbacks;

import android.graphics.Bitmap;

import com.bumptech.glide.request.FutureTarget;

import com.bumptech.glide.RequestManager;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.QueryFeaturesCallback;
import com.dallenia.safepath.family.core.data.model.FileUrl;

import data.mapping.DataServices;

import kotlin.jvm.internal.Ref;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import timber.log.Timber;

public final class MapImageUploadCallback implements QueryFeaturesCallback, SingleOnSubscribe {
  public final Object target;
  public final Object downloadFlag;
  public final Object imageName;
  public final Object bitmapFuture;
  public final Object glideRequest;

  public MapImageUploadCallback(Object target, Object downloadFlag, Object imageName, Object bitmapFuture, Object glideRequest) {
    this.target = target;
    this.downloadFlag = downloadFlag;
    this.imageName = imageName;
    this.bitmapFuture = bitmapFuture;
    this.glideRequest = glideRequest;
  }

  @Override
  public final void run(Expected expected) {
    // The casts follow the constructor argument order, so an instance built for subscribe would
    // throw ClassCastException here.
    com.dallenia.maps.mapbox.MapboxMap.onRenderedFeaturesQueried((CountDownLatch) this.target, (MapboxMap) this.downloadFlag, (com.dallenia.maps.mapbox.MapboxMap) this.imageName, (List) this.bitmapFuture, (Ref.ObjectRef) this.glideRequest, expected);
  }

  @Override
  public final void subscribe(SingleEmitter emitter) {
    DataServices dataServices = (DataServices) this.target;
    Boolean download = (Boolean) this.downloadFlag;
    String name = (String) this.imageName;
    FutureTarget future = (FutureTarget) this.bitmapFuture;
    RequestManager glide = (RequestManager) this.glideRequest;
    // This check sits outside the try block, so a null target escapes subscribe instead of
    // becoming an empty result.
    Objects.requireNonNull(dataServices);
    try {
      // A null flag fails when it is unboxed inside the try, so it ends in the catch and emits an
      // empty FileUrl.
      if (download) {
        Object[] args = {name};
        Timber.Forest logger = Timber.Forest;
        logger.i("Downloading image %s", args);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
          // future.get() blocks until Glide has the bitmap. The finally clears the Glide request
          // even when loading or compression throws.
          Bitmap bitmap = (Bitmap) future.get();
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } finally {
          glide.clear(future);
        }
        logger.i("Uploading image");
        // The upload waits here on the subscribing thread, and its FileUrl becomes this single's
        // value.
        FileUrl url = (FileUrl) dataServices.dataService.requestUploadUrl(stream.toByteArray()).blockingGet();
        emitter.onSuccess(url);
      } else {
        FileUrl url = new FileUrl();
        emitter.onSuccess(url);
      }
    } catch (Throwable ex) {
      Timber.e(ex);
      FileUrl url = new FileUrl();
      emitter.onSuccess(url);
    }
  }
}
