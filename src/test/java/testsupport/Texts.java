package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/** Reads what a screen's views show against the app's strings. */
public final class Texts {

    private Texts() {
    }

    public static void shown(Activity activity, int... idThenString) {
        shown(activity.getWindow().getDecorView(), idThenString);
    }

    /**
     * Pairs of view id and string id: a text view shows the string (an empty field its hint); any
     * other view (a row, an AnchoredButton) holds a text view showing it.
     */
    public static void shown(View root, int... idThenString) {
        for (int i = 0; i < idThenString.length; i += 2) {
            View view = root.findViewById(idThenString[i]);
            String name = root.getResources().getResourceEntryName(idThenString[i]);
            String want = root.getContext().getString(idThenString[i + 1]);
            assertNotNull(name, view);
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                assertEquals(name, want, String.valueOf(text.getText().length() > 0 ? text.getText() : text.getHint()));
            } else {
                assertNotNull(name + " shows no " + want, Screens.findText(view, want));
            }
        }
    }

    /** The screen's toolbar (the view toolbar) shows this title, and the back arrow where back is true. */
    public static void titled(Activity activity, int title, boolean back) {
        View toolbar = activity.findViewById(app.resources4.ViewIds.toolbar);
        String want = activity.getString(title);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull("no toolbar", toolbar);
        TextView shown = Screens.findText(toolbar, want);
        org.junit.Assert.assertTrue("the toolbar does not show " + want, shown != null && shown.isShown() && shown.getWidth() > 0);
        org.junit.Assert.assertTrue("no back arrow", !back || ((androidx.appcompat.widget.Toolbar) toolbar).getNavigationIcon() != null);
    }
}
