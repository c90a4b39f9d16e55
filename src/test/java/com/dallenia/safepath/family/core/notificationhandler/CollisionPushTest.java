package com.dallenia.safepath.family.core.notificationhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Color;

import api.client.ApiUrls;
import backend.BackendServer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.dallenia.safepath.family.core.fcm.Pushes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.SignedIn;

/** A collision push about a child's phone (CollisionNotificationHandler) posts the crash alert with the place's map. */
@RunWith(RobolectricTestRunner.class)
public class CollisionPushTest {

    private static final String UDID = "child-phone-1";

    @Before
    public void setUp() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        ChildDevices.parent(1L, "Pat");
        ChildDevices.child(7L, "Ann");
        ChildDevices.device(7L, UDID, "SmartPhone", "{}");
        offlineStaticMaps();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * There is no network here: Glide's loads of Mapbox static map images (api.mapbox.com) are answered
     * with a plain grey 500x500 picture; the notification blocks on that load.
     */
    private static void offlineStaticMaps() {
        Bitmap map = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        map.eraseColor(Color.LTGRAY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        map.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                                return new LoadData<>(url, new DataFetcher<InputStream>() {
                                    @Override
                                    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                                        callback.onDataReady(new ByteArrayInputStream(bytes));
                                    }

                                    @Override
                                    public void cleanup() {
                                    }

                                    @Override
                                    public void cancel() {
                                    }

                                    @Override
                                    public Class<InputStream> getDataClass() {
                                        return InputStream.class;
                                    }

                                    @Override
                                    public DataSource getDataSource() {
                                        return DataSource.REMOTE;
                                    }
                                });
                            }

                            @Override
                            public boolean handles(GlideUrl url) {
                                return url.toStringUrl().startsWith("https://api.mapbox.com/");
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    @Test
    public void aDetectedCollisionIsShownWithTheWayThere() {
        Pushes.push(UDID, "CollisionEvent", "{\"location\":{\"latitude\":48.2,\"longitude\":11.6},\"eventId\":7,"
                + "\"type\":\"CollisionDetected\",\"requester\":\"" + UDID + "\",\"name\":\"Ann\"}");

        assertEquals(1, Pushes.posted().size());
        Notification shown = Pushes.posted().get(0);
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
        Notification.Action navigate = shown.actions[shown.actions.length - 1];
        assertEquals("geo:0,0?q=48.2,11.6", shadowOf(navigate.actionIntent).getSavedIntent().getDataString());
    }
}
