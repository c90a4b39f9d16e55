/*
 * Deprecated wrapper around a list of SimpleContact that adds, reads and counts entries, and
 * prints each one with its position.
 */
package com.talvario.sdk.types;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SimpleContacts {

    /**
     * Created empty in the constructor and never reassigned, so it is never null.
     */
    public final List<SimpleContact> contactList;

    public SimpleContacts() {
        contactList = new ArrayList<>();
    }

    @Override
    public String toString() {
        // Numbers entries from zero, e.g. two contacts print as "Contacts=[[0:...][1:...]]".
        StringBuilder result = new StringBuilder();
        int i = 0;
        if (contactList != null) {
            for (SimpleContact contact : contactList) {
                result.append("[" + i + ":");
                result.append(contact.toString());
                result.append("]");
                i++;
            }
        }

        return "Contacts=[" + result.toString() + "]";
    }

    public void add(SimpleContact contact) {
        contactList.add(contact);
    }

    /**
     * Appends in the given order; a null list throws NullPointerException.
     */
    public void addAll(List<SimpleContact> contacts) {
        contactList.addAll(contacts);
    }

    public SimpleContact get(int index) {
        return contactList.get(index);
    }

    public int size() {
        return contactList.size();
    }

}
