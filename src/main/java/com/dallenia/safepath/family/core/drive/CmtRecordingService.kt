/*
 * Supplies the SDK recording service with its listener: each createListener call builds a
 * DriveServiceListener around the service and the application's shared preferences.
 */
package com.dallenia.safepath.family.core.drive

import app.talvario.DriveServiceListener
import app.resources4.BaseApplication
import com.talvario.sdk.CmtService
import com.talvario.sdk.CmtServiceListener

class CmtRecordingService : CmtService() {

    override fun createListener(cmtService: CmtService): CmtServiceListener {
        val preferences = BaseApplication.instance.component.sharedPreferences()
        return DriveServiceListener(cmtService, preferences)
    }
}
