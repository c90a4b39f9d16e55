package app.animation;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.chat.voice.MessagingFragment;
import app.chat.voice.SlideBackAnimatorListener;
import app.chat.voice.VoiceMessageManager;
import app.resources4.StringIds;
import com.dallenia.safepath.family.core.data.model.PayloadType;
import presentation.SlideFragment;

/**
 * Touch listener shared by several views; kind picks the target. Kind 1: a carousel slide, whose
 * auto scroll pauses while a finger is down and resumes when it lifts or the pager takes the drag.
 * Kind 2: the chat's voice button, which ends the recording its long press started.
 */
public final class TouchListener implements View.OnTouchListener {

    public final Object target;
    public final int kind;

    public TouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1: {
                SlideFragment slide = (SlideFragment) target;
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    slide.setAutoScrollPaused(true);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    slide.setAutoScrollPaused(false);
                }
                // Kept so the up or cancel event reaches this listener too.
                return true;
            }
            case 2: {
                MessagingFragment chat = (MessagingFragment) target;
                VoiceMessageManager manager = chat.voiceMessageManager;
                int action = event.getActionMasked();
                // In text mode, and until a recording runs, the button handles the touch (tap, long press).
                if (chat.inputMode != MessagingFragment.InputMode.VOICE || !chat.isRecording || manager.recorder == null) {
                    return false;
                }
                if (action == MotionEvent.ACTION_MOVE) {
                    // Sliding the finger off the button's left edge, as the slide-to-cancel arrow asks, cancels.
                    chat.isCancelled = event.getX() < 0;
                }
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                // Not sent: a slide away, a recording marked failed, or one the timer has not yet
                // ticked past its first second (sendEnabled stays true until then).
                boolean cancelled = chat.isCancelled || action == MotionEvent.ACTION_CANCEL || chat.hasRecordError || chat.sendEnabled;
                String fileName = manager.recordingFile;
                manager.stopRecordingVoiceMessage(cancelled);
                chat.isRecording = false;
                chat.isCancelled = false;
                chat.hasRecordError = false;
                chat.sendEnabled = true;
                chat.animateSendButton(false);
                chat.handler.removeCallbacksAndMessages(null);
                chat.binding.recordingTime.setVisibility(View.GONE);
                chat.binding.recordingGroup.setVisibility(View.GONE);
                chat.binding.footerView.setVisibility(View.VISIBLE);
                EditText input = (EditText) chat.binding.messageInput;
                input.setHint(chat.getString(StringIds.messaging_text_message));
                input.setEnabled(true);
                if (cancelled) {
                    // The picture drops into the bin, then SlideBackAnimatorListener brings it back and hides both.
                    chat.binding.image.setVisibility(View.VISIBLE);
                    ObjectAnimator drop = ObjectAnimator.ofFloat(chat.binding.circularImage, "translationY", -chat.binding.circularImage.getHeight());
                    drop.setDuration(300);
                    drop.addListener(new SlideBackAnimatorListener(chat));
                    drop.start();
                } else {
                    chat.binding.recordingIcon.setVisibility(View.GONE);
                    chat.sendMessage(fileName, PayloadType.Voice);
                }
                return false;
            }
            default:
                return false;
        }
    }
}
