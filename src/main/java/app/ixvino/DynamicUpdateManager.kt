/*
 * Stores downloaded update zips, unpacks them into the app's data directory when their embedded
 * version text differs from the stored one, and archives or deletes log files in the tracking
 * subdirectory. writeUpdateFile saves a response body into the update subdirectory while holding a
 * caller-supplied lock. applyUpdates later extracts each known zip under its matching lock, so a
 * write and an extraction of the same zip never overlap. Other helpers write an address list to a
 * file and pass settings JSON from a zip stream to the settings store.
 */
package app.ixvino

import android.content.Context
import android.text.TextUtils
import app.device.FileUtils2
import com.dallenia.safepath.family.core.data.service.SettingsStore
import androidx.compose.ui.platform.blockingGetError
import session.JwtDecoder
import session.TokenStore
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class DynamicUpdateManager(
        private val context: Context,
        private val userInfoService: SettingsStore,
        private val sessionStorage: TokenStore
) {
    /**
     * Fair locks, one per update zip. writeUpdateFile blocks on them, but applyUpdateZipFile only
     * tries them, so an apply that arrives during a write is skipped rather than queued.
     */
    @JvmField val whitelistLock = ReentrantLock(true)
    @JvmField val platformsLock = ReentrantLock(true)

    fun applyUpdates() {
        // Each zip's existence is checked again later, so this only short-circuits when nothing
        // was ever downloaded.
        if (!ixviNoDir.isDirectory) {
            Timber.d("Dyn update dir does not exist. No update to apply.")
            return
        }
        // The two zips are handled independently: an IOException in one is logged inside
        // applyUpdateZipFile and does not stop the other.
        applyUpdateZipFile(WHITELIST_ZIP, WHITELIST_VER, whitelistLock)
        applyUpdateZipFile(PLATFORMS_ZIP, PLATFORMS_VER, platformsLock)
    }

    fun createLogsArchive() {
        val currentPath = trackingDir
        val files = File(currentPath).listFiles()
        if (files == null) {
            Timber.d("Error obtaining files from directory %s", currentPath)
            return
        }
        // The listing above may still include the old archive, but its .zip name matches none of
        // the suffixes, so it is never copied into the new one.
        val deleteResult = logArchiveFile.delete()
        Timber.v("logArchive delete: %s", deleteResult)
        Timber.d("printFiles files.length=%s", files.size)

        for (file in files) {
            Timber.d("createLogsArchive iterate files, f.name=%s, f.length=%d", file.name, file.length())
        }

        // Used both as the input buffer size and as the copy chunk size, in bytes.
        val zipBufferSize = 8000000
        val suffixes = arrayOf(".log", ".dnslog", ".blocked", ".json")
        // This check also counts files that are later deleted as stale, so it passes even when
        // every matching file is over 24 hours old.
        val logFileExists = files.any { file -> suffixes.any { suffix -> file.name.endsWith(suffix) } }

        if (!logFileExists) {
            Timber.d("log files doesn't exist in %s", currentPath)
            return
        }

        try {
            ZipOutputStream(BufferedOutputStream(FileOutputStream(logArchiveFile))).use { zout ->
                for (extension in suffixes) {
                    Timber.d("Compressing files with suffix %s", extension)
                    // One entry per suffix, opened only at the first fresh file with that suffix;
                    // every later file with the same suffix is appended to that entry.
                    var headerSet = false

                    for (file in files) {
                        val path = file.absolutePath
                        if (file.isDirectory) {
                            Timber.d("Found directory, skipping compression %s", path)
                            continue
                        } else if (!path.endsWith(extension)) {
                            continue
                        }

                        // discard log files older than 24 hours
                        if (System.currentTimeMillis() - file.lastModified() > TimeUnit.HOURS.toMillis(24)) {
                            // Stale files are removed here during archiving, so they are gone even
                            // if writing the zip fails afterwards.
                            Timber.w("File more than 24 hours old, deleting %s", file.absolutePath)
                            val successfullyDeleted = file.delete()
                            Timber.d("File %s deleted: %b", file.absolutePath, successfullyDeleted)
                            continue
                        }

                        if (!headerSet) {
                            // set the header
                            val jwtDecoder = JwtDecoder(sessionStorage.getToken())
                            // The entry name is the lowercased device id from the stored token
                            // plus the suffix; for example, device id "ABC" with ".log" gives
                            // "abc.log".
                            val deviceId = jwtDecoder.deviceId
                            val zipEntry = ZipEntry(deviceId.lowercase(Locale.getDefault()) + extension)
                            zipEntry.method = ZipEntry.DEFLATED
                            zout.putNextEntry(zipEntry)
                            headerSet = true
                        }
                        // Files are concatenated in listing order with no separator between them.
                        BufferedInputStream(FileInputStream(file), zipBufferSize).use { bin ->
                            FileUtils2.copyStream(bin, zout, zipBufferSize)
                        }
                        Timber.d("Done adding file %s", file)
                    }
                    Timber.d("Done compressing files with suffix %s", extension)
                }
                Timber.d("Done compressing files.")
            }
        } catch (ioe: IOException) {
            Timber.e(ioe)
        }
    }

    /**
     * Returns false and writes nothing for an empty body, leaving any earlier file in place. For
     * applyUpdates to pick the file up, baseFileName must be one of the zip names, passed with its
     * matching lock. IOExceptions are logged and rethrown.
     */
    @Throws(IOException::class)
    fun writeUpdateFile(
        inBody: ResponseBody,
        baseFileName: String,
        lock: Lock
    ): Boolean {
        // The whole body is read into memory before the lock is taken, so a slow download never
        // blocks an apply.
        val bytes = inBody.bytes()
        if (bytes.isEmpty()) {
            return false
        } else if (!ixviNoDir.isDirectory && !ixviNoDir.mkdirs()) {
            throw IOException("Unable to create dyn update dir: $ixviNoDir")
        }
        lock.lock()
        try {
            val updateFile = File(ixviNoDir, baseFileName)
            try {
                // FileOutputStream replaces any existing file of the same name.
                ByteArrayInputStream(bytes).use { stream ->
                    FileOutputStream(updateFile).use { out ->
                        FileUtils2.copyStream(stream, out, 8192)
                    }
                }
            } catch (e: IOException) {
                Timber.e(e, "Write update file failure: %s", updateFile)
                throw e
            }
            return true
        } finally {
            lock.unlock()
        }
    }

    /**
     * If a write currently holds the lock, this call does nothing and the zip is applied on a
     * later call. A missing zip is ignored silently, and any IOException is logged instead of
     * thrown.
     */
    fun applyUpdateZipFile(zipFileName: String, versionFileName: String, lock: Lock) {
        if (lock.tryLock()) {
            try {
                File(ixviNoDir, zipFileName).takeIf { it.exists() }?.let {
                    extractUpdateZip(ZipFile(it), versionFileName)
                }
            } catch (ioe: IOException) {
                Timber.e(ioe, "applyUpdateZipFile failure for file: %s", zipFileName)
            } finally {
                lock.unlock()
            }
        } else {
            Timber.i("Unable to obtain lock applyUpdateZipFile: %s %s", zipFileName, versionFileName)
        }
    }

    /**
     * Reads from the data directory itself, where extraction puts the version file. A missing or
     * unreadable file yields an empty string, which never equals a non-empty update version, so
     * the first update always extracts.
     */
    fun readFileAsText(fileName: String): String {
        val file = File(dataDir, fileName)
        var result = ""
        try {
            val stream = FileInputStream(file)
            stream.use { fileIn ->
                result = FileUtils2.readAsText(fileIn, StandardCharsets.UTF_8)
            }
        } catch (e: FileNotFoundException) {
            Timber.e(e, "getFileAsText failure for file: %s", file)
        } catch (ioe: IOException) {
            Timber.e(ioe)
        }
        // Strips leading and trailing characters at or below a space, including newlines and
        // control characters, so "1.2\n" compares equal to "1.2".
        return result.trim { it <= ' ' }
    }

    /**
     * Removes every regular file in the tracking directory, including the log archive, and keeps
     * subdirectories.
     */
    fun deleteLogFiles() {
        val files = File(trackingDir).listFiles()
        if (files != null) {
            for (f in files) {
                if (f.isDirectory) {
                    Timber.d("Skipping directory %s", f.absolutePath)
                    continue
                }
                val isDeleted = f.delete()
                Timber.v("File:%s isDeleted: %b", f.name, isDeleted)
            }
        } else {
            Timber.d("No log files to delete")
        }
    }

    fun writeCircleServers(addresses: List<String>) {
        if (addresses.isEmpty()) {
            Timber.i("addresses are empty")
            return
        }

        // An empty list above leaves any existing file untouched. The file is truncated and
        // rewritten with one address per line in UTF-8.
        val file = FileUtils2.createFile(dataDir + "/circleservers") ?: return

        try {
            PrintWriter(OutputStreamWriter(
                BufferedOutputStream(FileOutputStream(file)), StandardCharsets.UTF_8)
            ).use { out ->
                for (ip in addresses) {
                    Timber.d("Whitelist IP Address %s", ip)
                    out.println(ip)
                }
            }
        } catch (ioe: IOException) {
            Timber.e(ioe)
        }
    }

    @Throws(IOException::class)
    private fun extractUpdateZip(zipFile: ZipFile, versionFileName: String) {
        // First verify the embedded version file exists
        val versionIn = zipFile.getEntry(versionFileName)
        if (versionIn == null) {
            Timber.w("Zip update file %s is missing version file: %s", zipFile.name, versionFileName)
            return
        }
        // Then verify the embedded version file is not empty
        val updateVersion = zipFile.getInputStream(versionIn).use {
            FileUtils2.readAsText(it, StandardCharsets.UTF_8)
        }.trim { it <= ' ' }
        if (TextUtils.isEmpty(updateVersion)) {
            Timber.w("Empty update version in zip file: %s", zipFile.name)
            return
        }
        // And finally, verify the version file contents are different from what is there
        // already
        val currentVersion = readFileAsText(versionFileName)
        if (TextUtils.equals(currentVersion, updateVersion)) {
            Timber.d("%s - current version (%s) is the same as the update (%s).",
                zipFile.name, currentVersion, updateVersion)
            return
        }

        Timber.d("Updating with version %s from %s", updateVersion, zipFile.name)
        // The version entry is itself extracted to dataDir under versionFileName, which is what
        // readFileAsText compares against on the next update.
        val baseDir = File(dataDir).canonicalFile
        for (ze in zipFile.entries()) {
            val outFile = File(baseDir, ze.name).canonicalFile
            // An entry is written only if its canonical path lies strictly under the data
            // directory; for example, "../x" resolves outside it and is skipped.
            if (!outFile.path.startsWith(baseDir.path + File.separator)) {
                Timber.w("Skipping zip entry outside data dir: %s", ze.name)
                continue
            }
            // An IOException on any entry ends extraction and propagates to applyUpdateZipFile;
            // entries already written remain.
            zipFile.getInputStream(ze).use { updateIn ->
                FileOutputStream(outFile).use { 
                    Timber.d("Unzipping update file: %s", ze.name)
                    FileUtils2.copyStream(updateIn, it, 8192) 
                }
            }
        }
    }

    /**
     * Buffers the rest of the zip stream's current entry in memory and decodes it with the
     * platform default charset. It then waits for saveSettingsJson through blockingGetError. A
     * save error is only logged; only copy failures are thrown.
     */
    @Throws(IOException::class)
    fun applyUserInfoUpdate(userInfoZipStream: ZipInputStream) {
        val result = ByteArrayOutputStream()

        FileUtils2.copyStream(userInfoZipStream, result, 8000000)
        val newUserInfoJson = String(result.toByteArray(), Charset.defaultCharset())

        val error = userInfoService.saveSettingsJson(newUserInfoJson).blockingGetError()
        error?.let { Timber.e(it) }
    }

    /**
     * Recomputed on each access; it lives in the tracking directory, so deleteLogFiles removes it
     * as well.
     */
    val logArchiveFile
        get() = File("$trackingDir/circlelogs.zip")

    /**
     * Holds downloaded zips only; their contents are extracted one level up, into dataDir.
     */
    private val ixviNoDir
        get() = File(dataDir, "ixviNo")

    private val trackingDir: String
        get() = "$dataDir/tracking"

    /**
     * Base path for every file this class reads or writes.
     */
    val dataDir: String
        get() = context.applicationInfo.dataDir

    /**
     * Each zip name pairs with a version name, which is both the entry checked inside the zip and
     * the extracted file read back by readFileAsText.
     */
    companion object {
        const val WHITELIST_ZIP = "whitelist.zip"
        const val WHITELIST_VER = "whitelist.ver"
        const val PLATFORMS_ZIP = "platforms.zip"
        const val PLATFORMS_VER = "platforms.ver"
    }
}
