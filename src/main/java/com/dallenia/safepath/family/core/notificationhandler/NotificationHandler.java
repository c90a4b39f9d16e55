package com.dallenia.safepath.family.core.notificationhandler;

/**
 * Defines an interface to be implemented by the specific notification handler.
 */
public interface NotificationHandler {

    /**
     * Handles the notification based on the notification handler implementation.
     */
    void handle();
}
