package tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import presentation.SwipeTabActivity;

/**
 * Tab set-up for the screens that pair a TabLayout with a ViewPager2; kind picks the screen.
 * Kind 23: a SwipeTabActivity, whose tab configs set up each tab. Kind 24: the carousel's dots,
 * which carry no text or icon.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    public final Object target;
    public final int kind;

    public TabConfigStrategy(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (kind) {
            case 23:
                ((SwipeTabActivity) target).tabConfigs.get(position).configureTab(tab);
                return;
            case 24:
                return;
            default:
                throw new IllegalStateException("No tab set-up for kind " + kind);
        }
    }
}
