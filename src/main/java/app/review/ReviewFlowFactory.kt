/*
 * Creates a ReviewFlow for a given Android Context.
 */
package app.review

import android.content.Context

interface ReviewFlowFactory {
    fun create(context: Context): ReviewFlow
}
