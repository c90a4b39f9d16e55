package com.dallenia.safepath.family.core.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of a single-purpose device (wearable, feature phone, tracker): its hardware and the
 * lists the app manages on it.
 */
public class SingleDeviceData extends DeviceData {
    private SubDevice device;
    private List<Alarm> alarms = new ArrayList<>();
    private List<Reminder> reminders = new ArrayList<>();
    private List<PresetMessage> presetMessages = new ArrayList<>();
    private List<QuietMode> quietModes = new ArrayList<>();
    private List<Quest> quests = new ArrayList<>();

    public SubDevice getDevice() { return device; }
    public void setDevice(SubDevice device) { this.device = device; }
    public List<Alarm> getAlarms() { return alarms; }
    public void setAlarms(List<Alarm> alarms) { this.alarms = alarms; }
    public List<Reminder> getReminders() { return reminders; }
    public void setReminders(List<Reminder> reminders) { this.reminders = reminders; }
    public List<PresetMessage> getPresetMessages() { return presetMessages; }
    public void setPresetMessages(List<PresetMessage> presetMessages) { this.presetMessages = presetMessages; }
    public List<QuietMode> getQuietModes() { return quietModes; }
    public void setQuietModes(List<QuietMode> quietModes) { this.quietModes = quietModes; }
    public List<Quest> getQuests() { return quests; }
    public void setQuests(List<Quest> quests) { this.quests = quests; }
}
