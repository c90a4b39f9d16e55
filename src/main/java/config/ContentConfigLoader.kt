package config

import android.content.ContentResolver
import android.net.Uri

/** Reads a key/value configuration from a content provider: rows of (key, value) at uri. */
open class ContentConfigLoader(@JvmField val resolver: ContentResolver, @JvmField val uri: Uri) {
    companion object {
        @JvmField
        val PROJECTION: Array<String> = arrayOf("key", "value")
    }
}
