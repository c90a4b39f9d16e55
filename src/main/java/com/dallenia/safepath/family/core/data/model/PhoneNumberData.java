package com.dallenia.safepath.family.core.data.model;

import com.google.i18n.phonenumbers.Phonenumber;

/** Device data that carries the device's phone number. */
public interface PhoneNumberData {
    Phonenumber.PhoneNumber getPhoneNumber();
}
