/*
 * Turns a boolean result into a phone call: it places the call directly when the result is true
 * and a number exists, and otherwise opens a dialer intent for the same number.
 */
package com.dallenia.safepath.family.core.activity.profile

import android.content.Intent
import android.net.Uri
import app.device.ActivityIntents
import io.reactivex.rxjava3.functions.Consumer

class CallPhoneConsumer(
    private val phone: String,
    private val activity: ProfileDetailsActivity) : Consumer<Boolean> {

    override fun accept(t: Boolean?) {
        if (t!! && phone.isNotEmpty()) {
            activity.startActivity(Intent().apply {
                action = Intent.ACTION_CALL
                data = Uri.parse("tel:$phone")
                `package` = "com.android.server.telecom"
            })
        } else {
            // Reached on false or on an empty number, so the dialer intent can receive an empty
            // phone string.
            with(activity) {
                startActivity(ActivityIntents.dialIntent(phone, false))
            }
        }
    }
}
