/*
 * Describes one legal document by subject, description, link, type and whether acceptance is
 * required, and can be passed between Android components as a Parcelable. The Parcel constructor
 * must read the five fields in exactly the order writeToParcel writes them, and the type travels
 * as its enum ordinal.
 */
package com.dallenia.safepath.family.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class LegalDocument implements Parcelable {
    private String description;
    private String subject;
    private String url;
    private LegalDocumentType type;
    private boolean acceptanceRequired;

    public LegalDocument() {
    }

    public String getDescription() {
        return description;
    }

    public LegalDocumentType getType() {
        return type;
    }

    public String getUrl() {
        // Trims surrounding whitespace on read while the stored value stays as set; equals and
        // hashCode use the stored value, so " a " and "a" give the same getUrl but unequal
        // documents.
        return url != null ? url.trim() : null;
    }

    public boolean isAcceptanceRequired() {
        return acceptanceRequired;
    }

    public void setType(LegalDocumentType type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /*
      *********************************************************************
      Parcelable boilerplate
      *********************************************************************
     */

    private LegalDocument(Parcel in) {
        subject = in.readString();
        description = in.readString();
        url = in.readString();
        // The ordinal written by writeToParcel indexes back into values(), so both sides need the
        // same LegalDocumentType constant order; a different order yields a different type.
        type = LegalDocumentType.values()[(in.readInt())];
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        acceptanceRequired = in.readByte() != 0;
    }

    public static final Creator<LegalDocument> CREATOR = new Creator<LegalDocument>() {
        public LegalDocument createFromParcel(Parcel source) {
            return new LegalDocument(source);
        }

        public LegalDocument[] newArray(int size) {
            return new LegalDocument[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(subject);
        parcel.writeString(description);
        parcel.writeString(url);
        // type must be set before writing, since ordinal is called on it directly and a null type
        // throws NullPointerException.
        parcel.writeInt(type.ordinal());
        parcel.writeByte((byte) (acceptanceRequired ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final LegalDocument that = (LegalDocument) o;
        return Objects.equals(subject, that.subject)
                && Objects.equals(description, that.description)
                && Objects.equals(url, that.url)
                && Objects.equals(type, that.type)
                && Objects.equals(acceptanceRequired, that.acceptanceRequired);
    }

    @Override
    public int hashCode() {
        return Objects.hash(subject, description, url, type, acceptanceRequired);
    }

    @Override
    public String toString() {
        return "LegalDocument{" +
                ", subject='" + subject + '\'' +
                ", description='" + description + '\'' +
                ", url='" + url + '\'' +
                ", type=" + type + '\'' +
                ", acceptanceRequired=" + acceptanceRequired +
                '}';
    }
}
