/*
 * Drives a phone-number entry widget made of a number field, a region field, a calling-code label,
 * a flag and an optional icon. bind() attaches the views and fills them from the default region.
 * setRegion resolves a region code to a Country, and setCountry updates the views and swaps the
 * as-you-type formatter. When a preset region exists, the region picker is hidden and numbers from
 * other regions are shown in international form. parseNumber and the display methods convert
 * between the field text and a libphonenumber PhoneNumber.
 */
package app.common2;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.device.TelephonyUtils;
import app.profile.settings.ClickHandler;
import app.ui.binding2.PhoneNumberBinding;

import com.google.i18n.phonenumbers.NumberParseException;
import com.dallenia.safepath.family.core.data.model.Country;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import java.util.Locale;
import java.util.Objects;
import java.util.logging.Level;

public final class PhoneNumberInput {

    public final Context context;
    /**
     * True when appSettings.getUserAgent() is non-empty. That value then becomes defaultRegion and
     * the region picker is hidden.
     */
    public final boolean hasPresetCountry;
    /**
     * Region code used when nothing else is given: the preset value, otherwise the one from
     * TelephonyUtils.
     */
    public final String defaultRegion;
    public View container;
    public EditText numberField;
    /** The same field as numberField, under the name the login screen reads; set together with it in bind. */
    public EditText phoneNumberEditText;
    public TextView codeView;
    public EditText regionField;
    public ImageView flagView;
    public Integer iconRes;
    public ImageView iconView;
    /**
     * The single formatter attached to numberField. setCountry removes it before adding a
     * replacement.
     */
    public PhoneNumberFormattingTextWatcher formatWatcher;

    public PhoneNumberInput(Context context, AppSettings appSettings, Integer iconRes) {
        this.context = context;
        this.hasPresetCountry = !TextUtils.isEmpty(appSettings.getUserAgent());
        if (hasPresetCountry) {
            this.defaultRegion = appSettings.getUserAgent();
        } else {
            this.defaultRegion = TelephonyUtils.getCountryCode(context);
        }
        this.iconRes = iconRes;
    }

