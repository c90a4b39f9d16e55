package presentation;

import app.contacts.list.ContactsListFragment;
import app.resources4.DrawableRes;
import app.resources4.StringIds;

import com.dallenia.safepath.family.core.data.model.ContactsListType;

import java.util.function.Supplier;

/**
 * Kind 0: the second tab of a contact screen (target: the ContactTabActivity), every contact, with
 * e-mails on the contact screen proper and only phone numbers on a picker (as FavoritesSupplier).
 * Kinds 1 and 2: the collection given as target, for Collectors.toCollection to fill (the filters
 * screen's time limit keys and expired reward limits).
 */
@SuppressWarnings({"rawtypes"})
public final class ContactListSupplier implements Supplier {
    public final Object target;
    public final int kind;

    public ContactListSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            boolean contactScreen = ((ContactTabActivity) target).isContactActivity();
            return ContactsListFragment.newInstance(ContactsListType.ALL, !contactScreen, contactScreen,
                    StringIds.contacts_second_tab_empty, DrawableRes.ic_contacts_addresses_empty);
        }
        return target;
    }
}
