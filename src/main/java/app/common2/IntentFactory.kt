/*
 * Interface for building an Intent from a given Context.
 */
package app.common2

import android.content.Context
import android.content.Intent

interface IntentFactory {
    fun createIntent(context: Context): Intent
}
