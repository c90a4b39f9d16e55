/*
 * Covers two paths from a watch's quests list set up by QuestScreen. The reward button on the
 * ongoing quest's row opens AddQuestFragment filled with that quest. With the watch limited to one
 * quest, the add button shows the limit dialog and leaves QuestsFragment in place. The back end is
 * stopped after each test.
 */
package app.quests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.activity.quest.QuestsActivity;

import backend.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Screens;
import testsupport.Wait;

/** A parent's quests list of a watch: an ongoing quest's reward button opens that quest in the editor. */
@RunWith(RobolectricTestRunner.class)
public class QuestsFragmentTest {

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void theRewardButtonOpensTheQuestInTheEditor() {
        QuestsActivity screen = QuestScreen.open();
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.quests_add_quest_button).getVisibility());

        // ongoingRow lays the list out first, so row 1 (the quest under the header) has a view
        // holder; the reward button is looked up inside that row.
        QuestScreen.ongoingRow(screen).findViewById(ViewIds.cell_quests_reward_button).performClick();

        Fragment editor = QuestScreen.shown(screen, AddQuestFragment.class);
        assertTrue(editor instanceof AddQuestFragment);
        // The title field holding Tidy room shows the editor opened the existing quest rather than
        // an empty one.
        assertEquals("Tidy room", ((EditText) editor.getView().findViewById(ViewIds.quest_description)).getText().toString());
    }

    /** With the watch's one allowed quest open, Add shows the limit dialog instead of the editor. */
    @Test
    public void addAtTheQuestLimitShowsTheLimitDialog() {
        // open(1) sets maxNumberOfQuests to 1 while the seed already holds q1, so the watch is at
        // its limit.
        QuestsActivity screen = QuestScreen.open(1);
        screen.findViewById(ViewIds.quests_add_quest_button).performClick();

        assertTrue("the limit dialog", Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The dialog is matched by the reminders' too-many message string, looked up inside the
        // dialog's decor view.
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                screen.getString(com.dallenia.safepath.family.R.string.reminders_too_many_reminders_message)));
        // The list fragment is still the one shown, so the editor did not open.
        assertTrue(Screens.shown(screen) instanceof QuestsFragment);
    }
}
