package com.talvario.sdk.types;

/** One phone number of a contact, with the contact book's label for it (e.g. "mobile"). */
public class PhoneNumber {
    public final String number;
    public final String label;

    public PhoneNumber(String number, String label) {
        this.number = number;
        this.label = label;
    }

    @Override
    public String toString() {
        return label == null ? number : label + ": " + number;
    }
}
