package app.pairing

import app.functions.ProvisionDependencies
import com.dallenia.safepath.family.core.data.model.FileUrl

/**
 * Takes the encoded avatar (the bytes AvatarLoadCallable produced) and asks the file service for
 * its upload URL. An empty avatar gives an empty FileUrl without a request. kind names the caller
 * site; every kind behaves the same.
 */
class AvatarUploadFunction(private val dependencies: ProvisionDependencies, private val kind: Int) :
    io.reactivex.rxjava3.functions.Function<Any?, io.reactivex.rxjava3.core.Single<FileUrl>> {

    override fun apply(encoded: Any?): io.reactivex.rxjava3.core.Single<FileUrl> {
        val image = encoded as ByteArray?
        return if (image == null || image.isEmpty()) io.reactivex.rxjava3.core.Single.just(FileUrl())
        else dependencies.subscriptionService.requestUploadUrl(image)
    }
}
