/*
 * Base for screens with swipeable tabs on a ViewPager2. As soon as either setContentView overload
 * sets the layout, setupTabs asks the subclass for its pager, tab layout, tab configurations and
 * fragment suppliers. It then installs an adapter with one page per supplier, forwards page
 * selections to onPageSelected and attaches a tab mediator. Back steps one tab to the left before
 * it leaves the screen.
 */
package presentation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;
import java.util.function.Supplier;

import tabs.TabConfigStrategy;

public abstract class SwipeTabActivity extends BaseActivity {
    public TabLayout tabLayout;
    public List<TabConfigurator2> tabConfigs;
    public ViewPager2 viewPager;

    public static final class TabFragmentAdapter extends FragmentStateAdapter {
        public List<FragmentSupplier> suppliers;

        public TabFragmentAdapter(final FragmentManager fm, final Lifecycle lifecycle, final List<FragmentSupplier> suppliers) {
            super(fm, lifecycle);
            this.suppliers = suppliers;
        }

        @Override
        public final Fragment createFragment(final int position) {
            // Each call asks the supplier for a new fragment; FragmentStateAdapter calls this only
            // when it has no fragment for that position.
            return suppliers.get(position).get();
        }

        @Override
        public final int getItemCount() {
            return suppliers.size();
        }
    }

    public interface FragmentSupplier extends Supplier<Fragment> {
    }

    public interface TabConfigurator2 {
        void configureTab(TabLayout.Tab tab);
    }

    public abstract List<FragmentSupplier> createFragmentSuppliers();

    public abstract List<TabConfigurator2> createTabConfigs();

    public abstract TabLayout createTabLayout();

    public abstract ViewPager2 createViewPager();

    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageSelected(final int position) {
            // Forwards only the selected position; scroll offsets and scroll states are ignored.
            SwipeTabActivity.this.onPageSelected(position);
        }
    };

    public abstract void onPageSelected(int position);

    public final void setupTabs() {
        viewPager = createViewPager();
        tabLayout = createTabLayout();
        tabConfigs = createTabConfigs();

        // The page count is the supplier count; the tab configuration list is kept separately and
        // is not checked against it here.
        final List<FragmentSupplier> suppliers = createFragmentSuppliers();
        final TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(
                getSupportFragmentManager(),
                getLifecycle(),
                suppliers);

        viewPager.setAdapter(tabFragmentAdapter);
        viewPager.registerOnPageChangeCallback(pageChangeListener);

        final TabLayoutMediator mediator =
                new TabLayoutMediator(
                        tabLayout,
                        viewPager,
                        new TabConfigStrategy(this, 23));
        mediator.attach();
    }

    @Override
    public void onBackPressed() {
        // Example: on tab 2, back moves to tab 1 with a smooth scroll; only on tab 0 does the
        // activity's normal back handling run.
        final int currentItem = viewPager.getCurrentItem();
        if (currentItem > 0) {
            viewPager.setCurrentItem(currentItem - 1, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // viewPager is assigned only by setupTabs, so this expects setContentView to have run.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }

    @Override
    public final void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        setupTabs();
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        setupTabs();
    }
}
