package com.dallenia.safepath.family.core.workers;

import static org.junit.Assert.*;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import api.client.ApiUrls;
import app.di.ComponentProviders;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.Wait;
import testsupport.SignedIn;

import com.dallenia.safepath.family.core.data.model.VoiceMessage;
import com.dallenia.safepath.family.core.data.model.PayloadType;
import com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Voice messages to and from a watch: the work the app enqueues for them, run as WorkManager runs it. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageWorkersTest {

    /** The app's stores are written off the main thread, as its screens and services do. */
    private static final io.reactivex.rxjava3.core.Scheduler IO = io.reactivex.rxjava3.schedulers.Schedulers.io();

    private Application app;

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        app = RuntimeEnvironment.getApplication();
        ChildDevices.child(7L, "Ann");
        ChildDevices.watch(7L, "watch-1", ",\"maxVoiceMessageLength\":30");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void recordedMessageIsUploadedAndSentToTheWatch() throws Exception {
        File dir = new File(app.getFilesDir(), "voicemessages");
        dir.mkdirs();
        Files.write(new File(dir, "v1.aac").toPath(), new byte[]{1, 2, 3, 4});
        // As the chat screen sends a recording: the message is stored and its upload enqueued.
        Wait.await(ChildDevices.component().messagesServiceProvider.get()
                .createMessage("v1.aac", PayloadType.Voice, "watch-1").toSingleDefault(Boolean.TRUE).subscribeOn(IO));
        Data input = enqueuedInput("v1.aac");

        // Success comes only once the message went to the watch as a command.
        assertEquals(ListenableWorker.Result.success(), run(UploadAndSendVoiceMessageWorker.class, input));
        VoiceMessage sent = Wait.await(voiceMessages().get(input.getLong("voice_message_id", -1)).firstOrError().subscribeOn(IO));
        assertTrue(sent.getUploaded());
        assertTrue(sent.getUrl().contains("/files/"));
    }

    @Test
    public void receivedMessageIsDownloaded() throws Exception {
        String url = upload(new byte[]{5, 6, 7});
        // A watch's voice message as the message push stores it; reading it enqueues its download.
        VoiceMessage received = Wait.await(voiceMessages().create(new VoiceMessage("", url, true, false, 0)).toSingle().subscribeOn(IO));
        Wait.await(voiceMessages().get(received.getId()).firstOrError().subscribeOn(IO));
        Data input = enqueuedInput(url);

        assertEquals(ListenableWorker.Result.success(), run(DownloadVoiceMessageWorker.class, input));
        VoiceMessage stored = Wait.await(voiceMessages().get(received.getId()).firstOrError().subscribeOn(IO));
        assertTrue(stored.getDownloaded());
        assertTrue(new File(new File(app.getFilesDir(), "voicemessages"), stored.getFileName()).exists());
    }

    private static VoiceMessageRepository voiceMessages() {
        return ComponentProviders.INSTANCE.voiceMessageRepository(ChildDevices.component());
    }

    /** A file the watch put on the back end (its upload), returned by its URL. */
    private static String upload(byte[] content) throws Exception {
        okhttp3.RequestBody file = okhttp3.RequestBody.create(content, okhttp3.MediaType.get("audio/aac"));
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", "w1.aac", file).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(BackendServer.url() + "api/file").header("Authorization", "Bearer " + SignedIn.token()).post(body).build()).execute()) {
            String location = response.header("Location");
            assertNotNull(location);
            return location;
        }
    }

    /** The input of the unique work the app enqueued under the given name (WorkManager's store is read off the main thread). */
    private Data enqueuedInput(String uniqueName) throws Exception {
        java.util.concurrent.ExecutorService reader = Executors.newSingleThreadExecutor();
        androidx.work.impl.model.WorkSpecDao specs = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao();
        assertTrue(Wait.until(() -> {
            try {
                return reader.submit(() -> specs.getWorkSpecIdAndStatesForName(uniqueName).size()).get() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        return reader.submit(() -> specs.getWorkSpec(specs.getWorkSpecIdAndStatesForName(uniqueName).get(0).id).input).get();
    }

    /** Builds the worker with the factory of the app's WorkManager configuration and runs its work. */
    private ListenableWorker.Result run(Class<? extends ListenableWorker> type, Data input) throws Exception {
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        Executor background = Executors.newSingleThreadExecutor();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                configuration.getWorkerFactory(), null, null);
        ListenableWorker worker = configuration.getWorkerFactory().createWorkerWithDefaultFallback(app, type.getName(), parameters);
        com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        Wait.until(result::isDone);
        return result.get(1, TimeUnit.SECONDS);
    }
}
