package app.callbacks

import com.dallenia.safepath.family.core.data.model.FileUrl

class FileUrlMapper constructor(val repository: DeviceRepository2) : fr.k_2<ByteArray?, dr.u_2<FileUrl>> {
  override fun apply(image: ByteArray?): dr.u_2<FileUrl> {
    // A null or empty image yields an empty FileUrl and no upload request.
    return if (image == null || image.size == 0) dr.u_2.r(FileUrl()) else repository.fileService.requestUploadUrl(image)
  }
}
