/*
 * URL span drawn without an underline that can also be rebuilt from a Parcel through CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.URLSpan;

public final class NoUnderlineUrlSpan extends URLSpan {
    /**
     * Recreates spans from a Parcel through the Parcel constructor, and sizes typed arrays for
     * batch unparcelling.
     */
    public static final Parcelable.Creator<NoUnderlineUrlSpan> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public NoUnderlineUrlSpan createFromParcel(Parcel parcel) {
            return new NoUnderlineUrlSpan(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public NoUnderlineUrlSpan[] newArray(int size) {
            return new NoUnderlineUrlSpan[size];
        }
    };

    public NoUnderlineUrlSpan(String url) {
        super(url);
    }

    public NoUnderlineUrlSpan(Parcel parcel) {
        super(parcel);
    }

    @Override // android.text.style.URLSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // The parent applies the link color and turns on the underline, so the underline has to be
        // cleared after this call.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }

    @Override // android.text.style.URLSpan
    public int describeContents() {
        // Zero declares that the parcelled form holds no file descriptors.
        return 0;
    }

    @Override // android.text.style.URLSpan
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
