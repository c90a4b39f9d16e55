package voicemessage

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import androidx.compose.ui.platform.RxHelpers
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

/**
 * This class is used to store voice message audio files to the local storage.
 */
class VoiceMessageStorage(
    var context: Context
) {

    /**
     * Retrieves the duration of an audio file. Returns the default length of 0 if the duration
     * cannot be read.
     */
    fun retrieveLength(fileName: String): Int {
        Timber.d("retrieveLength($fileName)")

        val mmr = MediaMetadataRetriever()

        var length = 0
        var retries = 0
        // With a limit of 1 the body runs once: a failure sets retries to 1 and the loop ends.
        while (retries < 1) {
            try {
                val filePath: String = getFilePath(context, fileName)

                Timber.d("filepath : $filePath")
                Timber.d("File exists: " + File(filePath).exists())

                mmr.setDataSource(context, Uri.parse(filePath))

                val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // Missing metadata keeps 0; a non-numeric value throws, is caught, and 0 is
                // returned.
                if (duration != null) {
                    length = duration.toInt()
                }

                // The finally block still releases the retriever before this value is returned.
                return length
            } catch (e: Exception) {
                Timber.e("Error when retrieving audio length")
                Timber.e(e)

                if (++retries <= 1) {
                    Timber.d("Retry fetching file duration")
                }
            } finally {
                mmr.release()
                // close() exists only from API 29 (Q); older versions rely on release() alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mmr.close()
                }
            }
        }

        return length
    }

    /**
     * Saves the audio file into the local file storage.
     */
    fun writeFileToLocalStorage(response: ResponseBody, fileName: String) {
        Timber.d("writeFileToLocalStorage($response, $fileName)")

        val folder = File(getFolderPath(context))
        // mkdirs also creates missing parents; a failure is only logged, and the write below then
        // throws.
        if (!folder.exists()) {
            val result = folder.mkdirs()
            Timber.d("Create messages folder with path ${folder.path} | Success: $result")
        }

        val destination = getFilePath(context, fileName)
        Timber.d("write file to : $destination")

        val file = File(destination)
        // use closes both streams even if the copy throws; an existing file with this name is
        // overwritten.
        response.byteStream().use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                RxHelpers.copyStream(inputStream, outputStream)
            }
        }
    }

    /**
     * Deletes file from phone storage
     */
    fun deleteFile(filePath: String): Boolean {
        // Returns false instead of throwing when the file is absent or cannot be deleted.
        return File(filePath).delete()
    }

    /**
     * Container for functions to get paths to voice messages requirements.
     */
    companion object Paths {

        /**
         * @return File path for provided [fileName]
         */
        fun getFilePath(context: Context, fileName: String): String {
            // The folder path ends with '/', so plain concatenation works, e.g.
            // "<filesDir>/voicemessages/" + "123.aac".
            return getFolderPath(context) + fileName
        }

        /**
         * @return Folder of the voice messages
         */
        fun getFolderPath(context: Context): String {
            return "${context.filesDir.absoluteFile}/voicemessages/"
        }

        /**
         * @return new file name for a voice message.
         */
        fun newFileName(): String {
            // Millisecond timestamp; two calls within the same millisecond return the same name.
            return "${System.currentTimeMillis()}.aac"
        }
    }
}
