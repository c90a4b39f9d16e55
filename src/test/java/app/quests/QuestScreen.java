package app.quests;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.activity.quest.QuestsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/** Test support: a parent signed in with a child's watch holding one ongoing quest, its quests screen open. */
final class QuestScreen {

    static final String WATCH = "watch-1";

    private QuestScreen() {
    }

    static QuestsActivity open() {
        return open(5);
    }

    /** As open(), the watch allowing at most maxQuests open quests. */
    static QuestsActivity open(int maxQuests) {
        Screens.signedInParent();
        ChildDevices.parent(1, "Mum");
        ChildDevices.child(7, "Ann");
        ChildDevices.device(7, WATCH, "Wearable", "{\"device\":{\"type\":\"Wearable\",\"maxNumberOfQuests\":" + maxQuests + ","
                + "\"maxNumberOfRewardStars\":5,\"maxLengthOfReward\":30,\"maxLengthOfQuestTitle\":30},"
                + "\"quests\":{\"q1\":{\"id\":\"q1\",\"title\":\"Tidy room\",\"reward\":\"Ice cream\",\"currentStars\":1,"
                + "\"totalStars\":3,\"completed\":false}}}");
        QuestsActivity screen = Robolectric.buildActivity(QuestsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestsActivity.class).putExtra("EXTRA_DEVICE_UDID", WATCH)).setup().get();
        Wait.until(() -> true);
        return screen;
    }

    /** The ongoing quest's row (the list's second row, under its header), laid out as on a phone screen. */
    static View ongoingRow(QuestsActivity screen) {
        RecyclerView list = screen.findViewById(ViewIds.quests_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    static Fragment shown(QuestsActivity screen, Class<?> type) {
        Wait.until(() -> type.isInstance(screen.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)));
        return screen.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    /** The watch's record at the back end, once it holds the text (or after the wait). */
    static String atBackEnd(String text) {
        Wait.until(() -> watch().contains(text));
        return watch();
    }

    private static String watch() {
        try {
            return SignedIn.backEnd("api/device/" + WATCH).toString();
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }
}
