/*
 * Holds a contact record type and a column projection. Loading is exposed as a Single that runs an
 * IndexedTask callable away from the main thread.
 */
package app.device;

import android.content.Context;

import app.background.IndexedTask;
import app.bootstrap.AppPermissions;

import java.util.ArrayList;

public final class ContactsSource {

    public static final class ContactEntry {
        public String name;
        public String number;
        public ArrayList<String> numbers = new ArrayList<>();
        public ArrayList<String> emails = new ArrayList<>();

        public String getPrimaryNumber() {
            if (name != null) {
                return name;
            }
            if (numbers.size() > 0) {
                return numbers.get(0);
            }
            return null;
        }
    }

    public interface ContactColumns {
        String[] projection = new String[]{
                "data1", "is_primary", "data1", "data1",
                "is_primary", "photo_uri", "mimetype"};
    }

    public static io.reactivex.rxjava3.core.Single<ContactEntry> loadContacts(Context context,
                                                    SchedulerProvider schedulerProvider,
                                                    AppPermissions appPermissions) {
        // subscribeOn puts the callable on the io scheduler wherever it sits in the chain.
        // observeOn then delivers the single result, or the error, on the main thread.
        return io.reactivex.rxjava3.core.Single.fromCallable(new IndexedTask(context, appPermissions, 8))
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeOn(schedulerProvider.ioScheduler());
    }
}
