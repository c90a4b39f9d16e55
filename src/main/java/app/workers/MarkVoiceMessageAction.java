package app.workers;

import com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository;
import com.dallenia.safepath.family.core.workers.UploadAndSendVoiceMessageWorker;

/**
 * When subscribed, this removes the voice message with messageId through the worker's repository
 * and then completes; a failed removal is ignored.
 */
public final class MarkVoiceMessageAction implements io.reactivex.rxjava3.core.CompletableOnSubscribe {

    public final UploadAndSendVoiceMessageWorker worker;

    public final long messageId;

    public MarkVoiceMessageAction(UploadAndSendVoiceMessageWorker worker, long messageId) {
        this.worker = worker;
        this.messageId = messageId;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        UploadAndSendVoiceMessageWorker worker = this.worker;
        long messageId = this.messageId;

        VoiceMessageRepository repository = worker.voiceMessagesRepository;
        repository.deleteById(messageId).onErrorComplete().subscribe(emitter::onComplete);
    }
}
