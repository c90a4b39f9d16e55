/*
 * Runs a throwaway JDK HttpServer on loopback that records each request as method, path and body
 * and answers 201 with no body. The test calls the feedback service's handleIntent with a
 * SEND_FEEDBACK intent carrying rating 2 and a comment. It then checks that exactly one POST to
 * /api/feedback arrived with both values in it.
 */
package com.dallenia.safepath.family.core.jobintentservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import api.client.ApiUrls;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rate-app dialog's feedback job posts the rating and the comment to the back end's feedback path. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobIntentServiceTest {

    private HttpServer server;
    /**
     * A CopyOnWriteArrayList, because the server's handler adds entries on its own threads while
     * the test thread reads them.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();

    @Before
    public void startBackEnd() throws Exception {
        // Port 0 lets the system choose a free port, and binding to loopback keeps the server
        // local to the machine.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // The whole request body is read before the response is sent, so the record holds
                // the complete payload.
                in.transferTo(body);
            }
            // The record reads, for example, "POST /api/feedback {…}"; the startsWith check below
            // depends on this order and on the single spaces.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + body.toString(StandardCharsets.UTF_8));
            // A length of -1 tells HttpServer that the response has no body.
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        server.start();
        // The actual port is read after start, and the trailing slash lets relative paths such as
        // api/feedback resolve under the root.
        ApiUrls.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopBackEnd() {
        server.stop(0);
    }

    @Test
    public void sendsTheRatingAndComment() {
        // The intent RatingSubmitListener enqueues in feedback mode.
        Intent work = new Intent(RuntimeEnvironment.getApplication(), FeedbackJobIntentService.class)
                .setAction("SEND_FEEDBACK").putExtra("EXTRA_RATING", 2).putExtra("EXTRA_COMMENT", "too many alerts");
        FeedbackJobIntentService service = Robolectric.setupService(FeedbackJobIntentService.class);
        // handleIntent runs on the test thread, so the request has completed by the time the
        // assertions read the record.
        service.handleIntent(work);

        assertEquals(received.toString(), 1, received.size());
        String request = received.get(0);
        assertTrue(request, request.startsWith("POST /api/feedback "));
        // A loose check: any "2" in the path or body passes, and the comment check on the next
        // line is exact text.
        assertTrue(request, request.contains("2"));
        assertTrue(request, request.contains("too many alerts"));
    }
}
