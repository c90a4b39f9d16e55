/*
 * Holds one contact's identifier, display name, photo URI, lists of phone numbers and emails, and
 * a selected number and email, and carries them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the fields one by one in a single fixed order,
 * so the two must change together. The no-argument constructor starts with empty lists that
 * addNumber and addEmail append to, and getFirstNumber and getFirstEmail read the head of those
 * lists.
 */
package com.dallenia.safepath.family.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UIContact implements Parcelable {
    /**
     * Android uses this to rebuild contacts from a Parcel, and newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<UIContact> CREATOR = new Parcelable.Creator<UIContact>() {
        @Override
        public UIContact createFromParcel(Parcel source) {
            return new UIContact(source);
        }

        @Override
        public UIContact[] newArray(int size) {
            return new UIContact[size];
        }
    };
    private String contactId;
    private String displayName;
    private String photoUri;
    private List<String> numbers;
    private List<String> emails;
    private String selectedNumber;
    private String selectedEmail;

    /**
     * Both lists start empty so that the add, contains and first-item methods work before any
     * setter runs, while the string fields stay null.
     */
    public UIContact() {
        numbers = new ArrayList<>();
        emails = new ArrayList<>();
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, and each list comes back as
     * a new list built from the parcel.
     */
    public UIContact(Parcel in) {
        this.contactId = in.readString();
        this.displayName = in.readString();
        this.photoUri = in.readString();
        this.numbers = in.createStringArrayList();
        this.emails = in.createStringArrayList();
        this.selectedNumber = in.readString();
        this.selectedEmail = in.readString();
    }

    /**
     * Returns the head of the list, or null when the list is empty; for example, numbers ["555",
     * "777"] gives "555".
     */
    public String getFirstNumber() {
        if (numbers.size() > 0) {
            return numbers.get(0);
        }

        return null;
    }

    public String getFirstEmail() {
        if (emails.size() > 0) {
            return emails.get(0);
        }

        return null;
    }

    @Override
    public String toString() {
        return "UIContact{" +
                "contactId='" + contactId + '\'' +
                ", displayName='" + displayName + '\'' +
                ", photoUri='" + photoUri + '\'' +
                ", numbers=" + numbers +
                ", emails=" + emails +
                ", selectedNumber='" + selectedNumber + '\'' +
                ", selectedEmail='" + selectedEmail + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contactId);
        dest.writeString(this.displayName);
        dest.writeString(this.photoUri);
        dest.writeStringList(this.numbers);
        dest.writeStringList(this.emails);
        dest.writeString(this.selectedNumber);
        dest.writeString(this.selectedEmail);
    }

    public void addEmail(String email) {
        emails.add(email);
    }

    public void addNumber(String number) {
        numbers.add(number);
    }

    /**
     * List.contains matches with String.equals, so the match is exact and case-sensitive.
     */
    public boolean containsEmail(String email) {
        return getEmails().contains(email);
    }

    public boolean containsNumber(String number) {
        return getNumbers().contains(number);
    }

    public String getContactId() {
        return contactId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the contact's own list rather than a copy, so a caller that changes it changes this
     * contact.
     */
    public List<String> getEmails() {
        return emails;
    }

    public List<String> getNumbers() {
        return numbers;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public String getSelectedEmail() {
        return selectedEmail;
    }

    public String getSelectedNumber() {
        return selectedNumber;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public void setSelectedEmail(String selectedEmail) {
        this.selectedEmail = selectedEmail;
    }

    public void setSelectedNumber(String selectedNumber) {
        this.selectedNumber = selectedNumber;
    }
}
