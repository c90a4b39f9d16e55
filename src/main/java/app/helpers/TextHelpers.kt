package app.helpers

import android.text.Editable

/**
 * A domain as a site id: a leading dot (as in ".example.com", a domain with its subdomains) is
 * dropped; any other text is returned as it is.
 */
fun String.fromDot(): String = removePrefix(".")

/**
 * What the app's text watchers do once the text has changed: nothing further, since they update
 * their views in onTextChanged.
 */
@Suppress("UNUSED_PARAMETER")
fun handleAfterTextChanged(s: Editable?) {
}
