package app.system

import android.content.Context
import androidx.work.Configuration
import androidx.work.Logger

private val TAG = Logger.tagWithPrefix("ProcessUtils")

fun isDefaultProcess(
    context: Context,
    configuration: Configuration
): Boolean {
    val processName = ProcessNameProvider.processName
    // True only in the application's default process, so any separately named process returns
    // false.
    return processName == context.applicationInfo.processName
}
