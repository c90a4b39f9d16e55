/*
 * Walks through the app's first screens under Robolectric with native graphics; nothing here
 * asserts. It points the API client at a started BackendServer, starts testsupport.Router and
 * finds the launcher activity through the package manager. For up to six screens it builds each
 * activity and idles the main looper until that activity starts another or five seconds pass. It
 * then prints the visible texts of the activity's window, or of its showing dialog, and saves a
 * PNG. An implicit next intent is resolved to a concrete class before the next round.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not part of the test run): starts the app under Robolectric as Android
 * would, from the Application in the manifest and its launcher activity, follows the activities each
 * screen starts, prints each screen's visible texts and writes a PNG of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's calls go to the in-process back-end stand-in
        api.client.ApiUrls.setBaseUrl(backend.BackendServer.start());
        // and its Home Base discovery and calls to the in-process router stand-in
        testsupport.Router.start();
        System.out.println("Application: " + app.getClass().getName());
        // Limiting the query to the app's own package keeps other packages' launchers out; the
        // first match is used.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Copies the launcher intent with an explicit class, so the loop can load that activity
        // type by name.
        Intent next = new Intent(launcher).setClassName(app, found.get(0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Ends after six screens or as soon as a screen starts nothing, so activities that keep
        // starting one another cannot run forever.
        for (int screen = 1; next != null && screen <= 6; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // a screen may go on only when its background calls answer: wait for that a little
            next = null;
            // 5_000_000_000 ns is five seconds. Each round idles the main looper, checks for a
            // started activity and sleeps 50 ms, so there are at most about 100 rounds.
            for (long deadline = System.nanoTime() + 5_000_000_000L; next == null && System.nanoTime() < deadline; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            View root = activity.getWindow().getDecorView();
            // A dialog that is still showing covers the activity, so its window is printed and
            // drawn instead.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                root = dialog.getWindow().getDecorView();
            }
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            // Adds "(finished)" when the activity has called finish.
            System.out.println("Screen " + screen + ": " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            for (String text : texts) {
                System.out.println("    " + text);
            }
            // File names start with the screen number, for example 1-<SimpleName>.png for the
            // launcher, so the files sort in walk order.
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            writePng(root, png);
            System.out.println("    picture: " + png.getPath());
            // An intent without a component is resolved through the package manager. If nothing
            // handles it, the walk ends, because Class.forName needs a class name.
            if (next != null && next.getComponent() == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                next = info == null ? null : new Intent(next).setClassName(app, info.activityInfo.name);
            }
        }
        backend.BackendServer.stop();
        testsupport.Router.stop();
    }

    /**
     * Depth-first over the view tree. A view that is not VISIBLE is skipped together with its
     * whole subtree, and empty texts are left out.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // A view that was never laid out reports 0, so a 480 by 800 bitmap is used to still
        // produce an image.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
