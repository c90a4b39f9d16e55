/*
 * Same mapping as UploadFileMapper, but public: a file becomes the uploadWifiConfig result for the
 * stored name.
 */
package app.firmware

import java.io.File

class UploadFileMapper2(private val manager: FirmwareUpgradeManager, private val fileName: String) : io.reactivex.rxjava3.functions.Function<File, Any> {
    override fun apply(file: File): Any {
        return manager.homeBaseService.uploadWifiConfig(fileName, file)
    }
}
