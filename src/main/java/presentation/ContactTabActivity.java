/*
 * Base for contact screens with two tabs, a favorites list and a full contact list, in a classic
 * ViewPager. Either setContentView overload builds the tabs right after the layout is set, so the
 * subclass's createViewPager and createTabLayout can find views in it. The inner adapter creates
 * each tab's fragment from a supplier and keeps the live instances by position. A search menu item
 * can be attached through setupSearchView. Its query listener leaves all query handling to the
 * SearchView, and its focus changes go to SearchFocusListener.
 */
package presentation;

import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.contacts.list.BaseContactsFragment;
import app.dialog.CheckBoxFragment;
import app.resources4.StringIds;

import com.google.android.material.tabs.TabLayout;
import com.dallenia.safepath.family.core.activity.detail.contactlist.AddContactActivity;
import com.dallenia.safepath.family.core.data.model.UIContact;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

public abstract class ContactTabActivity extends BaseActivity implements CheckBoxFragment.ContactsListener, CheckBoxFragment.ContactsActionListener {
    public SearchView searchView;
    public TabPagerAdapter tabAdapter;
    public ViewPager viewPager;

    public final HashMap<String, UIContact> contactsById = new HashMap<>();

    @Override
    public final void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        setupTabs();
    }

    public final void setupSearchView(final MenuItem searchItem) {
        // The menu item must carry a SearchView as its action view, or this cast throws.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(final String newText) {
                // Returning false from both callbacks lets SearchView apply its default behavior;
                // no filtering happens here.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(final String query) {
                return false;
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, searchItem));
    }

    public abstract TabLayout createTabLayout();

    public boolean isContactActivity() {
        // True only for AddContactActivity and its subclasses.
        return (this instanceof AddContactActivity);
    }

    public abstract ViewPager createViewPager();

    /**
     * Runs on every setContentView call, so setting content twice builds a new adapter and
     * reattaches the tabs.
     */
    public final void setupTabs() {
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager = createViewPager();
        viewPager.setAdapter(tabAdapter);
        final TabLayout tabLayout = createTabLayout();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // setupWithViewPager fills the tabs from the adapter's page titles, so the tab count
        // follows getCount.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        setupTabs();
    }

    public final class TabPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the fragment returned by instantiateItem for each position. The entry is removed again in destroyItem, so
         * only positions the adapter currently holds are present.
         */
        public final SparseArray<BaseContactsFragment> fragmentCache;
        public final List<String> tabTitles;
        public final List<Supplier<Fragment>> tabFactories;

        public TabPagerAdapter(final FragmentManager fm) {
            super(fm);

            fragmentCache = new SparseArray<>();

            // Titles and factories match by index: position 0 is favorites, position 1 the contact
            // list. getCount uses the factory count, and getPageTitle returns null for a position
            // that has no title.
            tabTitles = Arrays.asList(getString(StringIds.contacts_header_first_tab), getString(StringIds.contacts_header_second_tab));
            tabFactories =
                    Arrays.asList(
                            new FavoritesSupplier(ContactTabActivity.this),
                            new ContactListSupplier(ContactTabActivity.this, 0));
        }

        @Override
        public final void destroyItem(final ViewGroup container, final int position, final Object object) {
            // Removed before the base class destroys the fragment, so the cache holds no destroyed
            // page.
            fragmentCache.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public final CharSequence getPageTitle(final int position) {
            if (tabTitles.size() > position) {
                return tabTitles.get(position);
            }
            return null;
        }

        @Override
        public final Object instantiateItem(final ViewGroup container, final int position) {
            // Every fragment a supplier returns must be a BaseContactsFragment, or this cast
            // throws. The base class can return a fragment it already holds instead of calling
            // getItem, and that one is cached too.
            final BaseContactsFragment createdFragment = (BaseContactsFragment) super.instantiateItem(container, position);
            fragmentCache.put(position, createdFragment);
            return createdFragment;
        }

        @Override
        public final int getCount() {
            return tabFactories.size();
        }

        @Override
        public final Fragment getItem(final int position) {
            // Creates a new fragment on each call; the base adapter calls this only when it has no
            // fragment for the position.
            return tabFactories.get(position).get();
        }
    }
}
