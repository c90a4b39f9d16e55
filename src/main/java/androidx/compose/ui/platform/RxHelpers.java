package androidx.compose.ui.platform;

import app.device.SchedulerProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * The app's own Rx helpers (not Compose): run a source on the io scheduler and deliver on the
 * main thread, or wait for a Completable; the minifier also merged in a stream copy and the
 * avatar name's emoji check.
 */
public final class RxHelpers {

    private RxHelpers() {
    }

    public static <T> Single<T> e(Single<T> single, SchedulerProvider schedulerProvider) {
        return single.subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
    }

    public static Completable b(Completable completable, SchedulerProvider schedulerProvider) {
        return completable.subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
    }

    public static <T> Maybe<T> c(Maybe<T> maybe, SchedulerProvider schedulerProvider) {
        return maybe.subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
    }

    public static <T> Observable<T> d(Observable<T> observable, SchedulerProvider schedulerProvider) {
        return observable.subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
    }

    /**
     * Subscribes and blocks until the Completable ends. Returns its error, or null when it
     * completed.
     */
    public static Throwable g(Completable completable) {
        return completable.materialize().blockingGet().getError();
    }

    /**
     * Copies everything left in the input to the output (the streams stay open). Returns the
     * number of bytes copied.
     */
    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long copied = 0;
        int read;
        while ((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
            copied += read;
        }
        return copied;
    }

    /**
     * True when the name begins with an emoji (a symbol character such as U+1F600, or a
     * pictograph outside the basic plane), so the avatar badge shows that emoji rather than a
     * letter.
     */
    public static boolean startsWithEmoji(String name) {
        return leadingEmoji(name) != null;
    }

    /**
     * The emoji the name begins with, as one whole user-perceived character (with its modifiers
     * and joined parts), or null when the name does not begin with an emoji.
     */
    public static String leadingEmoji(String name) {
        if (name == null) {
            return null;
        }
        String trimmed = name.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        int first = trimmed.codePointAt(0);
        int type = Character.getType(first);
        boolean emoji = type == Character.OTHER_SYMBOL || type == Character.SURROGATE
                || (Character.isSupplementaryCodePoint(first) && !Character.isLetterOrDigit(first));
        if (!emoji) {
            return null;
        }
        java.text.BreakIterator characters = java.text.BreakIterator.getCharacterInstance();
        characters.setText(trimmed);
        int end = characters.next();
        return trimmed.substring(0, end == java.text.BreakIterator.DONE ? trimmed.length() : end);
    }
}
