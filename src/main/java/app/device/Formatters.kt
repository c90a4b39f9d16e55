/*
 * Holds shared date and time patterns and turns phone numbers and second counts into display text.
 * The phone methods pass formatting to the shared PhoneNumberUtil, while formatDuration builds its
 * text by hand with English unit words.
 */
package app.device

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.text.SimpleDateFormat
import kotlin.math.ceil

object Formatters {
  /** The same object, for callers that go through an instance. */
  @JvmStatic
  val instance: Formatters
    get() = this

  val dateFormat = SimpleDateFormat("EEEEEE, MMM d")

  init {
    SimpleDateFormat("EEEE, MMM d")
  }

  /**
   * The am/pm markers are replaced, so times read like 3:05 pm.
   */
  val timeFormat = SimpleDateFormat("h:mm a").apply {
    dateFormatSymbols = dateFormatSymbols.apply {
      // Set am/pm to lowercase
      amPmStrings = arrayOf("am", "pm")
    }
  }

  fun formatE164(phoneNumber: PhoneNumber): String {
    return PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
  }

  fun formatInternational(phoneNumber: PhoneNumber): String {
    return PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
  }

  @JvmStatic
  fun formatDuration(seconds: Long): String {
    val stringBuilder = StringBuilder()

    // Above 59 s the minutes round up, so 60 gives 1 min and 61 gives 2 min. Counts from 1 to 59
    // give seconds, and a negative count also takes the seconds branch.
    if (seconds > 59) {
      stringBuilder.append(ceil(seconds / 60.0).toInt())
      stringBuilder.append(" min")
    } else if (seconds == 0L) {
      stringBuilder.append("0 min")
    } else {
      stringBuilder.append(seconds)
      stringBuilder.append(" sec")
    }

    return stringBuilder.toString()
  }
}
