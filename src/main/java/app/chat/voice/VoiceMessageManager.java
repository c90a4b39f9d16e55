/*
 * Holds the services and per-watch lookups the messaging screen uses, plus the state of the
 * current voice recording. Each lookup fetches the device by udid and casts its data to a
 * WearableSubDevice to read limits and contacts, so it expects that device and its data to exist.
 * recorder, lastRecordingPath and recordingFile are shared mutable state.
 * stopRecordingVoiceMessage releases the recorder and, on cancel, deletes the file and clears both
 * paths; MessagingFragment.sendMessage clears recordingFile when it sends a voice message.
 */
package app.chat.voice;

import android.media.MediaRecorder;

import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.model.WearableSubDevice;
import com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository;
import com.dallenia.safepath.family.core.data.service.MessageService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.DeviceService;

import app.bootstrap.StringValueHolder;

import voicemessage.VoiceMessageStorage;

public final class VoiceMessageManager
{
    public final String                  ownerId;
    public final DeviceService           deviceManager;
    public final ProfileService          messageRepository;
    public final MessageService          deviceDataService;
    public final VoiceMessageRepository  profileRepository;
    public final StringValueHolder       wearableRepository;
    /**
     * Null after stopRecordingVoiceMessage releases it; that method skips the stop step when the
     * recorder is null.
     */
    public MediaRecorder recorder;
    public String        lastRecordingPath;
    public String        recordingFile;
    public final VoiceMessageStorage     fileManager;

    public VoiceMessageManager(
            DeviceService deviceManager,
            ProfileService messageRepository,
            MessageService deviceDataService,
            VoiceMessageRepository profileRepository,
            VoiceMessageStorage fileManager,
            StringValueHolder wearableRepository,
            String ownerId)
    {
        this.deviceManager = deviceManager;
        this.messageRepository = messageRepository;
        this.deviceDataService = deviceDataService;
        this.profileRepository = profileRepository;
        this.fileManager = fileManager;
        this.wearableRepository = wearableRepository;
        this.ownerId = ownerId;
    }

    public int getMaxMessageLength(String deviceUdid)
    {
        // A device whose data is not a WearableSubDevice makes this cast throw ClassCastException.
        WearableSubDevice device = (WearableSubDevice) deviceManager.get(deviceUdid).getData(SingleDeviceData.class).getDevice();
        return device.getMaxLengthOfMessage();
    }

    /** Answers whether a watch can take messages from the signed-in user. */
    public final ContactStore contactStore = new ContactStore();

    public final class ContactStore
    {
        /**
         * True when the watch's phone book holds the signed-in user (a contact whose external id
         * is ownerId). Only then can the watch receive the user's messages.
         */
        public boolean hasContact(String deviceUdid)
        {
            WearableSubDevice device = (WearableSubDevice) deviceManager.get(deviceUdid).getData(SingleDeviceData.class).getDevice();
            for (com.dallenia.safepath.family.core.data.model.Contact contact : device.getContacts().values())
            {
                // The ownerId null check means a null owner matches no contact and the method
                // returns false instead of throwing.
                if (ownerId != null && ownerId.equals(contact.getExternalId()))
                {
                    return true;
                }
            }
            return false;
        }
    }

    /** The name shown for the watch in the "contact not set" message. */
    public String getContactName(String deviceUdid)
    {
        return getDeviceName(deviceUdid);
    }

    public int getMaxVoiceMessageLength(String deviceUdid)
    {
        WearableSubDevice device = (WearableSubDevice) deviceManager.get(deviceUdid).getData(SingleDeviceData.class).getDevice();
        return device.getMaxVoiceMessageLength();
    }

    /**
     * On cancel, deletes the recording (lastRecordingPath), clears both paths and returns null. Otherwise returns
     * lastRecordingPath.
     */
    public String stopRecordingVoiceMessage(boolean isCancelled)
    {
        timber.log.Timber.d("stopRecordingVoiceMessage(" + isCancelled + ")");
        if (recorder != null)
        {
            try
            {
                // A RuntimeException from stop is logged and ignored. finally still releases the
                // recorder and nulls the field, so a later call skips this block.
                recorder.stop();
            }
            catch (RuntimeException e)
            {
                timber.log.Timber.w(e, "Suppressed exception");
            }
            finally
            {
                recorder.release();
                recorder = null;
            }
        }
        if (isCancelled)
        {
            // Deletes by lastRecordingPath but logs recordingFile. The delete result is only
            // logged, so even a failed delete clears both paths and returns null.
            boolean result = fileManager.deleteFile(lastRecordingPath);
            timber.log.Timber.d("recording:%s|deleted:%s", recordingFile, result);
            recordingFile = null;
            lastRecordingPath = null;
            return null;
        }
        else
        {
            return lastRecordingPath;
        }
    }

    public String getDeviceName(String udiId)
    {
        // Returns the name from the device record for this udid; getContactName returns the same
        // value.
        return deviceManager.get(udiId).getName();
    }

    public enum SendResult
    {
        VALIDATION_OK,
        CONTACT_NOT_ADDED_ERROR,
        MESSAGE_TOO_LONG
    }
}
