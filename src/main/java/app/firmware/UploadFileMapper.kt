/*
 * Maps a file to the home base service's uploadWifiConfig call under the given name. The result is
 * typed as Any, so callers must cast it.
 */
package app.firmware

import java.io.File

internal class UploadFileMapper(private val manager: FirmwareUpgradeManager, private val fileName: String) : io.reactivex.rxjava3.functions.Function<File, Any> {
    public override fun apply(file: File): Any {
        return manager.homeBaseService.uploadWifiConfig(fileName, file)
    }
}
