/*
 * Validates user-entered email, alias and phone values and reports failures through MaterialDialog
 * popups built by the two showErrorDialog helpers. Phone checks go through a PhoneNumberInput. Its
 * number text is first tested for emptiness, then parseNumber yields a libphonenumber object that
 * isValidNumberForRegion checks against the input's region text. isValidContact, and
 * validatePhoneNumberWithOptions with showFeedback false, only return a result. The validate
 * functions may show a dialog before returning false, and a true result never shows one.
 */
package app.common2

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import timber.log.Timber
import app.resources4.StringIds
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class ValidationUtils {

    companion object {

        /**
         * A non-null email always wins: the phone is ignored and the result is just the email
         * pattern check, so an empty email returns false. With a null email, a null phone or empty
         * phone text returns false before any parsing.
         */
        @JvmStatic
        fun isValidContact(email: String?, phoneNumber: PhoneNumberInput?): Boolean {
            if (email != null) {
                return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
            } else if (TextUtils.isEmpty(phoneNumber?.getNumberText())) {
                return false
            }
            if (phoneNumber != null) {
                try {
                    val phoneNumberUtil = PhoneNumberUtil.getInstance()
                    val phoneNumberParsed = phoneNumber.parseNumber()
                    return phoneNumberUtil.isValidNumberForRegion(
                        phoneNumberParsed,
                        phoneNumber.getRegionText()
                    )
                } catch (e: NumberParseException) {
                    Timber.e(e)
                }
            }
            return false
        }

        /**
         * Shows a 6-pixel-radius dialog with the given message and an OK button that has no click
         * callback.
         */
        @JvmStatic
        fun showErrorDialog(context: Context, @StringRes msgId: Int) {
            MaterialDialog(context)
                .apply {
                    this.cornerRadius(6.0F, null)
                    message(msgId, null, null)
                    positiveButton(StringIds.ok, null, null)
                }
                .show()
        }

        /**
         * Same dialog as showErrorDialog, with a title resource added.
         */
        @JvmStatic
        fun showErrorDialogWithTitle(
            context: Context,
            @StringRes msgId: Int,
            @StringRes title: Int
        ) {
            MaterialDialog(context)
                .apply {
                    this.cornerRadius(6.0F, null)
                    title(title, null)
                    message(msgId, null, null)
                    positiveButton(StringIds.ok, null, null)
                }
                .show()
        }

        /**
         * Empty input shows the untitled missing-email dialog, and input failing
         * Patterns.EMAIL_ADDRESS shows the titled invalid-email dialog. Both cases return false.
         */
        @JvmStatic
        fun validateEmail(context: Context, email: String): Boolean {
            return when {
                TextUtils.isEmpty(email) -> {
                    showErrorDialog(context, StringIds.validate_missing_email)
                    false
                }
                !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                    showErrorDialogWithTitle(
                        context,
                        StringIds.validate_invalid_email,
                        StringIds.validate_invalid_email_invalid_title
                    )
                    false
                }
                else -> true
            }
        }
        /**
         * Only emptiness is checked: null and the empty string fail, while any other text passes,
         * even whitespace.
         */
        @JvmStatic
        fun validateAlias(context: Context, alias: String?): Boolean {
            return when {
                TextUtils.isEmpty(alias) -> {
                    showErrorDialog(context, StringIds.validate_missing_alias)
                    false
                }
                else -> true
            }
        }
        /**
         * Checks run in order. A missing number that is allowed returns true without parsing, and
         * a missing number that is not allowed returns false. Otherwise the number must parse and
         * be valid for its region. showFeedback only controls whether a dialog appears, never the
         * result. A parse failure and an invalid number show the same titled dialog.
         */
        @JvmStatic
        fun validatePhoneNumberWithOptions(
            context: Context,
            phone: PhoneNumberInput,
            allowMissingPhone: Boolean,
            showFeedback: Boolean
        ): Boolean {
            val isMissing = TextUtils.isEmpty(phone.getNumberText())

            return when {
                isMissing && allowMissingPhone -> true
                isMissing -> {
                    if (showFeedback) {
                        showErrorDialog(context, StringIds.validate_missing_phone_number)
                    }
                    false
                }
                else -> {
                    try {
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        val numberProto = phone.parseNumber()
                        if (!phoneUtil.isValidNumberForRegion(numberProto, phone.getRegionText())) {
                            if (showFeedback) {
                                showErrorDialogWithTitle(
                                    context,
                                    StringIds.validate_invalid_phone_number,
                                    StringIds.validate_invalid_phone_number_invalid_title
                                )
                            }
                            false
                        } else {
                            true
                        }
                    } catch (error: NumberParseException) {
                        Timber.e(error)
                        if (showFeedback) {
                            showErrorDialogWithTitle(
                                context,
                                StringIds.validate_invalid_phone_number,
                                StringIds.validate_invalid_phone_number_invalid_title
                            )
                        }
                        false
                    }
                }
            }
        }

        /**
         * Strict form: a missing number fails and every failure shows a dialog.
         */
        @JvmStatic
        fun validatePhoneNumber(context: Context, phone: PhoneNumberInput): Boolean {
            return validatePhoneNumberWithOptions(
                context,
                phone,
                allowMissingPhone = false,
                showFeedback = true
            )
        }
    }
}
