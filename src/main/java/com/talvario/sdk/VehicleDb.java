/*
 * Keeps a local SQLite copy of the user's vehicles and forwards vehicle and tag requests to the
 * app server through PassThruRequester. One process-wide instance, obtained through get, serves
 * every caller, and most of its table reads and writes are synchronized on that instance.
 * getVehicles and putVehicle write the returned list into the table through setVehicles before the
 * caller's observer sees it. The tag, location and search calls leave the table untouched. Rows
 * are turned back into Vehicle objects by readVehicle, which depends on the column order in
 * vehicleColumns.
 */
package com.talvario.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvario.sdk.internal.types.SetVehicleTagRequest;
import com.talvario.sdk.internal.types.SetVehicleTagResponse;
import com.talvario.sdk.types.AppServerResponseObserver;
import com.talvario.sdk.types.TagsLinkStateRequest;
import com.talvario.sdk.types.TagsLinkStateResponse;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.VehicleLocations;
import com.talvario.sdk.types.VehicleType;
import com.talvario.sdk.types.Vehicles;
import com.talvario.sdk.util.GsonHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Vehicle Information
 * 
 * A cache of locally-stored vehicle information.
 * 
 */
public class VehicleDb extends SQLiteOpenHelper {
    private static VehicleDb instance;
    
    /**
     * This is passed as one column entry, so queries select all twenty columns in this order.
     * readVehicle reads them by position 0 to 19, so the two must change together.
     */
    private static final String vehicleColumns = "short_vehicle_id,vehicle_id,registration,vin,make,model,nickname,power_ratio,vehicle_type,allow_all_drivers,primary_driver_short_user_id,icon_id,policy_number,group_id,tag_mac_address,tag_link_date,tag_is_active,effective_date,expiration_date,start_recording_date";
    private static final String shortIdColumns = "short_vehicle_id";
    private static final String tagMacColumns = "tag_mac_address";
    
    private final PassThruRequester requester;
    
    public VehicleDb(Context context, PassThruRequester requester) {
        super(context, "vehicles.talvario.db", null, 1);
        this.requester = requester;
        CLog.d("VehicleDb", "init");
    }
    
    /**
     * The SDK initialization check and the context only matter on the first call. Later calls
     * return the existing instance whatever context they pass.
     */
    public static synchronized VehicleDb get(Context context) {
        if(instance==null) {
            Sdk.throwIfNotInitialized();
            
            CLog.d("VehicleDb", "get");
            instance = new VehicleDb(context, PassThruRequester.get(context));
        }
        return instance;
    }
    
    /**
     * Runs inside an Observable subscription. It loads every row the same way getCachedVehicles
     * does, closes the cursor, then emits the list once and completes. A query exception escapes
     * before onNext, and Observable.create hands it to onError.
     */
    public synchronized void emitVehicles(ObservableEmitter<List<Vehicle>> emitter) {
        ArrayList<Vehicle> vehicles = new ArrayList<Vehicle>();
        Cursor c = null;
        try {
            c = getDb().query("vehicles", new String[] { vehicleColumns }, null, null, null, null, null);
            while(c.moveToNext())
                vehicles.add(readVehicle(c));
        } finally {
            if(c!=null)
                c.close();
        }
        
        emitter.onNext(vehicles);
        emitter.onComplete();
    }

    /** Forgets every vehicle (the user changed; TagStatusManager clears the tags the same way). */
    public synchronized void a() {
        getDb().delete("vehicles", null, null);
    }
    
    /**
     * Reads through the synchronized getCachedVehicles, so it needs no lock of its own.
     */
    public void dump() {
        List<Vehicle> vehicles = getCachedVehicles();
        
        int i=0;
        for(Vehicle v : vehicles) {
            CLog.i("VehicleDb", i + " " + v);
            ++i;
        }
        if(vehicles.size()==0) {
            CLog.i("VehicleDb", "Database is empty");
        }
    }
    
    public synchronized List<Vehicle> getCachedVehicles() {
        ArrayList<Vehicle> vehicles = new ArrayList<Vehicle>();
        Cursor c = null;
        try {
            c = getDb().query("vehicles", new String[] { vehicleColumns }, null, null, null, null, null);
            while(c.moveToNext())
                vehicles.add(readVehicle(c));
        } finally {
            if(c!=null)
                c.close();
        }
        return vehicles;
    }
    
