/*
 * Switches the messaging screen between text and voice input as the typed text changes. Any
 * non-blank text shows the send icon and selects TEXT mode, while empty or whitespace-only text
 * shows the voice icon and selects VOICE mode.
 */
package app.chat.voice;

import android.text.Editable;
import android.text.TextWatcher;

import app.resources4.DrawableRes;

public final class MessageTextWatcher implements TextWatcher
{
    public final MessagingFragment fragment;

    public MessageTextWatcher(MessagingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
        // The trim makes input such as three spaces count as empty, so that input stays in voice
        // mode.
        boolean isTextMessage = !text.toString().trim().isEmpty();
        if (isTextMessage)
        {
            ((android.widget.ImageView) fragment.binding.toolbarHolder).setImageResource(DrawableRes.ic_send_message_on);
            fragment.inputMode = MessagingFragment.InputMode.TEXT;
        }
        else
        {
            ((android.widget.ImageView) fragment.binding.toolbarHolder).setImageResource(DrawableRes.ic_send_message_voice);
            fragment.inputMode = MessagingFragment.InputMode.VOICE;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }
}
