/*
 * Shows the expired-account screen, with a subtitle that depends on the ExpirationInfo passed in
 * the intent. The binding is built lazily the first time onCreate reads it. Each required view is
 * checked, and the build throws with the resource name of the first missing one. onCreate assigns
 * its dependencies before super.onCreate and sets the content. It then writes either a generic
 * subtitle or one assembled from red spans and the cancellation date.
 */
package com.dallenia.safepath.family.core.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ActivityExpiredAccountBinding
import app.feedback.callbacks.ViewClickDispatcher
import com.dallenia.safepath.family.core.data.model.ExpirationInfo
import app.di.ActivityComponentImpl
import java.util.Calendar
import java.util.Locale
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import presentation.BaseActivity
import androidx.viewbinding.ViewBindings

class ExpiredAccountActivity : BaseActivity() {

	override fun afterContentViewSet() {
	}

	/**
	 * The background, image and title views are checked but not kept in the binding. Only the
	 * root, description, subtitle and more-details views are passed on.
	 */
	val binding: ActivityExpiredAccountBinding by lazy {
		val view = layoutInflater.inflate(LayoutIds.activity_expired_account, null, false)
		var id = ViewIds.background_view
		if (ViewBindings.findChildViewById<android.view.View>(view, id) != null) {
			id = ViewIds.description_text_view
			val descriptionTextView = ViewBindings.findChildViewById(view, id) as TextView?
			if (descriptionTextView != null) {
				id = ViewIds.expired_account_subtitle_text_view
				val subtitleTextView = ViewBindings.findChildViewById(view, id) as TextView?
				if (subtitleTextView != null) {
					id = ViewIds.imageView3
					if ((ViewBindings.findChildViewById(view, id) as ImageView?) != null) {
						id = ViewIds.more_details_text_view
						val moreDetailsTextView = ViewBindings.findChildViewById(view, id) as TextView?
						if (moreDetailsTextView != null) {
							id = ViewIds.title_text_view
							if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
								return@lazy ActivityExpiredAccountBinding(
									view as ConstraintLayout,
									descriptionTextView,
									subtitleTextView,
									moreDetailsTextView
								)
							}
						}
					}
				}
			}
		}
		// id names the view whose lookup failed, because each step overwrites it before the
		// lookup.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	var expirationInfo: ExpirationInfo? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		// These fields are assigned before super.onCreate, so they are already set when the base
		// class's onCreate runs.
		val component = appComponent() as ActivityComponentImpl
		notificationHelper = component.appComponent.notificationHelper()
		analyticsEventLogger = component.appComponent.analytics()
		super.onCreate(savedInstanceState)

		setContentView(binding.root)

		// This is null when the extra is absent, which leads to the generic subtitle below.
		expirationInfo = intent.getParcelableExtra<ExpirationInfo>("EXTRA_EXPIRATION_INFO")

		binding.apply {
			moreDetailsTextView.setOnClickListener(
				ViewClickDispatcher(
					this@ExpiredAccountActivity,
					13
				)
			)
			descriptionTextView.text = getString(StringIds.expired_account_activity_description, getString(StringIds.app_name))

			// This is true both when no ExpirationInfo was passed and when it has no cancelAt.
			if (expirationInfo?.cancelAt == null) {
				subtitleTextView.text = getString(StringIds.expired_account_activity_subtitle_generic)
			} else {
				// The null checks are repeated because expirationInfo is a mutable property and
				// cannot be smart-cast after the check above.
				expirationInfo?.run {
					cancelAt?.let {
						// Get date from cancelAt, then display it
						val c = Calendar.getInstance()
						c.time = it
						val day = c.get(Calendar.DAY_OF_MONTH)
						// The month is the full name in the default locale, for example "March" in
						// English. The day and year stay plain numbers, so the fifth day gives
						// "5".
						val month = c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
						val year = c.get(Calendar.YEAR)
						val redText = SpannableString(getString(StringIds.expired_account_activity_subtitle_span0))
						// The span covers the whole string, from 0 to its length, so all of it is
						// drawn in red.
						redText.setSpan(ForegroundColorSpan(Color.RED), 0, redText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
						val redBoldDate = SpannableString(getString(StringIds.expired_account_activity_subtitle_span2, day.toString(), month, year.toString()))
						redBoldDate.setSpan(ForegroundColorSpan(Color.RED), 0, redBoldDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
						// The parts are joined in this order: subtitle, a space, the red text, a
						// space, the span1 text, a space, the red date and a final period.
						subtitleTextView.text = SpannableStringBuilder()
							.append(getText(StringIds.expired_account_activity_subtitle))
							.append(" ")
							.append(redText)
							.append(" ")
							.append(getText(StringIds.expired_account_activity_subtitle_span1))
							.append(" ")
							.append(redBoldDate)
							.append(".")
					}
				}
			}
		}
	}

	override fun onBackPressed() {
		finishAffinity()
	}

	/** Shows a message on this screen (the generic error when the account's recovery URL is unusable). */
	fun showMessage(message: String) {
		showErrorMessage(message)
	}

	fun openUrl(url: String) {
		// startActivity throws ActivityNotFoundException when no installed app can handle
		// ACTION_VIEW for the parsed URI.
		val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
		startActivity(intent)
	}

	companion object {
		const val DEFAULT_CODE = 0
	}
}
