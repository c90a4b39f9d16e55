/*
 * Masks text shown in a view, as a password field does, while briefly showing a single character
 * just typed. getTransformation tags the text with a weak reference to its view and returns a
 * MaskedCharSequence. That wrapper reads the live source and replaces each character with the mask
 * char unless the character lies inside a live SpanRemovalHandler span. As a TextWatcher,
 * onTextChanged puts such a span over a lone inserted character, and the span removes itself 1.5
 * seconds later; losing focus or any new insertion clears all reveals sooner. Spans count only
 * when the source is Spanned, so plain text is always fully masked.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.GetChars;
import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.text.style.UpdateLayout;
import android.view.View;

import java.lang.ref.WeakReference;

public final class MaskingTransformation implements TransformationMethod, TextWatcher {
    /**
     * Character drawn in place of each hidden one.
     */
    public final char maskChar;

    /**
     * Read-only view over the source that works out each character on demand, so edits to the
     * source and added or removed reveal spans show up without rebuilding it; its length always
     * equals the source length.
     */
    public static final class MaskedCharSequence implements CharSequence, GetChars {
        public final char mask;
        /**
         * Range marker looked up in the source, where characters inside its span stay visible;
         * while it is not attached, both lookups return -1 and the range covers no index.
         */
        public final NoCopySpan.Concrete spanMarker = new NoCopySpan.Concrete();
        public final CharSequence source;

        public MaskedCharSequence(CharSequence source, char mask) {
            this.source = source;
            this.mask = mask;
        }

        @Override // android.text.GetChars
        public final void getChars(int start, int end, char[] dest, int destOffset) {
            int revealed;
            TextUtils.getChars(this.source, start, end, dest, destOffset);
            CharSequence charSequence = this.source;
            int spanStart = -1;
            int spanEnd = -1;
            int length = 0;
            int[] handlerStarts = null;
            int[] handlerEnds = null;
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                spanStart = spanned.getSpanStart(this.spanMarker);
                spanEnd = spanned.getSpanEnd(this.spanMarker);
                // Span bounds are gathered once, up front, so the per-character loop below does
                // not query the source again.
                SpanRemovalHandler[] handlers = (SpanRemovalHandler[]) spanned.getSpans(0, spanned.length(), SpanRemovalHandler.class);
                length = handlers.length;
                handlerStarts = new int[length];
                handlerEnds = new int[length];
                for (int i = 0; i < length; i++) {
                    // A reveal span counts only while its owning transformation is itself attached
                    // as a span on the text; otherwise its slots stay 0..0, an empty range that
                    // matches no index.
                    if (spanned.getSpanStart(handlers[i].owner) >= 0) {
                        handlerStarts[i] = spanned.getSpanStart(handlers[i]);
                        handlerEnds[i] = spanned.getSpanEnd(handlers[i]);
                    }
                }
            }
            int markerEnd = spanEnd;
            for (int index = start; index < end; index++) {
                if (index < spanStart || index >= markerEnd) {
                    int j = 0;
                    while (true) {
                        if (j >= length) {
                            revealed = 0;
                            break;
                        } else if (index >= handlerStarts[j] && index < handlerEnds[j]) {
                            revealed = 1;
                            break;
                        } else {
                            j++;
                        }
                    }
                    if (revealed == 0) {
                        // The destination index is shifted by start, so dest[destOffset] holds the
                        // character for source index start.
                        dest[(index - start) + destOffset] = this.mask;
                    }
                }
            }
        }

        @Override // java.lang.CharSequence
        public final int length() {
            return this.source.length();
        }

        @Override // java.lang.CharSequence
        public final CharSequence subSequence(int start, int end) {
            // Builds a plain String from the masked chars, so callers see the same masking as
            // getChars and no spans from the source are carried over.
            char[] chars = new char[end - start];
            getChars(start, end, chars, 0);
            return new String(chars);
        }

        /**
         * Returns the masked text, never the raw source.
         */
        public final String toString() {
            return subSequence(0, length()).toString();
        }

        @Override // java.lang.CharSequence
        public final char charAt(int index) {
            CharSequence charSequence = this.source;
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                int spanStart = spanned.getSpanStart(this.spanMarker);
                int spanEnd = spanned.getSpanEnd(this.spanMarker);
                if (index >= spanStart && index < spanEnd) {
                    return this.source.charAt(index);
                }
                for (SpanRemovalHandler spanRemovalHandler : (SpanRemovalHandler[]) spanned.getSpans(0, spanned.length(), SpanRemovalHandler.class)) {
                    if (spanned.getSpanStart(spanRemovalHandler.owner) >= 0) {
                        int spanStart2 = spanned.getSpanStart(spanRemovalHandler);
                        int spanEnd2 = spanned.getSpanEnd(spanRemovalHandler);
                        if (index >= spanStart2 && index < spanEnd2) {
                            return this.source.charAt(index);
                        }
                    }
                }
            }
            return this.mask;
        }
    }

    // Keeps the character it spans visible until it removes itself 1.5 seconds later.
    public static final class SpanRemovalHandler extends Handler implements UpdateLayout, Runnable {
        /**
         * The transformation this reveal belongs to; readers ignore the span while this owner is
         * not attached to the text.
         */
        public final MaskingTransformation owner;
        public final Spannable spannable;

        public SpanRemovalHandler(Spannable spannable, MaskingTransformation maskingTransformation) {
            this.spannable = spannable;
            this.owner = maskingTransformation;
            // The callback is posted on the Looper of the constructing thread, so the handler must
            // be created on a thread that has a Looper.
            postAtTime(this, SystemClock.uptimeMillis() + 1500);
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Removing the span masks the character again, and because the span implements
            // UpdateLayout its removal makes the text lay out again. If removeViewSpans already
            // took the span off, there is nothing left to remove.
            this.spannable.removeSpan(this);
        }
    }

    /**
     * Ties the text to the view it is shown in without keeping that view alive; as a NoCopySpan it
     * is not carried into copies of the text.
     */
    public static final class ViewRefSpan extends WeakReference<View> implements NoCopySpan {
        public ViewRefSpan(View view) {
            super(view);
        }
    }

    public MaskingTransformation(char maskChar) {
        this.maskChar = maskChar;
    }

    /**
     * Ends every pending reveal at once by dropping all SpanRemovalHandler spans, whose posted
     * callbacks later find nothing to remove; ViewRefSpans are left in place.
     */
    public static void removeViewSpans(Spannable spannable) {
        SpanRemovalHandler[] spans = (SpanRemovalHandler[]) spannable.getSpans(0, spannable.length(), SpanRemovalHandler.class);
        for (int i = 0; i < spans.length; i++) {
            spannable.removeSpan(spans[i]);
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence source, View view) {
        // Old view references are dropped and reveals cleared before a fresh, empty reference is
        // attached at offset 0, so the text points only at the latest view. The returned wrapper
        // holds the source itself, so later edits show through.
        CharSequence text = source;
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            for (ViewRefSpan viewRefSpan : (ViewRefSpan[]) spannable.getSpans(0, spannable.length(), ViewRefSpan.class)) {
                spannable.removeSpan(viewRefSpan);
            }
            removeViewSpans(spannable);
            spannable.setSpan(new ViewRefSpan(view), 0, 0, 34);
        }
        return new MaskedCharSequence(source, this.maskChar);
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence text, boolean focused, int direction, Rect previouslyFocusedRect) {
        // Losing focus hides any revealed character at once; gaining focus changes nothing.
        if (!focused && (text instanceof Spannable)) {
            removeViewSpans((Spannable) text);
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        boolean inserted;
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            View view = null;
            ViewRefSpan[] viewRefSpans = (ViewRefSpan[]) spannable.getSpans(0, text.length(), ViewRefSpan.class);
            if (viewRefSpans.length != 0) {
                for (int i = 0; view == null && i < viewRefSpans.length; i++) {
                    view = viewRefSpans[i].get();
                }
                if (view != null) {
                    if (count <= 0) {
                        inserted = false;
                    } else {
                        inserted = true;
                    }
                    if (inserted) {
                        removeViewSpans(spannable);
                        // Only a single newly typed character is briefly shown unmasked.
                        if (count == 1) {
                            spannable.setSpan(new SpanRemovalHandler(spannable, this), start, start + count, 33);
                        }
                    }
                }
            }
        }
    }
}
