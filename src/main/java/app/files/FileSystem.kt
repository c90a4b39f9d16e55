package app.files

import au.b0_2
import au.z_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

public interface FileSystem {

    @Throws(FileNotFoundException::class)
    public fun openInput(file: File): b0_2

    @Throws(FileNotFoundException::class)
    public fun openWrite(file: File): z_2

    @Throws(IOException::class)
    public fun mkdirs(dir: File)

    public fun exists(file: File): Boolean

    @Throws(IOException::class)
    public fun move(source: File, target: File)

    @Throws(IOException::class)
    public fun delete(file: File)

    @Throws(FileNotFoundException::class)
    public fun openAppend(file: File): z_2

    public fun length(file: File): Long

    public companion object
}