    /**
     * Returns a new mutable list. setVehicles removes ids from it to find the rows the server no
     * longer reports.
     */
    public synchronized List<Long> getShortVehicleIds() {
        Cursor c = null;
        try {
            c = getDb().query("vehicles", new String[] { shortIdColumns }, null, null, null, null, null);
            ArrayList<Long> shortIds = new ArrayList<Long>();
            while(c.moveToNext())
                shortIds.add(c.getLong(0));
            return shortIds;
        } finally {
            if(c!=null)
                c.close();
        }
    }
    
    public synchronized List<String> getTagMacAddresses() {
        Cursor c = null;
        try {
            // Rows without a linked tag are skipped, so this list can be shorter than the vehicle
            // count.
            c = getDb().query("vehicles", new String[] { tagMacColumns }, "tag_mac_address is not null", null, null, null, null);
            ArrayList<String> macs = new ArrayList<String>();
            while(c.moveToNext())
                macs.add(c.getString(0));
            return macs;
        } finally {
            if(c!=null)
                c.close();
        }
    }
    
    public synchronized Vehicle getVehicle(long shortId) {
        Cursor c = null;
        try {
            // short_vehicle_id is the primary key, so at most one row matches. The method returns
            // null when none does.
            c = getDb().query("vehicles", new String[] { vehicleColumns }, "short_vehicle_id=?", new String[] {shortId+""}, null, null, null, "1");
            if(c.getCount()>0) {
                c.moveToNext();
                return readVehicle(c);
            }
            return null;
        } finally {
            if(c!=null)
                c.close();
        }
    }
    
