package com.talvario.sdk;

import java.io.File;

/**
 * Sends one tick file to where recorded ticks are kept (S3 or the app server's proxy). Returns
 * whether the file was taken; a failure it can name is thrown as UploaderException.
 */
public interface TickSender {

    boolean uploadFile(int id, File file) throws UploaderException;
}
