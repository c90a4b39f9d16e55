package com.dallenia.safepath.family.core.data.service;

/**
 * Reads and writes the whole settings payload as a single raw JSON string.
 */
public interface SettingsStore {

    dr.b_2 saveSettingsJson(String json);

    dr.u_2<String> loadSettingsJson();
}
