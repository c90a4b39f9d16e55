package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import com.dallenia.safepath.family.core.jobintentservice.RegisterJobIntentService;
import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;
import com.dallenia.safepath.family.core.jobintentservice.authentication.SignUpJobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: signs up and signs in through the app's own JobIntentServices (SignUpJobIntentService
 * ACTION_SIGN_UP, then AuthJobIntentService ACTION_AUTH_USERNAME_PASSWORD) against the back-end stand-in,
 * then registers this phone (RegisterJobIntentService REGISTER), leaving the app signed in as after a real login. Start the stand-in first:
 * {@code ApiUrls.setBaseUrl(BackendServer.start())}.
 */
public final class SignedIn {

    public static final String EMAIL = "parent@example.com";
    public static final String PASSWORD = "secret123";

    private SignedIn() {
    }

    /** Signs up EMAIL/PASSWORD and signs in; returns the stored session token. */
    public static String asParent() {
        return as(EMAIL, PASSWORD);
    }

    public static String as(String email, String password) {
        signUp(email, password);
        signIn(email, password);
        register("Parent's phone");
        String token = token();
        if (token == null) {
            throw new IllegalStateException("sign-in against the back-end stand-in stored no session token");
        }
        return token;
    }

    /** The app's sign-up work, as CreateAccountActivity enqueues it. */
    public static void signUp(String email, String password) {
        Context app = RuntimeEnvironment.getApplication();
        Intent work = new Intent(app, SignUpJobIntentService.class).setAction("ACTION_SIGN_UP")
                .putExtra("EXTRA_ACCOUNT", "{\"name\":\"" + email + "\",\"username\":\"" + email + "\",\"email\":\"" + email
                        + "\",\"credential\":{\"type\":\"UsernamePasswordCredential\",\"username\":\"" + email
                        + "\",\"password\":\"" + password + "\"}}");
        SignUpJobIntentService service = Robolectric.setupService(SignUpJobIntentService.class);
        offMainThread(() -> service.onHandleWork(work));
    }

    /** The app's sign-in work, as LoginActivity enqueues it. */
    public static void signIn(String email, String password) {
        Context app = RuntimeEnvironment.getApplication();
        Intent work = new Intent(app, AuthJobIntentService.class).setAction("ACTION_AUTH_USERNAME_PASSWORD")
                .putExtra("EXTRA_USERNAME", email).putExtra("EXTRA_PASSWORD", password);
        AuthJobIntentService service = Robolectric.setupService(AuthJobIntentService.class);
        offMainThread(() -> service.onHandleWork(work));
    }

    /** The REGISTER work that LoginActivity enqueues once signed in: this phone becomes a device of the account. */
    public static void register(String deviceName) {
        Context app = RuntimeEnvironment.getApplication();
        Intent work = new Intent(app, RegisterJobIntentService.class).setAction("REGISTER").putExtra("EXTRA_NAME", deviceName);
        RegisterJobIntentService service = Robolectric.setupService(RegisterJobIntentService.class);
        offMainThread(() -> service.onHandleWork(work));
    }

    /**
     * A JobIntentService's work runs on a worker thread, as on a device (its Rx chains block there
     * while their results come back on the main thread); the main looper is idled meanwhile.
     */
    public static void offMainThread(Runnable work) {
        FutureTask<Void> task = new FutureTask<>(work, null);
        new Thread(task, "job-intent-service").start();
        Wait.until(task::isDone);
        try {
            task.get(1, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException("the service's work did not finish", e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the back-end stand-in answers this session's GET on path (e.g. "api/account"), as JSON. */
    public static com.google.gson.JsonObject backEnd(String path) throws java.io.IOException {
        return backEndJson(path).getAsJsonObject();
    }

    /** As backEnd, for an answer of any JSON kind (e.g. the list GET api/profile/{id}/device answers). */
    public static com.google.gson.JsonElement backEndJson(String path) throws java.io.IOException {
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(backend.BackendServer.url() + path).openConnection();
        get.setRequestProperty("X-phonenear-token", token());
        try (java.io.Reader body = new java.io.InputStreamReader(get.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(body);
        }
    }

    /** The session token the app keeps after a sign-in, or null. */
    public static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shared_configuration", Context.MODE_PRIVATE)
                .getString("X-phonenear-token", null);
    }
}
