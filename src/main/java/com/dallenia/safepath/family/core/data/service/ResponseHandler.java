/*
 * Maps a Retrofit `Response` to an RxJava `Completable` or `Single`, choosing one of six handlers
 * by `kind`. Most handlers check for a successful response, some also require a body, and on
 * success they either record a timestamp or JSON in the owner's `prefs` or pass the body to the
 * owner's `authStore`. Kind 3 saves a settings archive to disk and unpacks the entries it
 * recognises into fixed files. Each failure becomes a `RepositoryException` with `UNKNOWN_ERROR`,
 * returned as an error source rather than thrown.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlTimeZoneInfo;
import com.dallenia.safepath.family.core.exception.RepositoryException;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

public final class ResponseHandler implements io.reactivex.rxjava3.functions.Function {

    /**
     * Values 0 to 4 select specific handlers, and any other value selects the ping handler in
     * `default`.
     */
    public final int kind;
    /**
     * The owner supplies the shared state every handler uses: `prefs`, `clock`, `gson` and
     * `authStore`.
     */
    public final CoreDataService owner;

    public ResponseHandler(CoreDataService owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) throws IOException {
        switch (kind) {
            // A successful status alone counts as success here; the body is never inspected.
            case 0: {
                CoreDataService service = this.owner;
                retrofit2.Response response = (retrofit2.Response) input;
                Objects.requireNonNull(service);
                if (response.isSuccessful()) {
                    service.prefs.edit().putLong("PREFS_LAST_LOGS_UPLOAD", service.clock.now()).apply();
                    // `CompletableEmpty.INSTANCE` completes at once with no value, the same as
                    // `Completable.complete()`.
                    return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                } else {
                    RepositoryException exception = new RepositoryException(api.error.ErrorType.UNKNOWN_ERROR);
                    timber.log.Timber.e(exception);
                    return io.reactivex.rxjava3.core.Completable.error(exception);
                }
            }
            case 1: {
                CoreDataService service = this.owner;
                retrofit2.Response response = (retrofit2.Response) input;
                Objects.requireNonNull(service);
                if (!response.isSuccessful() || response.body() == null) {
                    RepositoryException exception = new RepositoryException(api.error.ErrorType.UNKNOWN_ERROR);
                    timber.log.Timber.e(exception);
                    return io.reactivex.rxjava3.core.Single.error(exception);
                } else {
                    // The result of `writeUpdateFile` goes into `Single.just`, which in RxJava 3
                    // rejects null, so that call must return a non-null value.
                    app.ixvino.DynamicUpdateManager manager = service.authStore;
                    okhttp3.ResponseBody body = (okhttp3.ResponseBody) response.body();
                    Objects.requireNonNull(manager);
                    return io.reactivex.rxjava3.core.Single.just(manager.writeUpdateFile(body, "platforms.zip", manager.platformsLock));
                }
            }
            case 2: {
                CoreDataService service = this.owner;
                retrofit2.Response response = (retrofit2.Response) input;
                Objects.requireNonNull(service);
                ParentalControlTimeZoneInfo body = (ParentalControlTimeZoneInfo) response.body();
                // Unlike the other failure paths, this one returns the error without logging it
                // through Timber.
                if (response.isSuccessful() && body != null) {
                    service.prefs.edit().putString("PREFS_TIME_ZONE_INFO", service.gson.toJson(body)).apply();
                    return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                } else {
                    return io.reactivex.rxjava3.core.Completable.error(new RepositoryException(api.error.ErrorType.UNKNOWN_ERROR));
                }
            }
            case 3: {
                CoreDataService service = this.owner;
                retrofit2.Response response = (retrofit2.Response) input;
                Objects.requireNonNull(service);
                if (!response.isSuccessful() || response.body() == null) {
                    RepositoryException exception = new RepositoryException(api.error.ErrorType.UNKNOWN_ERROR);
                    timber.log.Timber.e(exception);
                    return io.reactivex.rxjava3.core.Completable.error(exception);
                } else {
                    app.ixvino.DynamicUpdateManager manager = service.authStore;
                    okhttp3.ResponseBody body = (okhttp3.ResponseBody) response.body();
                    Objects.requireNonNull(manager);
                    // This flag becomes true only after the whole archive has been saved, every
                    // entry processed and the stream closed; any `IOException` on the way leaves
                    // it false and yields an error.
                    boolean written = false;

                    try {
                        BufferedInputStream stream = new BufferedInputStream(body.byteStream());
                        try {
                            // Copy buffer size follows the content length, capped at 16 MB
                            int size = (int) body.contentLength();
                            // For example, an unknown length of -1 gives 8,000,000, a length of
                            // 500,000 gives 500,000, and a length of 20,000,000 gives 16,000,000.
                            // The same size is reused for each extracted entry.
                            int bufferSize = size < 0 ? 8000000 : Math.min(size, 16000000);
                            // The archive goes to a fixed path in the data directory, so each
                            // download overwrites the previous one.
                            String archivePath = manager.getDataDir() + "/circle_settings.zip";
                            FileOutputStream archiveOut = new FileOutputStream(archivePath);

                            // This close pattern, used again below, closes the stream with the
                            // failure attached before rethrowing it, and closes with null on
                            // success.
                            try {
                                app.device.FileUtils2.copyStream(stream, archiveOut, bufferSize);
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } finally {
                                    androidx.activity.LibraryHelpers.closeFinally(archiveOut, error);
                                }
                            }
                            androidx.activity.LibraryHelpers.closeFinally(archiveOut, null);

                            // The saved file is reopened rather than unzipping the network stream,
                            // so the full archive is on disk before any entry is extracted.
                            ZipInputStream zipStream = new ZipInputStream(new FileInputStream(archivePath));

                            try {
                                while (true) {
                                    ZipEntry entry = zipStream.getNextEntry();
                                    if (entry == null) {
                                        break;
                                    }

                                    timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                                    logger.d("Handling zip entry %s", entry.getName());
                                    String destFile;
                                    // Entries with path separators are rejected
                                    if (!kotlin.text.StringsKt.contains(entry.getName(), "/", false) && !kotlin.text.StringsKt.contains(entry.getName(), "\\", false)) {
                                        // Suffix matching is case-sensitive: "a.bin" goes to
                                        // settings.bin and "x.customs" to customs.bin. If two
                                        // entries share a suffix, the later one overwrites the
                                        // earlier file.
                                        if (kotlin.text.StringsKt.endsWith(entry.getName(), ".bin", false)) {
                                            destFile = manager.getDataDir() + "/settings.bin";
                                        } else if (kotlin.text.StringsKt.endsWith(entry.getName(), ".customs", false)) {
                                            destFile = manager.getDataDir() + "/customs.bin";
                                        } else if (kotlin.text.StringsKt.endsWith(entry.getName(), ".userinfo", false)) {
                                            // The user info is read directly from the current
                                            // entry, and the next `getNextEntry` call skips
                                            // whatever is left unread.
                                            manager.applyUserInfoUpdate(zipStream);
                                            continue;
                                        } else {
                                            logger.w("Unexpected file in archive: %s", entry.getName());
                                            continue;
                                        }

                                        logger.i("Writing compressed zip entry to file %s", destFile);
                                    } else {
                                        logger.w("Invalid zip entry containing slash: %s", entry.getName());
                                        continue;
                                    }

                                    // A `ZipException` while copying one entry is logged and the
                                    // loop moves on. `closeEntry` is always attempted, and other
                                    // `IOException`s leave the loop.
                                    try {
                                        FileOutputStream entryOut = new FileOutputStream(destFile);
                                        try {
                                            app.device.FileUtils2.copyStream(zipStream, entryOut, bufferSize);
                                        } catch (Throwable error) {
                                            try {
                                                throw error;
                                            } finally {
                                                androidx.activity.LibraryHelpers.closeFinally(entryOut, error);
                                            }
                                        }
                                        androidx.activity.LibraryHelpers.closeFinally(entryOut, null);
                                    } catch (ZipException e) {
                                        timber.log.Timber.e(e);
                                    } finally {
                                        try {
                                            zipStream.closeEntry();
                                        } catch (IOException e) {
                                            timber.log.Timber.e(e);
                                        }
                                    }

                                    // This line is reached even when the copy above failed with a
                                    // `ZipException`.
                                    timber.log.Timber.i("Wrote zip entry to file %s", destFile);
                                }
                            } catch (ZipException e) {
                                timber.log.Timber.e(e);
                                throw e;
                            } finally {
                                // The zip stream is closed on every path, including the rethrow.
                                zipStream.close();
                            }

                            timber.log.Timber.d("Done writing response to file");
                            // The buffered response stream is closed before success is recorded,
                            // so a failure while closing still reports an error.
                            androidx.activity.LibraryHelpers.closeFinally(stream, null);
                            written = true;
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                androidx.activity.LibraryHelpers.closeFinally(stream, error);
                            }
                        }
                    } catch (IOException e) {
                        // Only `IOException`s are converted here; other `Throwable`s propagate out
                        // of `apply`.
                        timber.log.Timber.e(e);
                    }

                    if (written) {
                        // The download time is stored only after a full, successful extraction.
                        service.prefs.edit().putLong("PREFS_LAST_SETTINGS_DOWNLOAD", service.clock.now()).apply();
                        return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                    } else {
                        RepositoryException exception = new RepositoryException(api.error.ErrorType.UNKNOWN_ERROR);
                        timber.log.Timber.e(exception);
                        return io.reactivex.rxjava3.core.Completable.error(exception);
                    }
                }
            }
            case 4: {
                CoreDataService service = this.owner;
                retrofit2.Response response = (retrofit2.Response) input;
                Objects.requireNonNull(service);
                if (response.isSuccessful() && response.body() != null) {
                    app.ixvino.DynamicUpdateManager manager = service.authStore;
                    okhttp3.ResponseBody body = (okhttp3.ResponseBody) response.body();
                    Objects.requireNonNull(manager);
                    // Same as kind 1 but for the whitelist file, under a separate lock.
                    return io.reactivex.rxjava3.core.Single.just(manager.writeUpdateFile(body, "whitelist.zip", manager.whitelistLock));
                } else {
                    RepositoryException exception = new RepositoryException(api.error.ErrorType.UNKNOWN_ERROR);
                    timber.log.Timber.e(exception);
                    return io.reactivex.rxjava3.core.Single.error(exception);
                }
            }
            default: {
                CoreDataService service = this.owner;
                retrofit2.Response response = (retrofit2.Response) input;
                Objects.requireNonNull(service);
                // Success needs both a successful status and a non-null body; the two failure
                // branches produce the same error.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Records the time of the last successful ping from the owner's clock.
                        service.prefs.edit().putLong("PREFS_LAST_SUCCESSFUL_PING_TIMESTAMP", service.clock.now()).apply();
                        return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                    } else {
                        RepositoryException exception = new RepositoryException(api.error.ErrorType.UNKNOWN_ERROR);
                        timber.log.Timber.e(exception);
                        return io.reactivex.rxjava3.core.Completable.error(exception);
                    }
                } else {
                    RepositoryException exception = new RepositoryException(api.error.ErrorType.UNKNOWN_ERROR);
                    timber.log.Timber.e(exception);
                    return io.reactivex.rxjava3.core.Completable.error(exception);
                }
            }
        }
    }
}
