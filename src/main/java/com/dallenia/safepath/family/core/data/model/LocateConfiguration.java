package com.dallenia.safepath.family.core.data.model;

/**
 * A device configuration that carries the locate-command settings: the interval between locate
 * commands, how long one may take, and how often it is retried.
 */
public interface LocateConfiguration {
    int getLocateCommandInterval();

    int getLocateCommandProcessTimeout();

    int getLocateCommandTimeoutRetries();

    void setLocateCommandInterval(int locateCommandInterval);

    void setLocateCommandProcessTimeout(int locateCommandProcessTimeout);

    void setLocateCommandTimeoutRetries(Integer locateCommandTimeoutRetries);
}
