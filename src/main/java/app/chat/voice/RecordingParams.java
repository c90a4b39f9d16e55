/*
 * Groups, once at construction, the manager, the start time, the maximum length in seconds and the
 * Handler. No field can change afterwards.
 */
package app.chat.voice;

import android.os.Handler;

public final class RecordingParams
{
    public final VoiceMessageManager voiceManager;
    public final Handler             handler;
    public final long                startTime;
    public final int                 maxSeconds;

    public RecordingParams(VoiceMessageManager voiceManager, long startTime, int maxSeconds,
            Handler handler)
    {
        this.voiceManager = voiceManager;
        this.startTime = startTime;
        this.maxSeconds = maxSeconds;
        this.handler = handler;
    }
}