    /**
     * Does nothing until bind() has set numberField.
     */
    public final void addWatcher(TextWatcher textWatcher) {
        if (this.numberField != null) {
            this.numberField.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Parses the entered number without a region when a preset country is used,
     * otherwise with the entered region; if that fails, parses it again with the
     * default region.
     */
    public final com.google.i18n.phonenumbers.Phonenumber.PhoneNumber parseNumber() throws NumberParseException {
        com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phoneNumber;
        com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        try {
            if (hasPresetCountry) {
                // With a null region, libphonenumber accepts only numbers written with a leading
                // plus sign; any other number throws and falls through to the default-region
                // parse. Example: preset DE and the text 030 1234567 fail here and are then read
                // as a German number.
                phoneNumber = phoneUtil.parse(getNumberText(), null);
            } else {
                phoneNumber = phoneUtil.parse(getNumberText(), getRegionText());
            }
        } catch (NumberParseException e) {
            // If this parse also fails, the exception reaches the caller.
            phoneNumber = phoneUtil.parse(getNumberText(), defaultRegion);
        }
        return phoneNumber;
    }

    /** Same as {@link #parseNumber()}. */
    public final com.google.i18n.phonenumbers.Phonenumber.PhoneNumber getPhoneNumber() throws NumberParseException {
        return parseNumber();
    }

    /** The number field's text as typed (same as {@link #getNumberText()}); empty means no number. */
    public final String getRawInput() {
        return getNumberText();
    }

    /** Same as {@link #getNumberText()}. */
    public final String getPhoneNumberText() {
        return getNumberText();
    }

    /** Same as {@link #displayNumber}. */
    public final void setPhoneNumber(com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phoneNumber) {
        displayNumber(phoneNumber);
    }

    /**
     * Returns null before bind(), so callers must handle that case.
     */
    public final String getNumberText() {
        return this.numberField == null ? null
                : com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf(this.numberField);
    }

    public final String getRegionText() {
        // Upper-cased with the default locale, so typed us becomes US, matching libphonenumber's
        // region codes.
        return this.regionField == null ? null
                : com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf(this.regionField).toUpperCase(Locale.getDefault());
    }

    /**
     * Ignored unless the country has both an ISO code and a calling code.
     */
    public final void setCountry(Country country) {
        if (country != null && country.getISO() != null && country.getCode() != null) {
            if (this.regionField != null) {
                // The ISO text must be set before the new formatter is built, because
                // getRegionText reads it back.
                this.regionField.setText(country.getISO());
                if (this.formatWatcher != null) {
                    if (this.numberField != null) {
                        // Removing the old formatter first keeps two formatters for different
                        // regions from rewriting the same text.
                        this.numberField.removeTextChangedListener(this.formatWatcher);
                    }
                }
                this.formatWatcher = new PhoneNumberFormattingTextWatcher(getRegionText());
                addWatcher(this.formatWatcher);
            }
            if (this.codeView != null) {
                this.codeView.setText(country.getCode());
            }
            if (this.flagView != null) {
                this.flagView.setImageDrawable(country.getDrawable(this.context));
            }
        }
    }

    /**
     * Shows the national significant digits, or the international form when a preset region exists
     * and the number belongs to another region. Example: with preset US, a UK number shows +44
     * followed by its grouped digits. A null number clears the field and resets to the default
     * region.
     */
    public final void displayNumber(com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phoneNumber) {
        String region;
        String internationalForm;
        String inputForm;
        com.google.i18n.phonenumbers.PhoneNumberUtil numberUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        if (phoneNumber != null) {
            region = numberUtil.getRegionCodeForCountryCode(phoneNumber.getCountryCode());
            internationalForm = numberUtil.format(phoneNumber, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            inputForm = numberUtil.getNationalSignificantNumber(phoneNumber);
            if (this.hasPresetCountry && !Objects.equals(region, this.defaultRegion)) {
                inputForm = internationalForm;
            }
            setNumberText(inputForm);
        } else {
            region = this.defaultRegion;
            setNumberText("");
        }
        setRegion(region);
    }

    /**
     * Like displayNumber, but shows the grouped NATIONAL format; localFormat holds the
     * international form and globalFormat the national one. For a null number it clears the text
     * without touching the region.
     */
    public final void displayNumberForEdit(com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phoneNumber) {
        String regionCode;
        String localFormat;
        String globalFormat;
        com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        if (phoneNumber != null) {
            regionCode = phoneNumberUtil.getRegionCodeForCountryCode(phoneNumber.getCountryCode());
            localFormat = phoneNumberUtil.format(phoneNumber, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            globalFormat = phoneNumberUtil.format(phoneNumber, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            if (this.hasPresetCountry && !Objects.equals(regionCode, this.defaultRegion)) {
                globalFormat = localFormat;
            }
            setNumberText(globalFormat);
            if (!this.hasPresetCountry || Objects.equals(regionCode, this.defaultRegion)) {
                // The caret moves to the end only when the national form is shown. numberField
                // must already be bound here, because it is not null-checked.
                this.numberField.setSelection(this.numberField.length());
            }
            setRegion(regionCode);
        } else {
            setNumberText("");
        }
    }

    /**
     * Must run before the display and parse methods, which read the views stored here.
     */
    public final void bind(View view, final PhoneNumberBinding phoneNumberBinding) {
        this.container = view;
        this.numberField = (EditText) phoneNumberBinding.phoneNumberEdit;
        this.phoneNumberEditText = this.numberField;
        this.codeView = (TextView) phoneNumberBinding.countryCodeNumberView;
        this.regionField = (EditText) phoneNumberBinding.countryCodeRegionView;
        this.flagView = (ImageView) phoneNumberBinding.flagImage;
        this.iconView = (ImageView) phoneNumberBinding.phoneIconView;
        if (TelephonyUtils.hasTelephony(this.context)) {
            // Both branches make the container visible, since 0 is View.VISIBLE.
            setContainerVisibility(0);
        } else {
            setContainerVisibility(0);
        }
        // Fills the region, calling code and flag from defaultRegion and attaches the first
        // formatter.
        setRegion(this.defaultRegion);
        if (this.hasPresetCountry) {
            if (this.codeView != null) {
                this.codeView.setVisibility(View.GONE);
            }
            if (this.flagView != null) {
                this.flagView.setVisibility(View.GONE);
            }
        } else {
            // One ClickHandler instance is shared by the code label, region field and flag, so a
            // tap on any of them has the same effect.
            ClickHandler clickHandler = new ClickHandler(this, 23);
            if (this.codeView != null) {
                this.codeView.setOnClickListener(clickHandler);
            }
            if (this.regionField != null) {
                this.regionField.setOnClickListener(clickHandler);
            }
            if (this.flagView != null) {
                this.flagView.setOnClickListener(clickHandler);
            }
            if (this.codeView != null) {
                this.codeView.setVisibility(View.VISIBLE);
            }
            if (this.flagView != null) {
                this.flagView.setVisibility(View.VISIBLE);
            }
        }
        // iconView must be bound whenever iconRes is set, because it is used here without a null
        // check.
        if (this.iconRes != null) {
            Object contextCompatState = androidx.core.content.ContextCompat.class;
            this.iconView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, this.iconRes.intValue()));
            this.iconView.setVisibility(View.VISIBLE);
        }
    }

    public final void bindRoot(PhoneNumberBinding phoneNumberBinding) {
        // Uses the binding's containerGroup as the container whose visibility
        // setContainerVisibility controls.
        bind((RelativeLayout) phoneNumberBinding.containerGroup, phoneNumberBinding);
    }

    public final void setNumberText(String str) {
        // A null string is ignored rather than clearing the field.
        if (str != null && this.numberField != null) {
            this.numberField.setText(str);
        }
    }

    public final void setContainerVisibility(int i) {
        if (this.container != null) {
            this.container.setVisibility(i);
        }
    }

    /**
     * Requires all four views to be bound. The views stop accepting focus or taps, and when z is
     * true they are also dimmed to half opacity.
     */
    public final void disableInput(boolean z) {
        this.codeView.setClickable(false);
        this.flagView.setClickable(false);
        this.regionField.setFocusable(false);
        this.regionField.setClickable(false);
        this.numberField.setFocusable(false);
        if (z) {
            this.codeView.setAlpha(0.5f);
            this.flagView.setAlpha(0.5f);
            this.regionField.setAlpha(0.5f);
            this.numberField.setAlpha(0.5f);
        }
    }

    public final void setRegion(String str) {
        // str must be non-null, because the Locale constructor throws on null. A region
        // libphonenumber does not support is logged and gets calling code 0; for example, US gives
        // 1 while an unknown code like XX gives 0.
        String displayName = new Locale("", str).getDisplayCountry();
        int countryCallingCode = 0;
        com.google.i18n.phonenumbers.PhoneNumberUtil instance = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        if (!instance.getSupportedRegions().contains(str)) {
            java.util.logging.Logger.getLogger(com.google.i18n.phonenumbers.PhoneNumberUtil.class.getName()).log(Level.WARNING, "Invalid or missing region code (" + (str == null ? "null" : str) + ") provided.");
        } else {
            countryCallingCode = instance.getCountryCodeForRegion(str);
        }
        setCountry(new Country(displayName, str, countryCallingCode));
    }
}
