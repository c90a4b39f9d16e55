package app.workers;

import com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository;
import com.dallenia.safepath.family.core.workers.UploadAndSendVoiceMessageWorker;

/**
 * When run, this removes the voice message with messageId through the worker's repository. The
 * emitter it receives is not used.
 */
public final class MarkVoiceMessageAction implements dr.f_2 {

    public final UploadAndSendVoiceMessageWorker worker;

    public final long messageId;

    public MarkVoiceMessageAction(UploadAndSendVoiceMessageWorker worker, long messageId) {
        this.worker = worker;
        this.messageId = messageId;
    }

    @Override
    public final void d(dr.d_2 emitter) {
        UploadAndSendVoiceMessageWorker worker = this.worker;
        long messageId = this.messageId;

        VoiceMessageRepository repository = worker.voiceMessagesRepository;
        repository.deleteById2(messageId).x().j();
    }
}
