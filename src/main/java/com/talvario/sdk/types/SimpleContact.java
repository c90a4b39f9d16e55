/*
 * Deprecated contact value whose identity, for equals and hashCode, is only its first email
 * address.
 */
package com.talvario.sdk.types;

import java.util.List;

/**
 * A simplified contact model: a display name with a list of email addresses and phone numbers.
 */
@Deprecated
public class SimpleContact {

	public final String displayName;
    public final String lookupKey;
	public final List<String> emails;
	public final List<PhoneNumber> phones;

	/**
	 * Never null: both constructors store an empty string when no city is given.
	 */
	public final String homeCity;

	public SimpleContact(String displayName, String lookupKey, List<String> emails, List<PhoneNumber> phones) {
		this.displayName = displayName;
        this.lookupKey = lookupKey;
		this.emails = emails;
		this.phones = phones;
		this.homeCity = "";
	}

	public SimpleContact(String displayName, String lookupKey, List<String> emails, List<PhoneNumber> phones, String homeCity) {
		this.displayName = displayName;
        this.lookupKey = lookupKey;
		this.emails = emails;
		this.phones = phones;
		this.homeCity = (homeCity == null ? "" : homeCity);
	}


	/**
	 * Compares only the first email of each contact. Any non-null argument is cast without a type
	 * check. An empty email list on this side throws IndexOutOfBoundsException, while an empty
	 * list on the other side returns false.
	 */
	@Override
	public boolean equals(Object o) {
        if (o == null) return false;
		SimpleContact other = (SimpleContact) o;
        if (other.emails.size() < 1) return false;
        String otherEmail = other.emails.get(0);
        return otherEmail.equals(emails.get(0));
	}

	@Override
	public int hashCode() {
		// Hashes the same first email that equals compares, which keeps the two consistent; an
		// empty email list throws.
		return emails.get(0).hashCode();
	}

	@Override
	public String toString() {
        // Joins every email and then every phone number, each after a space, e.g. name N, emails
        // [e1], phones [p1] and key K give "[N: e1 p1 : K]".
        String details = "";
        if (emails != null && emails.size() != 0) {
            for (String email : emails) {
                details = details + " " + email;
            }
        }

        if (phones != null && phones.size() != 0) {
            for (PhoneNumber phoneNum : phones) {
                details = details + " " + phoneNum.number;
            }
        }

		return "[" + displayName + ":" + details + " : " + lookupKey + "]";
	}

}
