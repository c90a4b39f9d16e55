/*
 * Emulates the native half of the SWIG binding in plain Java, with every object held in one static
 * concurrent table that all callers share, keyed by numbers counted up from 1. Field reads go
 * through one lookup that throws NullPointerException for an unknown or freed pointer, and a field
 * that was never set reads back as 0, false or an empty string. Deleting a vector, clearing it or
 * removing a range also drops its elements' entries, while a single removal leaves the element in
 * the table for the caller to delete. The collision-event constructor parses the event's data
 * field as JSON and is valid only when speedAtImpact is present; data that does not parse,
 * including an unset field read as an empty string, leaves it invalid with every figure reading 0
 * or false.
 */
package com.gallevo.sdk.cdetectorlib;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native collision-detection library's SWIG JNI class (libcdetectorlib.so, which
 * no registry serves). The "native heap" is a table of Java objects: a pointer is a key of that
 * table, a struct is a map of its fields and a vector is a list of element pointers. Elements are
 * copied into a vector on add, as the C++ vectors copy them; get hands out the element without
 * ownership, remove and set hand a copy back that the caller owns.
 */
public class cdetectorlibJNI {

  private static final Map<Long, Object> heap = new ConcurrentHashMap<>();
  private static final AtomicLong nextPtr = new AtomicLong(1);

  private static long alloc(Object o) {
    long p = nextPtr.getAndIncrement();
    heap.put(p, o);
    return p;
  }

