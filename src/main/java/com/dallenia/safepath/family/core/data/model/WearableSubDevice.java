/*
 * Holds a watch's hardware limits, ring and daytime switches, last SOS and emergency call times,
 * phone book and geofence update periods, on top of SubDevice's common fields. The limits, canRing
 * and the two dates have only getters. The switches, contacts and geofence fields also have
 * setters. Every int and long starts at 0 and every boolean at false until set.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A wearable (watch). The max* values are the limits the hardware reports for the lists the app
 * manages on it; the dates are the last SOS and emergency call it raised.
 */
public class WearableSubDevice extends SubDevice {
    /**
     * None of these limits has a setter, so they keep whatever values the object was built with.
     */
    private int maxNumberOfAlarms;
    private int maxNumberOfReminders;
    private int maxNumberOfQuietModes;
    private int maxNumberOfMessages;
    private int maxNumberOfContacts;
    private int maxNumberOfCallHistoryDays;
    private int maxNumberOfQuests;
    private int maxNumberOfRewardStars;
    /**
     * These lengths bound a single item, unlike the counts above, which bound how many items there
     * are.
     */
    private int maxLengthOfReward;
    private int maxLengthOfQuestTitle;
    private int maxLengthOfPresetMessage;
    private int maxLengthOfMessage;
    /** The longest voice message the watch takes, in seconds, and how many preset messages it holds. */
    private int maxVoiceMessageLength;
    private int maxNumberOfPresetMessages;
    /**
     * canRing has no setter, while ringEnabled can be set regardless of canRing.
     */
    private boolean canRing;
    private boolean ringEnabled;
    private boolean daytimeEnabled;
    private Date lastSosAt;
    private Date lastEmergencyCallAt;
    /** The watch's phone book, keyed by contact id. */
    private Map<String, Contact> contacts = new LinkedHashMap<>();
    /** Location update periods (ms) on entering / leaving a safe zone, and whether each is on (as on a tracker). */
    private long enterGeofenceUpdatePeriod;
    private long exitGeofenceUpdatePeriod;
    private boolean enterGeofenceUpdatePeriodEnabled;
    private boolean exitGeofenceUpdatePeriodEnabled;

    public int getMaxNumberOfAlarms() { return maxNumberOfAlarms; }
    public int getMaxNumberOfReminders() { return maxNumberOfReminders; }
    public int getMaxNumberOfQuietModes() { return maxNumberOfQuietModes; }
    public int getMaxNumberOfMessages() { return maxNumberOfMessages; }
    public int getMaxNumberOfContacts() { return maxNumberOfContacts; }
    public int getMaxNumberOfCallHistoryDays() { return maxNumberOfCallHistoryDays; }
    public int getMaxNumberOfQuests() { return maxNumberOfQuests; }
    public int getMaxNumberOfRewardStars() { return maxNumberOfRewardStars; }
    public int getMaxLengthOfReward() { return maxLengthOfReward; }
    public int getMaxLengthOfQuestTitle() { return maxLengthOfQuestTitle; }
    public int getMaxLengthOfPresetMessage() { return maxLengthOfPresetMessage; }
    public int getMaxLengthOfMessage() { return maxLengthOfMessage; }
    public int getMaxVoiceMessageLength() { return maxVoiceMessageLength; }
    public int getMaxNumberOfPresetMessages() { return maxNumberOfPresetMessages; }
    /**
     * Named getCanRing rather than isCanRing, so bean-style tools still see the property as
     * canRing.
     */
    public boolean getCanRing() { return canRing; }
    public boolean isRingEnabled() { return ringEnabled; }
    public boolean isDaytimeEnabled() { return daytimeEnabled; }
    public Date getLastSosAt() { return lastSosAt; }
    public Date getLastEmergencyCallAt() { return lastEmergencyCallAt; }
    /**
     * Returns the live map, not a copy. The default LinkedHashMap keeps contacts in insertion
     * order until setContacts swaps in another map.
     */
    public Map<String, Contact> getContacts() { return contacts; }

    /**
     * Replaces the whole phone book, and passing null makes getContacts return null.
     */
    public void setContacts(Map<String, Contact> contacts) { this.contacts = contacts; }

    public long getEnterGeofenceUpdatePeriod() { return enterGeofenceUpdatePeriod; }
    public long getExitGeofenceUpdatePeriod() { return exitGeofenceUpdatePeriod; }
    public boolean isEnterGeofenceUpdatePeriodEnabled() { return enterGeofenceUpdatePeriodEnabled; }
    public boolean isExitGeofenceUpdatePeriodEnabled() { return exitGeofenceUpdatePeriodEnabled; }

    public void setDaytimeEnabled(boolean daytimeEnabled) { this.daytimeEnabled = daytimeEnabled; }
    public void setRingEnabled(boolean ringEnabled) { this.ringEnabled = ringEnabled; }
    /**
     * No validation is done here: 0 or negative periods are stored as given, and the enabled flags
     * are set separately from the periods.
     */
    public void setEnterGeofenceUpdatePeriod(long enterGeofenceUpdatePeriod) { this.enterGeofenceUpdatePeriod = enterGeofenceUpdatePeriod; }
    public void setExitGeofenceUpdatePeriod(long exitGeofenceUpdatePeriod) { this.exitGeofenceUpdatePeriod = exitGeofenceUpdatePeriod; }
    public void setEnterGeofenceUpdatePeriodEnabled(boolean enabled) { this.enterGeofenceUpdatePeriodEnabled = enabled; }
    public void setExitGeofenceUpdatePeriodEnabled(boolean enabled) { this.exitGeofenceUpdatePeriodEnabled = enabled; }
}
