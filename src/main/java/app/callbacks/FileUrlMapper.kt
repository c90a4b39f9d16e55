/*
 * Turns optional image bytes into a Single of FileUrl. Null or empty bytes give an empty FileUrl
 * without calling the uploader, and any other bytes go to fileService.requestUploadUrl.
 */
package app.callbacks

import com.dallenia.safepath.family.core.data.model.FileUrl

class FileUrlMapper constructor(val repository: DeviceRepository2) : io.reactivex.rxjava3.functions.Function<ByteArray?, io.reactivex.rxjava3.core.Single<FileUrl>> {
  override fun apply(image: ByteArray?): io.reactivex.rxjava3.core.Single<FileUrl> {
    return if (image == null || image.size == 0) io.reactivex.rxjava3.core.Single.just(FileUrl()) else repository.fileService.requestUploadUrl(image)
  }
}
