/*
 * Adds a quest through the editor on a watch that QuestScreen seeds with the quest Tidy room. The
 * add button must show AddQuestFragment with both hints. After the title and reward are typed,
 * Save stays disabled until the stars-count label is tapped. The watch record at the back end must
 * then carry the new quest alongside the existing one.
 */
package app.quests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.activity.quest.QuestsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The add button opens an empty quest; with a title, a reward and the star count shown, Save puts it on the watch. */
@RunWith(RobolectricTestRunner.class)
public class AddQuestFragmentTest {

    @Test
    public void savesANewQuestToTheWatch() {
        QuestsActivity screen = QuestScreen.open();
        screen.findViewById(ViewIds.quests_add_quest_button).performClick();
        Fragment editor = QuestScreen.shown(screen, AddQuestFragment.class);
        View form = editor.getView();
        View save = form.findViewById(ViewIds.save);
        testsupport.Texts.shown(form, ViewIds.quest_description, com.dallenia.safepath.family.R.string.quest_add_quest_description_hint, ViewIds.quest_reward_description, com.dallenia.safepath.family.R.string.quest_add_quest_reward_description_hint);

        ((EditText) form.findViewById(ViewIds.quest_description)).setText("Feed the cat");
        ((EditText) form.findViewById(ViewIds.quest_reward_description)).setText("Pizza");
        // Title and reward alone leave Save disabled; tapping the stars-count label is the step
        // that enables it.
        assertFalse(save.isEnabled());
        form.findViewById(ViewIds.quest_stars_count_label).performClick();
        assertTrue(save.isEnabled());
        save.performClick();

        // atBackEnd polls until the watch record contains the title and then returns it; the
        // asserts use that record as their message.
        String watch = QuestScreen.atBackEnd("Feed the cat");
        assertTrue(watch, watch.contains("\"title\":\"Feed the cat\"") && watch.contains("\"reward\":\"Pizza\""));
        // Tidy room, seeded by QuestScreen.open, must still be present, so saving adds to the
        // watch's quests rather than replacing them.
        assertTrue(watch, watch.contains("Tidy room"));
    }
}