    public void linkVehicleToTag(final SetVehicleTagRequest request, Observer<SetVehicleTagResponse> observer) {
        // serializeNulls makes Gson send the request's null fields as JSON nulls instead of
        // leaving them out. The wrapping observer only logs the outcome before passing it on, and
        // the local table is not updated.
        requester.post("/mobile/v3/set_vehicle_tag_v2", GsonHelper.getBuilder().serializeNulls().create(), 
                request, SetVehicleTagRequest.class, null, null, 
                SetVehicleTagResponse.class, new AppServerResponseObserver<SetVehicleTagResponse>(observer) {
            @Override
            public void onNext(SetVehicleTagResponse result) {
                CLog.i("VehicleDb", "Tag linking SUCCESS: " + request);
                super.onNext(result);
            }
            @Override
            public void onError(Throwable e) {
                CLog.i("VehicleDb", "Tag linking FAILED: " + request + " " + e);
                super.onError(e);
            }
        }, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CLog.d("VehicleDb", "Creating database");
        // Dates are stored as epoch milliseconds with 0 meaning none. Booleans are stored as 0 or
        // 1, and the vehicle type as its VehicleType code.
        db.execSQL("CREATE TABLE vehicles(short_vehicle_id INTEGER not null primary key," +
                "vehicle_id TEXT," +
                "registration TEXT," +
                "vin TEXT," +
                "make TEXT," +
                "model TEXT," +
                "nickname TEXT," +
                "power_ratio REAL," +
                "vehicle_type INTEGER," +
                "allow_all_drivers INTEGER," +
                "primary_driver_short_user_id INTEGER," +
                "icon_id INTEGER," +
                "policy_number TEXT," +
                "group_id TEXT," +
                "tag_mac_address TEXT," +
                "tag_link_date INTEGER," +
                "tag_is_active INTEGER," +
                "effective_date INTEGER," +
                "expiration_date INTEGER," +
                "start_recording_date INTEGER" +
                ")");
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only target version 1 is handled: the table is dropped and rebuilt, which discards every
        // cached vehicle. Any other target version logs a warning and throws SQLiteException.
        switch(newVersion) {
        case 1:
            CLog.i("VehicleDb", "Upgrading database");
            CLog.i("VehicleDb", "Upgrading database by dropping tables and recreating.");
            db.execSQL("DROP TABLE IF EXISTS vehicles");
            onCreate(db);
            break;
        default:
            String msg = "someone updated the sqlite db version without updating OpenHelper";
            CLog.w("VehicleDb", msg);
            throw new SQLiteException(msg);
        }
    }
    
    public synchronized void setVehicles(List<Vehicle> vehicles) {
        setVehicles(vehicles, false);
    }
    
    /**
     * Merges a server list into the table. A null or empty list clears everything unless partial
     * is set, in which case nothing changes. Otherwise each vehicle is inserted if its id is new,
     * updated if it differs from the stored row, and skipped if equal. In full mode, stored ids
     * missing from the list are then deleted. Example: stored 1, 2, 3 and incoming 2, 4 insert 4,
     * update 2 if changed, and delete 1 and 3 unless partial is set.
     */
    public synchronized void setVehicles(List<Vehicle> vehicles, boolean partial) {
        if (vehicles == null || vehicles.size() == 0) {
            if (!partial) {
                clearVehicles();
            }
            return;
        }
        
        // delete vehicles that are not part of the response
        List<Long> toDelete = getShortVehicleIds();
        
        for (Vehicle vehicle : vehicles) {
            toDelete.remove(vehicle.shortVehicleId);
            Vehicle existing = getVehicle(vehicle.shortVehicleId);
            // Under the equals contract a null existing row never matches the incoming vehicle, so
            // a new id reaches the insert branch.
            if (!vehicle.equals(existing)) {
                final ContentValues values = new ContentValues();
                values.put("vehicle_id", vehicle.vehicleId);
                values.put("registration", vehicle.registration);
                values.put("vin", vehicle.vin);
                values.put("make", vehicle.make);
                values.put("model", vehicle.model);
                values.put("nickname", vehicle.nickname);
                values.put("power_ratio", vehicle.powerRatio);
                values.put("vehicle_type", VehicleType.getVehicleTypeCode(vehicle.vehicleType));
                values.put("allow_all_drivers", vehicle.allowAllDrivers ? 1:0);
                values.put("primary_driver_short_user_id", vehicle.primaryDriverShortUserId);
                values.put("icon_id", vehicle.iconId);
                values.put("policy_number", vehicle.policyNumber);
                values.put("group_id", vehicle.groupId);
                values.put("tag_mac_address", vehicle.tagMacAddress);
                // Null dates become 0, and readVehicle turns 0 back into null. A Date at exactly
                // the epoch therefore reads back as null.
                values.put("tag_link_date", toMillis(vehicle.tagLinkDate));
                values.put("tag_is_active", vehicle.tagIsActive ? 1:0);
                values.put("effective_date", toMillis(vehicle.effectiveDate));
                values.put("expiration_date", toMillis(vehicle.expirationDate));
                values.put("start_recording_date", toMillis(vehicle.startRecordingDate));

                if(existing == null) {
                    // The id is written only on insert. Updates find the row by it and leave it
                    // unchanged.
                    values.put("short_vehicle_id", vehicle.shortVehicleId);
                    getDb().insert("vehicles", null, values);
                } else {
                    getDb().update("vehicles", values, "short_vehicle_id = ?", new String[] {vehicle.shortVehicleId+""});
                }
            }
            else {
                CLog.v("VehicleDb", "unchanged " + vehicle);
            }
        }

        // remove vehicles that are no longer part of the results
        if (!partial) {
            // Deletion runs only in full mode and only after all inserts and updates, so a partial
            // list leaves unreported vehicles in place.
            for(long shortId : toDelete) {
                getDb().delete("vehicles", "short_vehicle_id = ?", new String[] {shortId+""});
            }
        }
    }
    
    /**
     * Runs the query on RxJava's io scheduler and delivers the list and completion on the Android
     * main thread. The observer therefore gets its result later, never during this call.
     */
    public void getCachedVehicles(Observer<List<Vehicle>> observer) {
        Observable.create(new ObservableOnSubscribe<List<Vehicle>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Vehicle>> e) {
                emitVehicles(e);
            }
        })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    
    /**
     * Matches tag_mac_address exactly and returns the first hit. A null MAC returns null before
     * any query.
     */
    public synchronized Vehicle getVehicle(String tagMacAddress) {
        if(tagMacAddress==null)
            return null;
        
        Cursor c = null;
        try {
            c = getDb().query("vehicles", new String[] { vehicleColumns }, "tag_mac_address=?", new String[] {tagMacAddress}, null, null, null, "1");
            if(c.getCount()>0) {
                c.moveToNext();
                return readVehicle(c);
            }
            return null;
        } finally {
            if(c!=null)
                c.close();
        }
    }
    
