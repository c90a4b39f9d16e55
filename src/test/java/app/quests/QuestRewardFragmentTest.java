/*
 * Opens the reward stars of the quest QuestScreen seeds as ongoing (1 of 3 stars) through its row,
 * taps the second star and saves. It then polls the watch record until currentStars is 2.
 */
package app.quests;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.activity.quest.QuestsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tapping an ongoing quest opens its stars; tapping the second star and Save gives the child two stars. */
@RunWith(RobolectricTestRunner.class)
public class QuestRewardFragmentTest {

    @Test
    public void savesTheStarsTheParentTaps() {
        QuestsActivity screen = QuestScreen.open();
        QuestScreen.ongoingRow(screen).performClick();
        Fragment reward = QuestScreen.shown(screen, QuestRewardFragment.class);
        GridView stars = reward.getView().findViewById(ViewIds.quest_stars_grid_view);
        // Three cells match the seeded quest's totalStars of 3.
        assertTrue(stars.getAdapter().getCount() == 3);

        // Index 1 is the second star. Its cell view is built from the adapter and clicked
        // directly, which should take the quest from 1 star to 2.
        stars.getAdapter().getView(1, null, stars).performClick();
        reward.getView().findViewById(ViewIds.save).performClick();

        // atBackEnd waits for this exact JSON fragment, so the old value "currentStars":1 never
        // satisfies it.
        String watch = QuestScreen.atBackEnd("\"currentStars\":2");
        assertTrue(watch, watch.contains("\"currentStars\":2"));
    }
}
