package app.messaging

import androidx.work.ListenableWorker
import com.dallenia.safepath.family.core.workers.DownloadVoiceMessageWorker
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The voice message download of DownloadVoiceMessageWorker (TaskDispatcher kind 19, which the
 * minifier merged with Firebase In-App Messaging internals that no library serves): fetches the
 * file at [url] with the worker's protected-file headers and hands the response to the worker's
 * handlers. Subscription and observation both use the io scheduler, so the response and error
 * handlers run there and not on the calling thread.
 */
class VoiceMessageDownload(
    @JvmField val url: String,
    @JvmField val worker: DownloadVoiceMessageWorker
) : SingleOnSubscribe<ListenableWorker.Result> {

    override fun subscribe(emitter: SingleEmitter<ListenableWorker.Result>) {
        val request = worker.messageService.downloadFile(url, DownloadVoiceMessageWorker.defaultHeaders)
        val scheduler = Schedulers.io()
        request.subscribeOn(scheduler).observeOn(scheduler).subscribe(
            DownloadVoiceMessageWorker.DownloadResponseHandler(worker, emitter, url),
            DownloadVoiceMessageWorker.DownloadErrorHandler(emitter)
        )
    }
}
