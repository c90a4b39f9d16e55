/*
 * Stores voice messages through a Room DAO and keeps their audio files under voicemessages in the
 * app's files directory. Reading a message by id checks whether its file is present. When the file
 * is absent or the stored downloaded flag is false, it enqueues a unique WorkManager download
 * named by the message url. Deleting by id cancels that same unique work, deletes the file with
 * one retry, and then deletes the row. Create and update write through the DAO and return the
 * message.
 */
package com.dallenia.safepath.family.core.data.repository

import timber.log.Timber

import android.text.TextUtils
import com.dallenia.safepath.family.core.data.database.dao.VoiceMessageDao
import com.dallenia.safepath.family.core.data.model.VoiceMessage
import com.dallenia.safepath.family.core.workers.DownloadVoiceMessageWorker
import voicemessage.VoiceMessageStorage
import java.io.File
import java.util.concurrent.TimeUnit

class VoiceMessageRepository(
    val voiceMessageDao: VoiceMessageDao,
    @JvmField val voiceMessageFileManager: VoiceMessageStorage
) : EntityRepository<VoiceMessage, Long> {

    override fun create(entity: VoiceMessage): io.reactivex.rxjava3.core.Maybe<VoiceMessage> {
        Timber.d("create($entity)")
        // The stored message comes back with the row id Room gave it; a recording (no url yet)
        // has its upload scheduled (MultiCaseMapper case 4).
        @Suppress("UNCHECKED_CAST")
        return voiceMessageDao.insert(entity)
                .flatMapMaybe(app.functions.MultiCaseMapper(entity, this, 4) as io.reactivex.rxjava3.functions.Function<Long, io.reactivex.rxjava3.core.Maybe<VoiceMessage>>)
    }

    override fun get(key: Long): io.reactivex.rxjava3.core.Flowable<VoiceMessage> {
        Timber.d("get($key)")
        // The check runs on every message the DAO emits for this id, so each re-emission of the
        // row can schedule again. The KEEP policy below leaves an existing unfinished download
        // with the same url in place.
        return io.reactivex.rxjava3.internal.operators.flowable.FlowableMap(voiceMessageDao.getById(key), io.reactivex.rxjava3.functions.Function { voiceMessage: VoiceMessage ->
            val logger = timber.log.Timber.Forest
            logger.d("voice message received: $voiceMessage")

            val fileName = voiceMessage.fileName
            // TextUtils.isEmpty is true for a null or empty file name, so such a message always
            // counts as not downloaded.
            val downloaded = if (TextUtils.isEmpty(fileName)) {
                false
            } else {
                // Same directory rule as in deleteById; changing the folder here needs the same
                // change there.
                val dirPath = "${voiceMessageFileManager.context.filesDir.absoluteFile}/voicemessages/"
                File("$dirPath/$fileName").exists()
            }
            // A download is needed if either check fails; for example, a file on disk with the
            // downloaded flag false still schedules one.
            val needsDownload = !downloaded || !voiceMessage.downloaded
            if (needsDownload) {
                // fire and forget
                logger.d("fetchVoiceMessageFile($voiceMessage)")
                val url = voiceMessage.deepCopy().url
                val context = voiceMessageFileManager.context
                logger.d("schedule(context, $url)")
                val inputData = HashMap<String, Any?>()
                inputData["voice_message_url"] = url
                logger.i("worker $url schedule")
                val workManager = androidx.work.WorkManager.getInstance(context)
                // Failed attempts are retried with exponential backoff starting at 10000 ms.
                val builder = androidx.work.OneTimeWorkRequest.Builder(DownloadVoiceMessageWorker::class.java)
                        .setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                // The worker receives both the url and this type key in its input data.
                inputData["WORKER_TYPE_KEY"] = "WORKER_TYPE_UNIQUE"
                val data = androidx.work.Data(inputData)
                androidx.work.Data.toByteArrayInternal(data)
                val constraints = androidx.work.Constraints.Builder()
                        .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                        .build()
                // The url is the unique work name, the same name deleteById cancels. The work
                // waits for a connected network.
                workManager.enqueueUniqueWork(url, androidx.work.ExistingWorkPolicy.KEEP, builder.setInputData(data).setConstraints(constraints).build())
            }
            // The message is emitted unchanged, whether or not a download was scheduled.
            voiceMessage
        })
    }

    /**
     * Emits the given entity after the DAO update completes, not a row read back from the
     * database.
     */
    override fun update(entity: VoiceMessage): io.reactivex.rxjava3.core.Maybe<VoiceMessage> {
        return voiceMessageDao.update(entity)
                .andThen(io.reactivex.rxjava3.core.Maybe.just(entity))
    }

    override fun delete(entity: VoiceMessage): io.reactivex.rxjava3.core.Completable {
        throw UnsupportedOperationException("Not implemented")
    }

    fun deleteById(id: Long): io.reactivex.rxjava3.core.Completable {
        Timber.d("deleteById($id)")
        // Uses only the first emission for the id; if the stream completes without one,
        // firstOrError fails and nothing is cancelled or deleted.
        return voiceMessageDao.getById(id)
                .firstOrError().flatMapCompletable { voiceMessage: VoiceMessage ->
                    val logger = timber.log.Timber.Forest
                    logger.d("getById: $voiceMessage")
                    val url = voiceMessage.url
                    logger.d("cancelDownloadWorkIfExists($url)")
                    // Cancels any download work that get scheduled under this url before the file
                    // is removed.
                    androidx.work.WorkManager.getInstance(voiceMessageFileManager.context).cancelUniqueWork(url)
                    val fileName = voiceMessage.fileName
                    val filePath = "${voiceMessageFileManager.context.filesDir.absoluteFile}/voicemessages/$fileName"
                    var deleted = voiceMessageFileManager.deleteFile(filePath)

                    logger.d("${voiceMessage.fileName} deleted: $deleted")

                    // Only one retry is made, and the row below is deleted whatever the file
                    // result.
                    if (!deleted) {
                        deleted = voiceMessageFileManager.deleteFile(filePath)
                        logger.d("Retrying delete. ${voiceMessage.fileName} deleted: $deleted")
                    }

                    // The DAO's Completable becomes the result of the whole deletion.
                    voiceMessageDao.deleteById(id)
                }
    }

    override fun getAll(): io.reactivex.rxjava3.core.Flowable<List<VoiceMessage>> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun refresh(): io.reactivex.rxjava3.core.Completable {
        throw UnsupportedOperationException("Not implemented")
    }
}
