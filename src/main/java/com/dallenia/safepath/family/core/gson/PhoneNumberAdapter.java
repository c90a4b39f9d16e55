/*
 * Converts a libphonenumber PhoneNumber to its E.164 string and parses such strings back. When
 * parsing fails, it logs the error and returns null instead of throwing.
 */
package com.dallenia.safepath.family.core.gson;

import android.content.Context;

import app.device.TelephonyUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import java.lang.reflect.Type;

import timber.log.Timber;

import dagger.Lazy;

public class PhoneNumberAdapter implements JsonSerializer, JsonDeserializer {
    public final Context context;
    /**
     * Held as a Lazy, so AppSettings is resolved only when deserialize first runs, not when this
     * adapter is built.
     */
    public Lazy<AppSettings> sessionProvider;
    public PhoneNumberUtil phoneUtil;

    public PhoneNumberAdapter(Lazy<AppSettings> sessionProvider, Context context) {
        this.sessionProvider = sessionProvider;
        this.context = context;
        this.phoneUtil = PhoneNumberUtil.getInstance();
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        Phonenumber.PhoneNumber phoneNumber;
        try {
            PhoneNumberUtil phoneNumberUtil = this.phoneUtil;
            String asString = jsonElement.getAsString();
            // The region used for numbers without a leading "+" is the settings' getUserAgent() when
            // that is non-null. Otherwise it is the device country code. A number that starts with
            // "+" carries its own country code.
            String userAgent = this.sessionProvider.get().getUserAgent() != null ? this.sessionProvider.get().getUserAgent() : TelephonyUtils.getCountryCode(this.context);
            phoneNumber = phoneNumberUtil.parse(asString, userAgent);
        } catch (JsonParseException | NumberParseException e) {
            Timber.e(e);
            phoneNumber = null;
        }
        return phoneNumber;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        Phonenumber.PhoneNumber phoneNumber = (Phonenumber.PhoneNumber) obj;
        PhoneNumberUtil phoneNumberUtil = this.phoneUtil;
        PhoneNumberUtil.PhoneNumberFormat phoneNumberFormat = PhoneNumberUtil.PhoneNumberFormat.E164;
        // E.164 output is "+" followed by the country code and national number, with no spaces.
        // Because it starts with "+", reading it back does not depend on the region lookup above.
        return new JsonPrimitive(phoneNumberUtil.format(phoneNumber, phoneNumberFormat));
    }
}
