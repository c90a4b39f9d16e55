/*
 * Implements the contact DAO over Room's `contacts` table, mapping each Contact to eight columns
 * and back. Writes go through insert, update and delete adapters, or through a shared statement
 * for deleting everything. Each write runs in its own database transaction inside a Completable,
 * so nothing touches the database until that Completable is subscribed. Reads acquire a query when
 * the method is called and run it on subscription. They rebuild Contact objects column by column,
 * and the single Converters instance turns trust state, phone numbers and name source into strings
 * and back. The two insert paths differ only in conflict handling: `insert` aborts, while
 * `insertContact` and `insertContacts` replace.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import android.database.Cursor;

import androidx.room.rxjava3.EmptyResultSetException;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.dallenia.safepath.family.core.data.database.converter.Converters;
import com.dallenia.safepath.family.core.data.model.syvitix.Contact;
import com.dallenia.safepath.family.core.data.model.syvitix.ContactNameSource;
import com.dallenia.safepath.family.core.data.model.syvitix.TrustState;
import androidx.room.util.CursorUtil;

import io.reactivex.rxjava3.core.Single;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.rxjava3.RxRoom;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContactDao_Impl implements ContactDao {
  /**
   * Database handle that every adapter is built on; all transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by `insert`; on a constraint conflict the statement aborts and throws, so the
   * surrounding transaction is never marked successful and is rolled back.
   */
  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

  /**
   * Used by `insertContact` and `insertContacts`; a conflicting row is deleted and the new one
   * written in its place.
   */
  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact_1;

  /**
   * Deletes by `contactId` alone, so every other field of the passed Contact is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Contact> __deletionAdapterOfContact;

  /**
   * Matches rows by the contact's current `contactId`; changing a contact's id through this
   * adapter is therefore not possible.
   */
  private final EntityDeletionOrUpdateAdapter<Contact> __updateAdapterOfContact;

  /**
   * Shared statement that empties the table; each `deleteAll` call acquires it and must release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance serves both the binding code on writes and the cursor mapping on reads,
   * so the two directions must stay symmetric.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds every adapter once; all later calls reuse them.
   */
  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions 1 to 8 must follow the column order in the INSERT text exactly; swapping
    // one would store a value under the wrong column without any error.
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `contacts` (`contactId`,`name`,`trustState`,`phoneNumbers`,`rank`,`systemContact`,`contactNameSource`,`deviceId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // D0 binds NULL, z binds a string and d0 binds a number at the given index
      @Override
      public void bind(SupportSQLiteStatement statement, Contact value) {
        if (value.getContactId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getContactId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        // A converter result of null is stored as SQL NULL rather than as a string.
        final String _tmp = __converters.trustStateToString(value.getTrustState());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.phoneNumbersToString(value.getPhoneNumbers());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // Rank is a primitive int, so it is always bound and has no null branch.
        statement.bindLong(5, value.getRank());
        final Integer _tmp_2;
        if (value.getSystemContact() == null) {
          _tmp_2 = null;
        } else {
          // Stored as an integer: true becomes 1, false becomes 0, and null stays NULL in the
          // branch below.
          _tmp_2 = value.getSystemContact() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        // The name source is kept as a string produced by `toOrdinal`; reads reverse it with
        // `toContactNameSource`.
        final String _tmp_3 = __converters.toOrdinal(value.getContactNameSource());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDeviceId());
        }
      }
    };
    // Its binding is identical to the aborting adapter above; only the conflict clause in the SQL
    // differs, so column changes must be made in both.
    this.__insertionAdapterOfContact_1 = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contacts` (`contactId`,`name`,`trustState`,`phoneNumbers`,`rank`,`systemContact`,`contactNameSource`,`deviceId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Contact value) {
        if (value.getContactId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getContactId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        final String _tmp = __converters.trustStateToString(value.getTrustState());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.phoneNumbersToString(value.getPhoneNumbers());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, value.getRank());
        final Integer _tmp_2;
        if (value.getSystemContact() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getSystemContact() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final String _tmp_3 = __converters.toOrdinal(value.getContactNameSource());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDeviceId());
        }
      }
    };
    this.__deletionAdapterOfContact = new ContactDeleteAdapter(__db);
    // Binds nine parameters: positions 1 to 8 are the SET values in column order, and position 9
    // is the key for the WHERE clause.
    this.__updateAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `contacts` SET `contactId` = ?,`name` = ?,`trustState` = ?,`phoneNumbers` = ?,`rank` = ?,`systemContact` = ?,`contactNameSource` = ?,`deviceId` = ? WHERE `contactId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Contact value) {
        if (value.getContactId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getContactId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        final String _tmp = __converters.trustStateToString(value.getTrustState());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.phoneNumbersToString(value.getPhoneNumbers());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, value.getRank());
        final Integer _tmp_2;
        if (value.getSystemContact() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getSystemContact() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final String _tmp_3 = __converters.toOrdinal(value.getContactNameSource());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDeviceId());
        }
        // contactId again for the WHERE clause
        if (value.getContactId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getContactId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new DeleteAllStatement(__db);
  }

  @Override
  public io.reactivex.rxjava3.core.Completable update(final Contact... contacts) {
    // `fromCallable` defers the work until subscription, and every new subscription runs the
    // update again.
    return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // One transaction covers all passed contacts; if any update throws, the success mark is
        // skipped and everything is rolled back.
        __db.beginTransaction();
        try {
          // A contact with no matching row changes nothing and raises no error; the affected-row
          // count is discarded.
          __updateAdapterOfContact.handleMultiple(contacts);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on both success and failure, so the transaction never stays open.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Contact>> getAll() {
    // The pooled query is acquired when `getAll` is called, not when the Single is subscribed, and
    // is returned to the pool in `finalize` below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts", 0);
    return RxRoom.createSingle(new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the loop reads each row by
          // index.
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndex(_cursor, "contactId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfTrustState = CursorUtil.getColumnIndex(_cursor, "trustState");
          final int _cursorIndexOfPhoneNumbers = CursorUtil.getColumnIndex(_cursor, "phoneNumbers");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndex(_cursor, "rank");
          final int _cursorIndexOfSystemContact = CursorUtil.getColumnIndex(_cursor, "systemContact");
          final int _cursorIndexOfContactNameSource = CursorUtil.getColumnIndex(_cursor, "contactNameSource");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(_cursor, "deviceId");
          // Presized to the row count so the list does not grow while rows are added.
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Contact _item;
            final String _tmpContactId;
            // Nullable columns are checked with `isNull` first, so SQL NULL becomes Java null
            // instead of a default value.
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final TrustState _tmpTrustState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTrustState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTrustState);
            }
            // The converter receives null whenever the column is NULL and decides the resulting
            // TrustState.
            _tmpTrustState = __converters.trustStateFromString(_tmp);
            final List<PhoneNumber> _tmpPhoneNumbers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoneNumbers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhoneNumbers);
            }
            // The phone list is kept as one string column and parsed back into PhoneNumber objects
            // here.
            _tmpPhoneNumbers = __converters.phoneNumbersFromString(_tmp_1);
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            final Boolean _tmpSystemContact;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSystemContact)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSystemContact);
            }
            if (_tmp_2 == null) {
              _tmpSystemContact = null;
            } else {
              // Any non-zero value reads as true: 1 gives true, 0 gives false, and NULL gives
              // null.
              _tmpSystemContact = _tmp_2 != 0;
            }
            final ContactNameSource _tmpContactNameSource;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfContactNameSource)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfContactNameSource);
            }
            _tmpContactNameSource = __converters.toContactNameSource(_tmp_3);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            // Constructor arguments follow the table's column order and must match the Contact
            // constructor's parameter order.
            _item = new Contact(_tmpContactId,_tmpName,_tmpTrustState,_tmpPhoneNumbers,_tmpRank,_tmpSystemContact,_tmpContactNameSource,_tmpDeviceId);
            _result.add(_item);
          }
          // An empty table produces an empty list, not an error.
          return _result;
        } finally {
          // The cursor is closed even when a converter throws partway through the rows.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query returns to Room's pool only when this callable is finalized, so every
        // subscription of the same Single reuses the same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Contact> getContact(final String contactId) {
    // Exactly one placeholder, bound immediately, so the Single always looks up the id passed at
    // call time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE contactId =?", 1);
    int _argIndex = 1;
    // With a null id the comparison `contactId = NULL` is never true in SQL, so the Single always
    // ends in the empty-result error below.
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    return RxRoom.createSingle(new Callable<Contact>() {
      @Override
      public Contact call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndex(_cursor, "contactId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfTrustState = CursorUtil.getColumnIndex(_cursor, "trustState");
          final int _cursorIndexOfPhoneNumbers = CursorUtil.getColumnIndex(_cursor, "phoneNumbers");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndex(_cursor, "rank");
          final int _cursorIndexOfSystemContact = CursorUtil.getColumnIndex(_cursor, "systemContact");
          final int _cursorIndexOfContactNameSource = CursorUtil.getColumnIndex(_cursor, "contactNameSource");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(_cursor, "deviceId");
          final Contact _result;
          // Only the first row is read; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final TrustState _tmpTrustState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTrustState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTrustState);
            }
            _tmpTrustState = __converters.trustStateFromString(_tmp);
            final List<PhoneNumber> _tmpPhoneNumbers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoneNumbers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhoneNumbers);
            }
            _tmpPhoneNumbers = __converters.phoneNumbersFromString(_tmp_1);
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            final Boolean _tmpSystemContact;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSystemContact)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSystemContact);
            }
            if (_tmp_2 == null) {
              _tmpSystemContact = null;
            } else {
              _tmpSystemContact = _tmp_2 != 0;
            }
            final ContactNameSource _tmpContactNameSource;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfContactNameSource)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfContactNameSource);
            }
            _tmpContactNameSource = __converters.toContactNameSource(_tmp_3);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _result = new Contact(_tmpContactId,_tmpName,_tmpTrustState,_tmpPhoneNumbers,_tmpRank,_tmpSystemContact,_tmpContactNameSource,_tmpDeviceId);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing contact is reported as an
          // EmptyResultSetException through the Single's error path.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.rxjava3.core.Completable delete(final Contact... contacts) {
    return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // All deletions share one transaction, so a failure on any contact removes none of them.
        __db.beginTransaction();
        try {
          // Each contact is deleted by its `contactId`; contacts with no matching row are skipped
          // silently.
          __deletionAdapterOfContact.handleMultiple(contacts);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.rxjava3.core.Completable deleteAll() {
    return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // Acquired before the transaction opens and released in `finally` only after it ends, so
        // the shared statement goes back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row in a single statement, with no WHERE clause.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.rxjava3.core.Completable insert(final Contact... contacts) {
    return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        __db.beginTransaction();
        try {
          // With ABORT, one conflicting contact fails the whole call, and the rollback also undoes
          // the contacts inserted before it.
          __insertionAdapterOfContact.insert(contacts);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.rxjava3.core.Completable insertContact(final Contact contact) {
    return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        __db.beginTransaction();
        try {
          // REPLACE overwrites an existing row that conflicts instead of failing.
          __insertionAdapterOfContact_1.insert(contact);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.rxjava3.core.Completable insertContacts(final List<Contact> contacts) {
    return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        __db.beginTransaction();
        try {
          // Same REPLACE behaviour for a list; an empty list still opens and commits a transaction
          // that writes nothing.
          __insertionAdapterOfContact_1.insert(contacts);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Always returns the same empty, immutable list.
    return Collections.emptyList();
  }
}
