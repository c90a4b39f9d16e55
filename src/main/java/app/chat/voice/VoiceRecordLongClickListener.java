/*
 * Long-press handler that starts a voice recording in a MessagingFragment. It asks for the
 * microphone permission when needed, then switches the input area into recording state and has the
 * fragment's VoiceMessageManager build and start a MediaRecorder writing to a new file. After a
 * successful start it launches a timer Observable whose ticks go to VoiceRecordResultListener with
 * action 2, and it ties that subscription to the fragment's disposables.
 */
package app.chat.voice;

import android.media.MediaRecorder;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.callback.ErrorLogConsumer;

import com.dallenia.safepath.family.core.component.FooterView;

import timber.log.Timber;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Observable;
import voicemessage.VoiceMessageStorage;

import java.io.File;
import java.io.IOException;

public final class VoiceRecordLongClickListener implements View.OnLongClickListener {
    public final MessagingFragment fragment;

    public VoiceRecordLongClickListener(MessagingFragment messagingFragment) {
        this.fragment = messagingFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        Boolean bool;
        MessagingFragment messagingFragment = this.fragment;
        Object[] objArr = new Object[1];
        objArr[0] = messagingFragment.inputMode;
        Timber.Forest log = Timber.Forest;
        log.d("Message type %s", objArr);
        // Outside voice mode the press returns false and is not consumed, so other handling of the
        // long click still applies.
        if (messagingFragment.inputMode != MessagingFragment.InputMode.VOICE) {
            bool = Boolean.FALSE;
        } else if (Boolean.valueOf(androidx.core.content.ContextCompat.checkSelfPermission(messagingFragment.getContext(), "android.permission.RECORD_AUDIO") == 0)) {
            // A checkSelfPermission result of 0 is the granted state; the UI switches to recording
            // first, and the failure path below undoes these exact steps.
            messagingFragment.animateSendButton(Boolean.valueOf(true));
            ((ImageView) messagingFragment.binding.recordingIcon).setVisibility(View.VISIBLE);
            ((TextView) messagingFragment.binding.recordingTime).setVisibility(View.VISIBLE);
            ((Group) messagingFragment.binding.recordingGroup).setVisibility(View.VISIBLE);
            ((FooterView) messagingFragment.binding.footerView).setVisibility(View.GONE);
            // The current hint is kept so the input can get it back if the recorder fails to
            // start.
            CharSequence previousHint = ((EditText) messagingFragment.binding.messageInput).getHint();
            ((EditText) messagingFragment.binding.messageInput).setHint("");
            ((EditText) messagingFragment.binding.messageInput).clearFocus();
            ((EditText) messagingFragment.binding.messageInput).setEnabled(false);
            VoiceMessageManager voiceMessageManager = messagingFragment.voiceMessageManager;
            log.d("recordVoiceMessage()");
            VoiceMessageStorage.Paths paths = VoiceMessageStorage.Paths;
            // A fresh file name is stored on the manager, and its full path under the storage
            // context is stored as lastRecordingPath, which the recorder then writes to.
            String fileName = paths.newFileName();
            voiceMessageManager.recordingFile = fileName;
            VoiceMessageStorage storage = voiceMessageManager.fileManager;
            voiceMessageManager.lastRecordingPath = paths.getFilePath(storage.getContext(), fileName);
            File directory = new File(paths.getFolderPath(voiceMessageManager.fileManager.getContext()));
            // The folder is created when missing, so the recorder has a place to write; the mkdirs
            // result is not checked.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // MediaRecorder needs the audio source set before the output format, and the format
            // before the encoder and output file, so these calls keep this order; one audio
            // channel records mono.
            voiceMessageManager.recorder = new MediaRecorder();
            voiceMessageManager.recorder.setAudioSource(1);
            voiceMessageManager.recorder.setOutputFormat(6);
            voiceMessageManager.recorder.setAudioEncoder(3);
            voiceMessageManager.recorder.setOutputFile(voiceMessageManager.lastRecordingPath);
            voiceMessageManager.recorder.setAudioChannels(1);
            // prepare must succeed before start; both run after full configuration.
            try {
                voiceMessageManager.recorder.prepare();
                voiceMessageManager.recorder.start();
            } catch (IOException e) {
                // On IOException the path is cleared and the recorder is released and nulled so no
                // half-built recorder stays on the manager; the UI is restored, and true still
                // consumes the press.
                e.printStackTrace();
                voiceMessageManager.lastRecordingPath = null;
                voiceMessageManager.recorder.release();
                voiceMessageManager.recorder = null;
                messagingFragment.animateSendButton(Boolean.valueOf(false));
                ((ImageView) messagingFragment.binding.recordingIcon).setVisibility(View.GONE);
                ((TextView) messagingFragment.binding.recordingTime).setVisibility(View.GONE);
                ((Group) messagingFragment.binding.recordingGroup).setVisibility(View.GONE);
                ((FooterView) messagingFragment.binding.footerView).setVisibility(View.VISIBLE);
                ((EditText) messagingFragment.binding.messageInput).setHint(previousHint);
                ((EditText) messagingFragment.binding.messageInput).setEnabled(true);
                return true;
            }
            // isRecording is set only once the recorder has actually started.
            messagingFragment.isRecording = true;
            // Any message playing in the list is stopped before the recording timer begins.
            messagingFragment.adapter.stopPlayback();
            io.reactivex.rxjava3.disposables.CompositeDisposable disposables = messagingFragment.disposables;
            VoiceMessageManager manager = messagingFragment.voiceMessageManager;
            String deviceUdid = messagingFragment.deviceUdid;
            Handler handler = messagingFragment.handler;
            // The length limit is read per device from the manager and passed, with the start time
            // and the fragment's handler, to RecordingTimerSource, which drives the Observable.
            int recordingLimit = manager.getMaxVoiceMessageLength(deviceUdid);
            long startTime = System.currentTimeMillis();
            RecordingTimerSource timerSource = new RecordingTimerSource(manager, startTime, recordingLimit, handler);
            Observable<Long> single = Observable.create(timerSource);
            // Action 2 lands in the listener's default branch: elapsed milliseconds update the
            // timer text, and -1 ends the recording with a max-length error.
            VoiceRecordResultListener resultListener = new VoiceRecordResultListener(messagingFragment, 2);
            // Errors go to ErrorLogConsumer.logErrorOnDelete, while completion and subscription
            // callbacks do nothing.
            LambdaObserver<Object> observer = new LambdaObserver<>(resultListener, ErrorLogConsumer.logErrorOnDelete, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            single.subscribe(observer);
            // Adding the observer to the fragment's composite means disposing that composite also
            // stops the timer subscription.
            disposables.add(observer);
            bool = Boolean.TRUE;
        } else {
            // Without the permission the press only requests it and returns true; recording is not
            // started here.
            messagingFragment.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 1);
            bool = Boolean.TRUE;
        }
        return bool.booleanValue();
    }
}
