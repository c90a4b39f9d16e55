/*
 * Exposes the running process's name as read from Application.getProcessName.
 */
package app.system

import android.app.Application

object ProcessNameProvider {

    val processName: String
        get() = Application.getProcessName()
}