  private static void free(long p) {
    Object o = heap.remove(p);
    if (o instanceof List) {
      for (Object e : (List<?>) o) heap.remove((Long) e);
    }
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> struct(long p) {
    Object o = heap.get(p);
    if (o == null) throw new NullPointerException("null or freed native pointer " + p);
    return (Map<String, Object>) o;
  }

  @SuppressWarnings("unchecked")
  private static List<Long> vector(long p) {
    Object o = heap.get(p);
    if (o == null) throw new NullPointerException("null or freed native pointer " + p);
    return (List<Long>) o;
  }

  private static long newStruct() {
    return alloc(new HashMap<String, Object>());
  }

  private static long copyStruct(long p) {
    return alloc(new HashMap<>(struct(p)));
  }

  private static double getDouble(long p, String f) {
    Object v = struct(p).get(f);
    return v == null ? 0d : ((Number) v).doubleValue();
  }

  private static long getLong(long p, String f) {
    Object v = struct(p).get(f);
    return v == null ? 0L : ((Number) v).longValue();
  }

  private static int getInt(long p, String f) {
    Object v = struct(p).get(f);
    return v == null ? 0 : ((Number) v).intValue();
  }

  private static boolean getBool(long p, String f) {
    Object v = struct(p).get(f);
    return v != null && (Boolean) v;
  }

  private static String getString(long p, String f) {
    Object v = struct(p).get(f);
    return v == null ? "" : (String) v;
  }

  private static void set(long p, String f, Object v) {
    struct(p).put(f, v);
  }

  // vectors

  private static long newVector() {
    return alloc(new ArrayList<Long>());
  }

  private static void vectorClear(long p) {
    List<Long> l = vector(p);
    for (Long e : l) heap.remove(e);
    l.clear();
  }

  private static long vectorRemove(long p, int pos) {
    return vector(p).remove(pos);
  }

  private static void vectorRemoveRange(long p, int from, int to) {
    List<Long> l = vector(p).subList(from, to);
    for (Long e : l) heap.remove(e);
    l.clear();
  }

  private static long vectorSet(long p, int index, long value) {
    return vector(p).set(index, copyStruct(value));
  }

  private static void vectorAdd(long p, long value) {
    vector(p).add(copyStruct(value));
  }

  private static void vectorAdd(long p, int index, long value) {
    vector(p).add(index, copyStruct(value));
  }

  private static long vectorGet(long p, int index) {
    return vector(p).get(index);
  }

  public static long new_CGpsList__SWIG_0() { return newVector(); }
  public static void delete_CGpsList(long jarg1) { free(jarg1); }
  public static void CGpsList_clear(long jarg1, CGpsList jarg1_) { vectorClear(jarg1); }
  public static boolean CGpsList_isEmpty(long jarg1, CGpsList jarg1_) { return vector(jarg1).isEmpty(); }
  public static int CGpsList_doSize(long jarg1, CGpsList jarg1_) { return vector(jarg1).size(); }
  public static long CGpsList_doRemove(long jarg1, CGpsList jarg1_, int jarg2) { return vectorRemove(jarg1, jarg2); }
  public static void CGpsList_doRemoveRange(long jarg1, CGpsList jarg1_, int jarg2, int jarg3) { vectorRemoveRange(jarg1, jarg2, jarg3); }
  public static long CGpsList_doSet(long jarg1, CGpsList jarg1_, int jarg2, long jarg3, CGps jarg3_) { return vectorSet(jarg1, jarg2, jarg3); }
  public static void CGpsList_doAdd__SWIG_0(long jarg1, CGpsList jarg1_, long jarg2, CGps jarg2_) { vectorAdd(jarg1, jarg2); }
  public static void CGpsList_doAdd__SWIG_1(long jarg1, CGpsList jarg1_, int jarg2, long jarg3, CGps jarg3_) { vectorAdd(jarg1, jarg2, jarg3); }
  public static long CGpsList_doGet(long jarg1, CGpsList jarg1_, int jarg2) { return vectorGet(jarg1, jarg2); }

  public static long new_CMotionList__SWIG_0() { return newVector(); }
  public static void delete_CMotionList(long jarg1) { free(jarg1); }
  public static void CMotionList_clear(long jarg1, CMotionList jarg1_) { vectorClear(jarg1); }
  public static boolean CMotionList_isEmpty(long jarg1, CMotionList jarg1_) { return vector(jarg1).isEmpty(); }
  public static int CMotionList_doSize(long jarg1, CMotionList jarg1_) { return vector(jarg1).size(); }
  public static long CMotionList_doRemove(long jarg1, CMotionList jarg1_, int jarg2) { return vectorRemove(jarg1, jarg2); }
  public static void CMotionList_doRemoveRange(long jarg1, CMotionList jarg1_, int jarg2, int jarg3) { vectorRemoveRange(jarg1, jarg2, jarg3); }
  public static long CMotionList_doSet(long jarg1, CMotionList jarg1_, int jarg2, long jarg3, CMotion jarg3_) { return vectorSet(jarg1, jarg2, jarg3); }
  public static void CMotionList_doAdd__SWIG_0(long jarg1, CMotionList jarg1_, long jarg2, CMotion jarg2_) { vectorAdd(jarg1, jarg2); }
  public static void CMotionList_doAdd__SWIG_1(long jarg1, CMotionList jarg1_, int jarg2, long jarg3, CMotion jarg3_) { vectorAdd(jarg1, jarg2, jarg3); }
  public static long CMotionList_doGet(long jarg1, CMotionList jarg1_, int jarg2) { return vectorGet(jarg1, jarg2); }

  public static long new_CEventList__SWIG_0() { return newVector(); }
  public static void delete_CEventList(long jarg1) { free(jarg1); }
  public static void CEventList_clear(long jarg1, CEventList jarg1_) { vectorClear(jarg1); }
  public static boolean CEventList_isEmpty(long jarg1, CEventList jarg1_) { return vector(jarg1).isEmpty(); }
  public static int CEventList_doSize(long jarg1, CEventList jarg1_) { return vector(jarg1).size(); }
  public static long CEventList_doRemove(long jarg1, CEventList jarg1_, int jarg2) { return vectorRemove(jarg1, jarg2); }
  public static void CEventList_doRemoveRange(long jarg1, CEventList jarg1_, int jarg2, int jarg3) { vectorRemoveRange(jarg1, jarg2, jarg3); }
  public static long CEventList_doSet(long jarg1, CEventList jarg1_, int jarg2, long jarg3, CEvent jarg3_) { return vectorSet(jarg1, jarg2, jarg3); }
  public static void CEventList_doAdd__SWIG_0(long jarg1, CEventList jarg1_, long jarg2, CEvent jarg2_) { vectorAdd(jarg1, jarg2); }
  public static void CEventList_doAdd__SWIG_1(long jarg1, CEventList jarg1_, int jarg2, long jarg3, CEvent jarg3_) { vectorAdd(jarg1, jarg2, jarg3); }
  public static long CEventList_doGet(long jarg1, CEventList jarg1_, int jarg2) { return vectorGet(jarg1, jarg2); }

  public static long new_CEventDataList__SWIG_0() { return newVector(); }
  public static void delete_CEventDataList(long jarg1) { free(jarg1); }
  public static void CEventDataList_clear(long jarg1, CEventDataList jarg1_) { vectorClear(jarg1); }
  public static boolean CEventDataList_isEmpty(long jarg1, CEventDataList jarg1_) { return vector(jarg1).isEmpty(); }
  public static int CEventDataList_doSize(long jarg1, CEventDataList jarg1_) { return vector(jarg1).size(); }
  public static long CEventDataList_doRemove(long jarg1, CEventDataList jarg1_, int jarg2) { return vectorRemove(jarg1, jarg2); }
  public static void CEventDataList_doRemoveRange(long jarg1, CEventDataList jarg1_, int jarg2, int jarg3) { vectorRemoveRange(jarg1, jarg2, jarg3); }
  public static long CEventDataList_doSet(long jarg1, CEventDataList jarg1_, int jarg2, long jarg3, CEventData jarg3_) { return vectorSet(jarg1, jarg2, jarg3); }
  public static void CEventDataList_doAdd__SWIG_0(long jarg1, CEventDataList jarg1_, long jarg2, CEventData jarg2_) { vectorAdd(jarg1, jarg2); }
  public static void CEventDataList_doAdd__SWIG_1(long jarg1, CEventDataList jarg1_, int jarg2, long jarg3, CEventData jarg3_) { vectorAdd(jarg1, jarg2, jarg3); }
  public static long CEventDataList_doGet(long jarg1, CEventDataList jarg1_, int jarg2) { return vectorGet(jarg1, jarg2); }

  // CEvent (sd54a3d9)
  public static long new_sd54a3d9__SWIG_0() { return newStruct(); }
  public static long new_sd54a3d9__SWIG_1(int type, String eventDetectorId, long timestamp, long timestampEnd,
      double latitudeStart, double longitudeStart, double latitudeEnd, double longitudeEnd, int severity,
      String data) {
    long p = newStruct();
    set(p, "eventType", type);
    set(p, "eventDetectorId", eventDetectorId);
    set(p, "timestamp", timestamp);
    set(p, "timestampEnd", timestampEnd);
    set(p, "latitudeStart", latitudeStart);
    set(p, "longitudeStart", longitudeStart);
    set(p, "latitudeEnd", latitudeEnd);
    set(p, "longitudeEnd", longitudeEnd);
    set(p, "severity", severity);
    set(p, "data", data);
    return p;
  }
  public static void delete_sd54a3d9(long jarg1) { free(jarg1); }
  public static void sd54a3d9_eventDetectorId_set(long jarg1, CEvent jarg1_, String jarg2) { set(jarg1, "eventDetectorId", jarg2); }
  public static String sd54a3d9_eventDetectorId_get(long jarg1, CEvent jarg1_) { return getString(jarg1, "eventDetectorId"); }
  public static void sd54a3d9_eventType_set(long jarg1, CEvent jarg1_, int jarg2) { set(jarg1, "eventType", jarg2); }
  public static int sd54a3d9_eventType_get(long jarg1, CEvent jarg1_) { return getInt(jarg1, "eventType"); }
  public static void sd54a3d9_timestamp_set(long jarg1, CEvent jarg1_, long jarg2) { set(jarg1, "timestamp", jarg2); }
  public static long sd54a3d9_timestamp_get(long jarg1, CEvent jarg1_) { return getLong(jarg1, "timestamp"); }
  public static void sd54a3d9_timestampEnd_set(long jarg1, CEvent jarg1_, long jarg2) { set(jarg1, "timestampEnd", jarg2); }
  public static long sd54a3d9_timestampEnd_get(long jarg1, CEvent jarg1_) { return getLong(jarg1, "timestampEnd"); }
  public static void sd54a3d9_latitudeStart_set(long jarg1, CEvent jarg1_, double jarg2) { set(jarg1, "latitudeStart", jarg2); }
  public static double sd54a3d9_latitudeStart_get(long jarg1, CEvent jarg1_) { return getDouble(jarg1, "latitudeStart"); }
  public static void sd54a3d9_longitudeStart_set(long jarg1, CEvent jarg1_, double jarg2) { set(jarg1, "longitudeStart", jarg2); }
  public static double sd54a3d9_longitudeStart_get(long jarg1, CEvent jarg1_) { return getDouble(jarg1, "longitudeStart"); }
  public static void sd54a3d9_latitudeEnd_set(long jarg1, CEvent jarg1_, double jarg2) { set(jarg1, "latitudeEnd", jarg2); }
  public static double sd54a3d9_latitudeEnd_get(long jarg1, CEvent jarg1_) { return getDouble(jarg1, "latitudeEnd"); }
  public static void sd54a3d9_longitudeEnd_set(long jarg1, CEvent jarg1_, double jarg2) { set(jarg1, "longitudeEnd", jarg2); }
  public static double sd54a3d9_longitudeEnd_get(long jarg1, CEvent jarg1_) { return getDouble(jarg1, "longitudeEnd"); }
  public static void sd54a3d9_severity_set(long jarg1, CEvent jarg1_, int jarg2) { set(jarg1, "severity", jarg2); }
  public static int sd54a3d9_severity_get(long jarg1, CEvent jarg1_) { return getInt(jarg1, "severity"); }
  public static void sd54a3d9_data_set(long jarg1, CEvent jarg1_, String jarg2) { set(jarg1, "data", jarg2); }
  public static String sd54a3d9_data_get(long jarg1, CEvent jarg1_) { return getString(jarg1, "data"); }

  // CEventData (sf79cf82)
  public static long new_sf79cf82() { return newStruct(); }
  public static void delete_sf79cf82(long jarg1) { free(jarg1); }

  // CTripTrailPoint (sbed6706): filled by the detector, read by the trip processor callback
  public static double sbed6706_latitude_get(long jarg1, CTripTrailPoint jarg1_) { return getDouble(jarg1, "latitude"); }
  public static double sbed6706_longitude_get(long jarg1, CTripTrailPoint jarg1_) { return getDouble(jarg1, "longitude"); }
  public static double sbed6706_course_get(long jarg1, CTripTrailPoint jarg1_) { return getDouble(jarg1, "course"); }
  public static boolean sbed6706_speedLimitMark_get(long jarg1, CTripTrailPoint jarg1_) { return getBool(jarg1, "speedLimitMark"); }
  public static long sbed6706_timestamp_get(long jarg1, CTripTrailPoint jarg1_) { return getLong(jarg1, "timestamp"); }

  // CMotion (sa5d1081)
  public static long new_sa5d1081__SWIG_0() { return newStruct(); }
  public static long new_sa5d1081__SWIG_1(double xAcc, double yAcc, double zAcc, double gX, double gY, double gZ,
      double mX, double mY, double mZ, boolean isAppForeground, long timestampMs) {
    long p = newStruct();
    set(p, "xAcc", xAcc);
    set(p, "yAcc", yAcc);
    set(p, "zAcc", zAcc);
    set(p, "gX", gX);
    set(p, "gY", gY);
    set(p, "gZ", gZ);
    set(p, "mX", mX);
    set(p, "mY", mY);
    set(p, "mZ", mZ);
    set(p, "isAppForeground", isAppForeground);
    set(p, "timestampMs", timestampMs);
    return p;
  }
  public static void delete_sa5d1081(long jarg1) { free(jarg1); }

  // CLoggerConfig (sa592488)
  public static long new_sa592488__SWIG_0() { return newStruct(); }
  public static long new_sa592488__SWIG_1(int logLevel, long sinkPtr, CLoggerSinkIf sink) {
    long p = newStruct();
    set(p, "logLevel", logLevel);
    set(p, "sink", sink);
    return p;
  }
  public static void delete_sa592488(long jarg1) { free(jarg1); }

  // CCollisionEvent: the impact figures the detector put in the accident event's data JSON
  public static long new_CCollisionEvent(long eventPtr, CEvent event) {
    long p = newStruct();
    String data = getString(eventPtr, "data");
    try {
      JSONObject json = new JSONObject(data);
      set(p, "valid", json.has("speedAtImpact"));
      set(p, "speedAtImpact", json.optDouble("speedAtImpact", 0d));
      set(p, "maxGForceNearImpact", json.optDouble("maxGForceNearImpact", 0d));
      set(p, "headingNearImpact", json.optDouble("headingNearImpact", 0d));
      set(p, "decelerationRateAtImpact", json.optDouble("decelerationRateAtImpact", 0d));
      set(p, "brakeDistanceAtImpact", json.optDouble("brakeDistanceAtImpact", 0d));
      set(p, "airbagDeployedAtImpact", json.optBoolean("airbagDeployedAtImpact", false));
      set(p, "callbackType", json.optInt("callbackType", 0));
    } catch (Exception e) {
      set(p, "valid", false);
    }
    return p;
  }
  public static void delete_CCollisionEvent(long jarg1) { free(jarg1); }
  public static boolean CCollisionEvent_isValidCollisionEvent(long jarg1, CCollisionEvent jarg1_) { return getBool(jarg1, "valid"); }
  public static int CCollisionEvent_callbackType_get(long jarg1, CCollisionEvent jarg1_) { return getInt(jarg1, "callbackType"); }
  public static double CCollisionEvent_speedAtImpact_get(long jarg1, CCollisionEvent jarg1_) { return getDouble(jarg1, "speedAtImpact"); }
  public static double CCollisionEvent_maxGForceNearImpact_get(long jarg1, CCollisionEvent jarg1_) { return getDouble(jarg1, "maxGForceNearImpact"); }
  public static double CCollisionEvent_headingNearImpact_get(long jarg1, CCollisionEvent jarg1_) { return getDouble(jarg1, "headingNearImpact"); }
  public static double CCollisionEvent_decelerationRateAtImpact_get(long jarg1, CCollisionEvent jarg1_) { return getDouble(jarg1, "decelerationRateAtImpact"); }
  public static double CCollisionEvent_brakeDistanceAtImpact_get(long jarg1, CCollisionEvent jarg1_) { return getDouble(jarg1, "brakeDistanceAtImpact"); }
  public static boolean CCollisionEvent_airbagDeployedAtImpact_get(long jarg1, CCollisionEvent jarg1_) { return getBool(jarg1, "airbagDeployedAtImpact"); }

  // CDataSourceIf: the C++ base answers with empty lists; a Java subclass overrides getMotion/getGps
  public static long new_CDataSourceIf() { return newStruct(); }
  public static void delete_CDataSourceIf(long jarg1) { free(jarg1); }
  /**
   * SWIG's director_connect ties the C++ object to the Java subclass so that the library's virtual
   * calls reach the Java overrides; here it only stores self under "director", which nothing in
   * this class reads, so no call is ever routed back to the Java side.
   */
  public static void CDataSourceIf_director_connect(CDataSourceIf self, long cptr, boolean memOwn, boolean weakGlobal) { set(cptr, "director", self); }
  /**
   * In SWIG this hands ownership of the C++ object to Java or back; this stub only records the
   * flag under "javaOwned", and free ignores it.
   */
  public static void CDataSourceIf_change_ownership(CDataSourceIf self, long cptr, boolean takeOrRelease) { set(cptr, "javaOwned", takeOrRelease); }
  public static long CDataSourceIf_getMotion(long jarg1, CDataSourceIf jarg1_, long startTime, long endTime, boolean isWaitNeeded, int searchWindowMs) { return newVector(); }
  public static long CDataSourceIf_getGps(long jarg1, CDataSourceIf jarg1_, long startTime, long endTime, boolean isWaitNeeded, int searchWindowSeconds) { return newVector(); }

  // CLoggerSinkIf: the base sink writes to the Android log
  public static long new_CLoggerSinkIf() { return newStruct(); }
  public static void delete_CLoggerSinkIf(long jarg1) { free(jarg1); }
  /**
   * As for the data source, the director is only stored and, on the next line, the ownership flag
   * only recorded; nothing calls back into a Java subclass of the sink.
   */
  public static void CLoggerSinkIf_director_connect(CLoggerSinkIf self, long cptr, boolean memOwn, boolean weakGlobal) { set(cptr, "director", self); }
  public static void CLoggerSinkIf_change_ownership(CLoggerSinkIf self, long cptr, boolean takeOrRelease) { set(cptr, "javaOwned", takeOrRelease); }
  public static void CLoggerSinkIf_logError(long jarg1, CLoggerSinkIf jarg1_, String tag, String message) { Log.e(tag, message); }
  public static void CLoggerSinkIf_logWarn(long jarg1, CLoggerSinkIf jarg1_, String tag, String message) { Log.w(tag, message); }
  public static void CLoggerSinkIf_logDebug(long jarg1, CLoggerSinkIf jarg1_, String tag, String message) { Log.d(tag, message); }
  public static void CLoggerSinkIf_logInfo(long jarg1, CLoggerSinkIf jarg1_, String tag, String message) { Log.i(tag, message); }
}
