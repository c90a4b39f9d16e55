/*
 * Keeps the downloaded firmware image in one fixed file in the app's private files directory.
 * saveDownloadedFile writes it from an HTTP response body, and getUpgradeFile hands it back,
 * failing when nothing has been stored yet.
 */
package app.firmware

import android.content.Context
import app.device.FileUtils2
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException

class FirmwareFileStore(private val context: Context) {

    fun getUpgradeFile(): File {
        val file = getUpgradeFilePath()

        if (!file.exists()) {
            timber.log.Timber.e("Illegal case: upgrade file doesn't exist")
            throw IllegalStateException("Upgrade file doesn't exist")
        }

        return file
    }

    fun getUpgradeFilePath(): File {
        return File(context.filesDir.absolutePath + "/firmware-hw.bin")
    }

    @Throws(IOException::class)
    fun saveDownloadedFile(responseBody: okhttp3.ResponseBody) {
        val file = getUpgradeFilePath()
        // delete() returns false when no earlier file exists, which is not an error. Both streams
        // are closed by use even if the copy throws.
        if (file.delete()) {
            timber.log.Timber.i("Stored file has been deleted")
        }
        BufferedInputStream(responseBody.byteStream()).use({ inputStream ->
            file.outputStream().use({ fileOutputStream ->
                FileUtils2.copyStream(inputStream, fileOutputStream, 8000000)
            })
        })
    }
}
