/*
 * Maps one list of loaded chat messages to a Flowable that emits a single list of display items,
 * using this class in two modes. Mode 0 builds one Flowable source per message. A text message
 * wraps its own payload. A voice message fetches its voice data by payload id and maps it through
 * a DispatchingCallback. The sources are then zipped with a second instance in mode 1, which
 * copies the zipped array into an ArrayList, so the items keep the order of the messages.
 */
package app.chat.voice;

import com.dallenia.safepath.family.core.data.model.Message;
import com.dallenia.safepath.family.core.data.model.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.DispatchingCallback;

public final class MessageMapper implements io.reactivex.rxjava3.functions.Function
{
    // 0 turns the loaded messages into one zipped stream of items, any other mode collects the zipped items
    public final int                 mode;
    public final VoiceMessageManager voiceManager;

    public MessageMapper(VoiceMessageManager voiceManager, int mode)
    {
        this.mode = mode;
        this.voiceManager = voiceManager;
    }

    @Override
    public Object apply(Object o) throws IllegalAccessException
    {
        switch (mode)
        {
            case 0:
            {
                List messages = (List) o;
                timber.log.Timber.d("messages: " + messages);
                io.reactivex.rxjava3.core.Flowable result;
                // An empty list is answered at once with one empty list, because zipping zero
                // sources would complete without emitting any list.
                if (messages.isEmpty())
                {
                    result = io.reactivex.rxjava3.core.Flowable.just(new ArrayList<>());
                }
                else
                {
                    ArrayList sources = new ArrayList<>();
                    for (Message message : (List<Message>) messages)
                    {
                        timber.log.Timber.d("message: " + message);
                        switch (message.getType())
                        {
                            case Text:
                                sources.add(io.reactivex.rxjava3.core.Flowable.just(new VoiceMessageItem<>(message, message.getPayload())));
                                continue;
                            case Voice:
                                // A failed lookup becomes an empty VoiceMessage, so one missing
                                // recording does not fail the whole zip.
                                io.reactivex.rxjava3.core.Flowable voiceMessage = ((io.reactivex.rxjava3.core.Flowable) voiceManager.profileRepository
                                        .get(message.getPayloadDataId()))
                                        .onErrorReturnItem(new VoiceMessage("", "", false, false, 0));
                                sources.add(voiceMessage.map(new DispatchingCallback(message, 12)));
                                continue;
                            default:
                                // A message of any type other than Text or Voice aborts the
                                // mapping, which errors the returned stream.
                                throw new IllegalAccessException("Unsupported type " + message.getType());
                        }
                    }
                    MessageMapper zipper = new MessageMapper(voiceManager, 1);
                    int bufferSize = io.reactivex.rxjava3.core.Flowable.bufferSize();
                    io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                    // zip waits for one item from every source and then hands the items, in source
                    // order, to the mode 1 instance; with delayError false the first source error
                    // ends the stream.
                    result = io.reactivex.rxjava3.core.Flowable.zip(sources, zipper, false, bufferSize);
                }
                return result;
            }
            default:
            {
                // Receives zip's Object[] and returns it as a list, for example [item0, item1] for
                // two messages.
                Object[] items = (Object[]) o;
                ArrayList list = new ArrayList<>();
                for (int i = 0; i < items.length; i++)
                {
                    list.add(items[i]);
                }
                return list;
            }
        }
    }
}
