/*
 * Uploads a voice message file when the Single is subscribed. It calls the worker's file service
 * with the multipart part, which subscribes on the io scheduler and delivers on the main
 * scheduler. The response goes to the worker's response consumer together with the timestamp, and
 * any error goes to its error consumer; both consumers are given this emitter.
 */
package app.workers;

import com.dallenia.safepath.family.core.workers.UploadAndSendVoiceMessageWorker;

import app.device.SchedulerProvider;

import api.service.FileService;

public final class PostVoiceMessageAction implements io.reactivex.rxjava3.core.SingleOnSubscribe<androidx.work.ListenableWorker.Result> {

    public final UploadAndSendVoiceMessageWorker worker;

    public final okhttp3.MultipartBody.Part filePart;

    public final long timestamp;

    public PostVoiceMessageAction(UploadAndSendVoiceMessageWorker worker, okhttp3.MultipartBody.Part filePart, long timestamp) {
        this.worker = worker;
        this.filePart = filePart;
        this.timestamp = timestamp;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.SingleEmitter<androidx.work.ListenableWorker.Result> emitter) {
        UploadAndSendVoiceMessageWorker worker = this.worker;
        okhttp3.MultipartBody.Part filePart = this.filePart;
        long timestamp = this.timestamp;

        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.d("Posting message with api");

        FileService fileService = worker.uploadHelper;

        io.reactivex.rxjava3.core.Single<retrofit2.Response<okhttp3.ResponseBody>> uploadFileSingle = fileService.uploadFile(filePart);

        SchedulerProvider schedulerProvider = worker.storage;

        uploadFileSingle = uploadFileSingle.observeOn(schedulerProvider.mainThreadScheduler());

        schedulerProvider = worker.storage;

        io.reactivex.rxjava3.core.Single subscribedSingle = uploadFileSingle.subscribeOn(schedulerProvider.ioScheduler());

        UploadAndSendVoiceMessageWorker.UploadResponseConsumer responseConsumer = new UploadAndSendVoiceMessageWorker.UploadResponseConsumer<>(worker, emitter, timestamp);
        UploadAndSendVoiceMessageWorker.UploadErrorConsumer errorConsumer = new UploadAndSendVoiceMessageWorker.UploadErrorConsumer<>(emitter);
        // subscribe returns before the upload finishes, so "Worker out" is logged first and the
        // result reaches the emitter later through the consumers.
        subscribedSingle.subscribe(
                new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(responseConsumer, errorConsumer)
        );

        logger.d("Worker out");
    }
}
