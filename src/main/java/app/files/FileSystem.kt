/*
 * Declares file operations on java.io.File paths: okio sources and sinks for reading, writing and
 * appending, plus creating directories, checking existence and length, moving and deleting.
 */
package app.files

import okio.Source
import okio.Sink
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

public interface FileSystem {

    @Throws(FileNotFoundException::class)
    public fun openInput(file: File): Source

    @Throws(FileNotFoundException::class)
    public fun openWrite(file: File): Sink

    @Throws(IOException::class)
    public fun mkdirs(dir: File)

    public fun exists(file: File): Boolean

    @Throws(IOException::class)
    public fun move(source: File, target: File)

    @Throws(IOException::class)
    public fun delete(file: File)

    @Throws(FileNotFoundException::class)
    public fun openAppend(file: File): Sink

    public fun length(file: File): Long

    public companion object
}
