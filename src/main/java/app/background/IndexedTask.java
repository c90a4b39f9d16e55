/*
 * Queries every row of the contacts data table with ContactsSource.ContactColumns.projection and
 * sorts each row's value into the entry's numbers or e-mails by its MIME type, skipping other
 * kinds of rows. The entry starts empty and is returned as it is when the permission is missing or
 * the query gives no cursor. Only kind 8 is handled; any other kind throws.
 */
package app.background;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.concurrent.Callable;

import app.bootstrap.AppPermissions;
import app.device.ContactsSource;

/**
 * Background read of the phone's contacts; {@code kind} picks what is read (8: the address book's
 * phone numbers and e-mail addresses gathered into one ContactsSource.ContactEntry). Without the
 * contacts permission nothing is read and the entry stays empty.
 */
public final class IndexedTask implements Callable<ContactsSource.ContactEntry> {
    public final Context context;
    public final AppPermissions permissions;
    public final int kind;

    public IndexedTask(Context context, AppPermissions permissions, int kind) {
        this.context = context;
        this.permissions = permissions;
        this.kind = kind;
    }

    @Override
    public ContactsSource.ContactEntry call() {
        if (kind != 8) {
            throw new IllegalStateException("IndexedTask: no read for kind " + kind);
        }
        ContactsSource.ContactEntry entry = new ContactsSource.ContactEntry();
        // Checked first because the contacts provider throws a SecurityException when it is read
        // without the permission.
        if (!permissions.isContactsPermissionGranted()) {
            return entry;
        }
        // With no selection or sort order, rows come back for all contacts in the provider's own
        // order.
        Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                ContactsSource.ContactColumns.projection, null, null, null);
        if (cursor == null) {
            return entry;
        }
        try {
            // Both columns must be in the projection; getColumnIndex returns -1 otherwise.
            int dataColumn = cursor.getColumnIndex(ContactsContract.Data.DATA1);
            int typeColumn = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE);
            while (cursor.moveToNext()) {
                String value = cursor.getString(dataColumn);
                String mimeType = cursor.getString(typeColumn);
                // Rows with no value add nothing to either list.
                if (value == null) {
                    continue;
                }
                if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    entry.numbers.add(value);
                } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    entry.emails.add(value);
                }
            }
        } finally {
            // The finally closes the cursor even when a read throws.
            cursor.close();
        }
        return entry;
    }
}
