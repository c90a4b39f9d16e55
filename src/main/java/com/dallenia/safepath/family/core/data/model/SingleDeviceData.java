package com.dallenia.safepath.family.core.data.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The data of a single-purpose device (wearable, feature phone, tracker): its hardware and the
 * alarms, reminders, preset messages, quiet modes and quests the app manages on it, each by id.
 */
public class SingleDeviceData extends DeviceData {
    private SubDevice device;
    /** The device's own phone number (a feature phone's or a watch's SIM), as the edit screens show it. */
    private String phoneNumber;
    private Map<String, Alarm> alarms = new HashMap<>();
    private Map<String, Reminder> reminders = new HashMap<>();
    private Map<String, PresetMessage> presetMessages = new HashMap<>();
    private Map<String, QuietMode> quietModes = new HashMap<>();
    private Map<String, Quest> quests = new HashMap<>();

    public SubDevice getDevice() { return device; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public void setDevice(SubDevice device) { this.device = device; }
    public Map<String, Alarm> getAlarms() { return alarms; }
    public void setAlarms(Map<String, Alarm> alarms) { this.alarms = alarms; }
    public Map<String, Reminder> getReminders() { return reminders; }
    public void setReminders(Map<String, Reminder> reminders) { this.reminders = reminders; }
    public Map<String, PresetMessage> getPresetMessages() { return presetMessages; }
    public void setPresetMessages(Map<String, PresetMessage> presetMessages) { this.presetMessages = presetMessages; }
    public Map<String, QuietMode> getQuietModes() { return quietModes; }
    public void setQuietModes(Map<String, QuietMode> quietModes) { this.quietModes = quietModes; }
    public Map<String, Quest> getQuests() { return quests; }
    public void setQuests(Map<String, Quest> quests) { this.quests = quests; }
}
