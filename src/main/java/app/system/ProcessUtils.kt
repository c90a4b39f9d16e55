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
    // True only in the configured default process, or in the application's default process when
    // none is configured.
    val defaultProcessName = configuration.defaultProcessName
    if (!defaultProcessName.isNullOrEmpty()) return processName == defaultProcessName
    return processName == context.applicationInfo.processName
}
