/*
 * Builds CursorLoaders over the system Contacts provider and reads a contact's emails and phone
 * numbers. get() turns a Bundle of options into a list type, search text and phone-only flag, then
 * picks one of four public loader builders. Each of those passes a where clause with one
 * placeholder to getContacts or searchContacts, which can add a has-phone-number condition. The
 * fetch methods query synchronously and append each row to the given UIContact. A single enum
 * constant serves as the shared, stateless instance.
 */
package app.common2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.dallenia.safepath.family.core.data.model.Contact;
import com.dallenia.safepath.family.core.data.model.ContactsListType;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.model.UIContact;
import com.dallenia.safepath.family.core.data.model.WearableSubDevice;

/**
 * To work with Contacts ContentProvider.
 */
public enum ContactsQuery {
    INSTANCE;

    private static final String STRING_AND = "AND ";
    private static final String STRING_QUERY = " = ?";

    /**
     * Columns read from the Contacts table
     */
    private static final String[] DEFAULT_PROJECTION = {
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
            ContactsContract.Contacts.STARRED,
            ContactsContract.Contacts.IN_VISIBLE_GROUP,
            ContactsContract.Contacts.SORT_KEY_PRIMARY,};

    /**
     * These are positions in DEFAULT_PROJECTION, so reordering the projection changes which column
     * each index reads.
     */
    public static final int CONTACT_ID_COLUMN_INDEX = 0;
    public static final int CONTACT_DISPLAY_NAME_COLUMN_INDEX = 1;
    public static final int CONTACT_PHOTO_URI_COLUMN_INDEX = 2;
    public static final int CONTACT_SORT_KEY_PRIMARY_COLUMN_INDEX = 5;

    /**
     * When phoneNumbersOnly is set, the caller's selectionArgs are replaced by two "1" values, so
     * the caller's clause must hold exactly one placeholder meant to equal 1. Example:
     * getAllContacts with the flag set yields the selection in_visible_group = ? AND
     * has_phone_number = ? with args 1 and 1.
     */
    private androidx.loader.content.CursorLoader getContacts(Context context, boolean phoneNumbersOnly, String whereClause, String[] selectionArgs) {

        String newWhereClause = whereClause;
        String[] newSelectionArgs = selectionArgs;

        if (phoneNumbersOnly) {
            newWhereClause = whereClause + STRING_AND + ContactsContract.Contacts
                    .HAS_PHONE_NUMBER +
                    STRING_QUERY;
            newSelectionArgs = new String[]{"1", "1"};
        }

        // A null sort order leaves ordering to the provider's default.
        return new androidx.loader.content.CursorLoader(context, ContactsContract.Contacts.CONTENT_URI, DEFAULT_PROJECTION, newWhereClause,
                newSelectionArgs, null);
    }