    /**
     * Reads the current row by position in vehicleColumns order. Integer flags count as true only
     * when they equal 1, and stored 0 dates become null through toDate.
     */
    private Vehicle readVehicle(Cursor c) {
        Vehicle vehicle = new Vehicle(
                c.getLong(0),
                c.getString(1),
                c.getString(2),
                c.getString(3),
                c.getString(4),
                c.getString(5),
                c.getString(6),
                c.getFloat(7),
                VehicleType.getVehicleType(c.getInt(8)),
                c.getInt(9)==1,
                c.getLong(10),
                c.getInt(11),
                c.getString(12),
                c.getString(13),
                c.getString(14),
                toDate(c.getLong(15)),
                c.getInt(16)==1,
                toDate(c.getLong(17)),
                toDate(c.getLong(18)),
                toDate(c.getLong(19)));
        return vehicle;
    }
    
    private Date toDate(long millis) {
        return millis==0 ? null : new Date(millis);
    }
    private long toMillis(Date date) {
        return date==null ? 0 : date.getTime();
    }

    public synchronized void clearVehicles() {
        // Deletes every row and logs the count that delete returns.
        int dbRowCount = getDb().delete("vehicles", null, null);
        
        CLog.i("VehicleDb", "Cleared " + dbRowCount + " from vehicle database");
    }
    
    public SQLiteDatabase getDb() {
        // Every table access goes through here. SQLiteOpenHelper keeps the opened database, and
        // the first call creates or upgrades the table through onCreate or onUpgrade.
        return getWritableDatabase();
    }

    /**
     * Ask the backend the linking state of some given tag IDs
     */
    public void getTagLinkState(TagsLinkStateRequest request, Observer<TagsLinkStateResponse> observer) {
        // Only forwards the request to the server. The answer is not stored in the table.
        requester.post("/mobile/v3/get_tags_link_state", request, TagsLinkStateRequest.class,
                TagsLinkStateResponse.class, observer);
    }
    
    public void getVehicleLocations(Observer<VehicleLocations> observer) {
        requester.get("/mobile/v3/get_tag_locations", VehicleLocations.class, observer, false);
    }

    public void getVehicles(Observer<Vehicles> observer) {
        // On success the returned list replaces the cache in full mode before the caller's
        // observer runs. A vehicle missing from the response is deleted, and a null or empty list
        // clears the table.
        requester.get("/mobile/v3/get_vehicles_v2", null, null, null, Vehicles.class,
                new AppServerResponseObserver<Vehicles>(observer) {
            @Override
            public void onNext(Vehicles result) {
                setVehicles(result.vehicles);
                super.onNext(result);
            }
        }, null, false);
    }
    
    public void putVehicle(Vehicle vehicle, Observer<Vehicles> observer) {
        // An id of 0 marks a vehicle the server does not know yet, so it goes to the add endpoint;
        // any other id goes to update. The response list is written in full mode, so cached
        // vehicles absent from it are removed.
        boolean isAdd = vehicle.shortVehicleId==0;
        String path = isAdd ? "/mobile/v3/add_vehicle_v2" : "/mobile/v3/update_vehicle_v2";
        requester.post(path, null, vehicle, Vehicle.class, null, null, Vehicles.class,
                new AppServerResponseObserver<Vehicles>(observer) {
            @Override
            public void onNext(Vehicles result) {
                setVehicles(result.vehicles);
                super.onNext(result);
            }
        }, null);
    }
    
    /**
     * @param params a map of query parameters
     */
    public void searchVehicles(Map<String, String> params, Observer<Vehicles> observer) {
        // Uses the same endpoint as getVehicles but only passes results through, so a filtered
        // search never overwrites or trims the cache.
        requester.get("/mobile/v3/get_vehicles_v2", params, null, null, Vehicles.class,
                new AppServerResponseObserver<Vehicles>(observer) {
            @Override
            public void onNext(Vehicles result) {
                super.onNext(result);
            }
            
        }, null, false);
    }
}
