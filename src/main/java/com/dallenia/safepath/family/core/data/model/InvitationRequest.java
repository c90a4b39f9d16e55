/*
 * Describes whom to invite: a name, an id, a parsed phone number and an email. Name, phone and
 * email have private setters, so outside code fills them through the nested Builder, which edits
 * one instance in place and returns it from build. Identity rests on udid alone, so equals and
 * hashCode ignore the contact details.
 */
package com.dallenia.safepath.family.core.data.model;

import android.content.Context;
import android.text.TextUtils;

import app.device.TelephonyUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.Objects;

import timber.log.Timber;

public class InvitationRequest {
    private String name;
    private String udid;
    /**
     * Kept as a parsed libphonenumber object rather than raw text, so country code and national
     * number are already separated.
     */
    private PhoneNumber phoneNumber;
    private String email;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof InvitationRequest)) {
            return false;
        } else {
            InvitationRequest other = (InvitationRequest) o;
            // TextUtils.equals treats two nulls as equal, so requests with no udid all compare
            // equal, and all of them hash to 0 below.
            return TextUtils.equals(this.udid, other.udid);
        }
    }

    @Override
    public String toString() {
        return "InvitationRequest{" +
                "name='" + name + '\'' +
                ", udid='" + udid + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", email='" + email + '\'';
    }

    private void setEmail(String email) {
        this.email = email;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(udid);
    }

    public static class Builder {

        /**
         * A single instance is shared across calls; build returns this same object each time, so
         * builder calls made after build still change it.
         */
        private final InvitationRequest invitationRequest;
        /**
         * Used only in with, to look up the device's country code when the number alone gives no
         * region.
         */
        private final Context context;

        public Builder(Context context) {
            this.context = context;
            invitationRequest = new InvitationRequest();
        }

        public InvitationRequest build() {
            return invitationRequest;
        }

        public Builder name(String name) {
            invitationRequest.setName(name);
            return this;
        }

        public Builder udid(String udid) {
            invitationRequest.setUdid(udid);
            return this;
        }

        public Builder phoneNumber(PhoneNumber phoneNumber) {
            invitationRequest.setPhoneNumber(phoneNumber);
            return this;
        }

        public Builder email(String email) {
            invitationRequest.setEmail(email);
            return this;
        }

        /**
         * Copies display name, selected number and selected email from the contact. Name and email
         * overwrite earlier values even when null; the phone number is set only when parsing
         * succeeds, otherwise any number set before stays.
         */
        public Builder with(UIContact contact) {
            invitationRequest.setName(contact.getDisplayName());
            String selectedNumber = contact.getSelectedNumber();
            if (selectedNumber != null) {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                PhoneNumber phoneNumber = null;
                try {
                    // With a null region, libphonenumber accepts only numbers in international
                    // form, starting with a plus and a country code; a local number throws here.
                    phoneNumber = phoneUtil.parse(selectedNumber, null);
                } catch (NumberParseException e) {
                    // retry with the device's region when no region can be taken from the number itself
                    try {
                        phoneNumber = phoneUtil.parse(selectedNumber, TelephonyUtils.getCountryCode(context));
                    } catch (NumberParseException e2) {
                        // If the second parse also fails, the error is only logged at debug level
                        // and phoneNumber stays null.
                        Timber.d(e2);
                    }
                }
                if (phoneNumber != null) {
                    invitationRequest.setPhoneNumber(phoneNumber);
                }
            }
            invitationRequest.setEmail(contact.getSelectedEmail());
            return this;
        }
    }
}
