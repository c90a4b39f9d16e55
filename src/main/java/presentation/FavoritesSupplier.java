package presentation;

import androidx.fragment.app.Fragment;

import app.contacts.list.ContactsListFragment;
import app.resources4.DrawableRes;
import app.resources4.StringIds;

import com.dallenia.safepath.family.core.data.model.ContactsListType;

import java.util.function.Supplier;

/**
 * The first tab of a contact screen: the favorite contacts. The contact screen proper lists every
 * contact with its e-mails; a screen picking a contact for a result lists only phone numbers.
 */
public final class FavoritesSupplier implements Supplier<Fragment> {
    public final ContactTabActivity activity;

    public FavoritesSupplier(ContactTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public Fragment get() {
        boolean contactScreen = activity.isContactActivity();
        return ContactsListFragment.newInstance(ContactsListType.FAVORITES, !contactScreen, contactScreen,
                StringIds.contacts_first_tab_empty, DrawableRes.ic_contacts_favorites_empty);
    }
}
