package androidx.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * The app's own grab-bag of small static helpers (moved into this package by the minifier, not
 * AndroidX): Kotlin standard-library one-liners, RxJava's fatal-error check and AppCompat's
 * drawable lookup that R8 merged into one class.
 */
public final class LibraryHelpers {

    private LibraryHelpers() {
    }

    /** Kotlin's ResultKt.createFailure: wraps the error as a failed kotlin.Result value. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Kotlin's ResultKt.throwOnFailure: rethrows the error held by a failed kotlin.Result value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** RxJava's Exceptions.throwIfFatal: rethrows VirtualMachineError, ThreadDeath and LinkageError. */
    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /** Kotlin's CloseableKt.closeFinally: closes, keeping the first error as the one thrown. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    /** AppCompatResources.getDrawable. */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** listOf(element): an immutable one-element list. */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /** listOf(vararg elements): an empty list for no elements, else a fixed-size list view. */
    @SafeVarargs
    public static <T> List<T> listOfElements(T... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.<T>emptyList();
    }

    /** MapsKt.mapCapacity: a HashMap capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** CharsKt.isWhitespace. */
    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** CollectionsKt.getLastIndex: the index of the last element, -1 when empty. */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
