/*
 * Consumer for a MessagingFragment whose behavior is picked by actionId. Action 0 treats the value
 * as an error, logs it, and shows a client error. Action 1 handles a failed message send. Any
 * other id, such as 2 from VoiceRecordLongClickListener, treats the value as elapsed recording
 * milliseconds.
 */
package app.chat.voice;

import android.widget.ImageButton;
import android.widget.TextView;

import api.error.ApiErrorCode;
import api.error.ErrorMapper;
import api.error.ErrorType;

import app.navigator.BaseFragment;
import app.resources4.StringIds;

import com.dallenia.safepath.family.core.exception.RequestErrorException;

import timber.log.Timber;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class VoiceRecordResultListener implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Only 0 and 1 have their own branches; every other value, and any value that is not a
     * Throwable or Long as each branch expects, falls to the default cast.
     */
    public final int actionId;
    public final MessagingFragment fragment;

    public VoiceRecordResultListener(MessagingFragment messagingFragment, int i) {
        this.actionId = i;
        this.fragment = messagingFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.actionId) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                Throwable th2 = (Throwable) obj;
                Objects.requireNonNull(baseFragment);
                Timber.e(th2);
                baseFragment.queryWithParams(ErrorType.CLIENT_ERROR);
                return;
            case 1:
                MessagingFragment messagingFragment3 = this.fragment;
                Throwable th = (Throwable) obj;
                ((ImageButton) messagingFragment3.binding.sendButton).setEnabled(true);
                Object[] objArr3 = new Object[0];
                Timber.d("Error while sending message", objArr3);
                Timber.e(th);
                if (th instanceof RequestErrorException) {
                    RequestErrorException requestErrorException = (RequestErrorException) th;
                    // For a RequestErrorException, only FORBIDDEN with an attached context shows a
                    // message, because getString needs that context; other request error codes
                    // just log.
                    if (requestErrorException.requestError == ApiErrorCode.FORBIDDEN && messagingFragment3.getContext() != null) {
                        messagingFragment3.queryByName(messagingFragment3.getString(StringIds.message_contact_not_set, new Object[]{messagingFragment3.voiceMessageManager.getDeviceName(messagingFragment3.deviceUdid)}));
                    }
                } else {
                    // Errors that are not RequestErrorException are mapped to an ErrorType by
                    // ErrorMapper before being shown.
                    messagingFragment3.queryWithParams(ErrorMapper.errorTypeOf(th));
                }
                break;
            default:
                MessagingFragment messagingFragment = this.fragment;
                Long l = (Long) obj;
                Objects.requireNonNull(messagingFragment);
                // -1 is the value that marks the limit being reached: all pending handler
                // callbacks and messages are removed before the max-length error is handled.
                if (l.equals(Long.valueOf(-1))) {
                    messagingFragment.handler.removeCallbacksAndMessages(null);
                    messagingFragment.handleRecordError(MessagingFragment.RecordError.MAX_LENGTH);
                } else {
                    TextView textView = (TextView) messagingFragment.binding.recordingTime;
                    Object[] objArr = new Object[2];
                    objArr[0] = Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(l.longValue()));
                    // Seconds are the total seconds minus whole minutes; for example, 75500 ms
                    // gives 1 minute and 75 - 60 = 15 seconds, shown as "1:15".
                    objArr[1] = Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(l.longValue()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l.longValue())));
                    textView.setText(String.format("%d:%02d", objArr));
                    if (l.longValue() > 1000) {
                        messagingFragment.sendEnabled = false;
                    }
                }
                return;
        }
    }
}