    /**
     * Filters the same way as getContacts, but queries the filter URI, so the provider itself
     * matches the search text. The text is URI-encoded so that spaces and slashes stay within one
     * path segment.
     */
    private androidx.loader.content.CursorLoader searchContacts(Context context, String query, boolean phoneNumbersOnly, String whereClause,
            String[] selectionArgs) {
        String newWhereClause = whereClause;
        String[] newSelectionArgs = selectionArgs;

        if (phoneNumbersOnly) {
            newWhereClause = whereClause + STRING_AND + ContactsContract.Contacts
                    .HAS_PHONE_NUMBER +
                    STRING_QUERY;
            newSelectionArgs = new String[]{"1", "1"};
        }

        return new androidx.loader.content.CursorLoader(context, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(query)),
                DEFAULT_PROJECTION, newWhereClause, newSelectionArgs, null);
    }

    /**
     * Loads the emails associated with the specified contact and populates
     * the collection with the values retrieved.
     *
     * @param context the context
     * @param contact the contact
     */
    @SuppressWarnings("ConstantConditions")
    public void fetchContactEmails(final Context context, final UIContact contact) {
        // Reads only the address column of Email data rows that belong to this contact's id.
        final String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Email.DATA};
        final String selection = ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?";
        final String[] selectionArgs = new String[]{String.valueOf(contact.getContactId())};
        // No direction is given, so rows come back in ascending IS_SUPER_PRIMARY order.
        final String sortBy = ContactsContract.CommonDataKinds.Email.IS_SUPER_PRIMARY;
        Cursor emailCursor = null;
        try {
            emailCursor = context.getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, projection, selection, selectionArgs,
                            sortBy);
            // A null cursor adds nothing and is not treated as an error.
            if (emailCursor != null) {
                final int dataIndex = emailCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Email.DATA);
                while (emailCursor.moveToNext()) {
                    contact.addEmail(emailCursor.getString(dataIndex));
                }
            }
        } finally {
            // Closing the cursor in finally releases it even when adding a value throws.
            if (emailCursor != null) {
                emailCursor.close();
            }
        }
    }

    /**
     * Loads the phone numbers associated with the specified contact and
     * populates the collection with the values retrieved.
     *
     * @param context the context
     * @param contact the contact
     */
    @SuppressWarnings("ConstantConditions")
    public void fetchContactNumbers(final Context context, final UIContact contact) {
        // Mirrors fetchContactEmails: reads the NUMBER column of Phone data rows for this contact
        // id and appends each one to the contact.
        final String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        final String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?";
        final String[] selectionArgs = new String[]{String.valueOf(contact.getContactId())};
        final String sortBy = ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY;
        Cursor phoneCursor = null;
        try {
            phoneCursor = context.getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, selection, selectionArgs,
                            sortBy);
            if (phoneCursor != null) {
                final int dataIndex = phoneCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Phone.NUMBER);
                while (phoneCursor.moveToNext()) {
                    contact.addNumber(phoneCursor.getString(dataIndex));
                }
            }
        } finally {
            if (phoneCursor != null) {
                phoneCursor.close();
            }
        }
    }

    /**
     * Null args, or a missing list type, fall back to all contacts with phone-only filtering on.
     * Example: a query of ann with type FAVORITES calls searchFavoriteContacts, while an empty or
     * absent query with type ALL calls getAllContacts.
     */
    public androidx.loader.content.CursorLoader get(final Context context, final Bundle args) {
        String query = "";
        if (args != null) {
            // getString returns null when the key is absent, and TextUtils.isEmpty below treats
            // null the same as empty.
            query = args.getString("EXTRA_SEARCH_QUERY");
        }

        boolean phoneNumbersOnly = true;
        if (args != null) {
            phoneNumbersOnly = args.getBoolean("EXTRA_SHOW_ONLY_PHONE_NUMBERS", true);
        }

        ContactsListType contactsListType = null;
        if (args != null) {
            contactsListType = (ContactsListType) args.getSerializable("EXTRA_CONTACTS_LIST_TYPE");
        }
        // Replacing null here keeps the switch below from throwing on a null enum value.
        if (contactsListType == null) {
            contactsListType = ContactsListType.ALL;
        }

        switch (contactsListType) {
            case ALL:
                if (!TextUtils.isEmpty(query)) {
                    return searchAllContacts(context, query, phoneNumbersOnly);
                } else {
                    return getAllContacts(context, phoneNumbersOnly);
                }
            case FAVORITES:
                if (!TextUtils.isEmpty(query)) {
                    return searchFavoriteContacts(context, query, phoneNumbersOnly);
                } else {
                    return getFavoriteContacts(context, phoneNumbersOnly);
                }
        }

        // Reached for any list type other than ALL or FAVORITES.
        return getAllContacts(context, phoneNumbersOnly);
    }

    public androidx.loader.content.CursorLoader getAllContacts(Context context, boolean phoneNumbersOnly) {
        // Restricts the result to contacts in visible groups. The trailing space lets getContacts
        // append its AND clause directly.
        String whereClause = ContactsContract.Contacts.IN_VISIBLE_GROUP + " = ? ";
        String[] selectionArgs = new String[]{"1"};
        return getContacts(context, phoneNumbersOnly, whereClause, selectionArgs);
    }

    public androidx.loader.content.CursorLoader getFavoriteContacts(Context context, boolean phoneNumbersOnly) {
        // Restricts the result to starred contacts, with 1 as the placeholder value.
        String whereClause = ContactsContract.Contacts.STARRED + " = ?";
        String[] selectionArgs = new String[]{"1"};
        return getContacts(context, phoneNumbersOnly, whereClause, selectionArgs);
    }

    /**
     * Scans the device's contacts one by one for a matching external id. The device's
     * SingleDeviceData must hold a WearableSubDevice, or the cast throws. contactExternalId must
     * be non-null because equals is called on it.
     */
    public boolean isContactOfDevice(final Device device, final String contactExternalId) {
        for (Contact contact : ((WearableSubDevice) device.getData(SingleDeviceData.class).getDevice()).getContacts()
                .values()) {
            if (contactExternalId.equals(contact.getExternalId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Search counterparts of getAllContacts and getFavoriteContacts: the same clauses, routed
     * through the filter URI with the query text.
     */
    public androidx.loader.content.CursorLoader searchAllContacts(Context context, String query, boolean phoneNumbersOnly) {
        String whereClause = ContactsContract.Contacts.IN_VISIBLE_GROUP + " = ?";
        String[] selectionArgs = new String[]{"1"};
        return searchContacts(context, query, phoneNumbersOnly, whereClause, selectionArgs);
    }

    public androidx.loader.content.CursorLoader searchFavoriteContacts(Context context, String query, boolean phoneNumbersOnly) {
        String whereClause = ContactsContract.Contacts.STARRED + " = ?";
        String[] selectionArgs = new String[]{"1"};
        return searchContacts(context, query, phoneNumbersOnly, whereClause, selectionArgs);
    }
}
