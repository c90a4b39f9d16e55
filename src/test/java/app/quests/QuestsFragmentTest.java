package app.quests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.activity.quest.QuestsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A parent's quests list of a watch: an ongoing quest's reward button opens that quest in the editor. */
@RunWith(RobolectricTestRunner.class)
public class QuestsFragmentTest {

    @Test
    public void theRewardButtonOpensTheQuestInTheEditor() {
        QuestsActivity screen = QuestScreen.open();
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.quests_add_quest_button).getVisibility());

        QuestScreen.ongoingRow(screen).findViewById(ViewIds.cell_quests_reward_button).performClick();

        Fragment editor = QuestScreen.shown(screen, AddQuestFragment.class);
        assertTrue(editor instanceof AddQuestFragment);
        assertEquals("Tidy room", ((EditText) editor.getView().findViewById(ViewIds.quest_description)).getText().toString());
    }
}
