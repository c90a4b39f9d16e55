// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the SDK's file helpers, as far as Message Center uses them (removing a cached attachment file).
package storage

import java.io.File

object FileUtil {
    /** Deletes the file at path; an empty path or a missing file is left alone. Returns true when a file was deleted. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.delete()
    }
}
