/*
 * Loads a class by reflection from a name stored in a string resource, logging and returning null
 * when the class is missing.
 */
@file:JvmName("ResourceClassLoader")

package app.device

import android.content.Context
import timber.log.Timber

fun loadClassFromResource(context: Context, resId: Int): Class<*>? {
    return context.getString(resId)?.let {
        try {
            return Class.forName(it)
        } catch (exception: ClassNotFoundException) {
            Timber.e(exception)
        }
        return null
    }
}
