package com.dallenia.safepath.family.core.data.model;

/** Device data that reports the drive state. */
public interface DriveData {
    DriveState getDriveState();
}
