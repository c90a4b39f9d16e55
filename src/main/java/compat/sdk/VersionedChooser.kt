package compat.sdk

import chooser.ChooserBase
import random.ThreadLocalRandomSource
import kotlin.random.Random
import randomness.SecureRandomSource

open class VersionedChooser : ChooserBase() {
    /**
     * Final, so subclasses keep the SDK check. SDK 1 to 33 gets SecureRandomSource; anything else,
     * including no Android, gets ThreadLocalRandomSource.
     */
    final override fun randomSource(): Random {
        return if (SdkIntHolder.sdkInt in 1..33) SecureRandomSource() else ThreadLocalRandomSource()
    }

    private object SdkIntHolder { // defers the lookup of Build.VERSION until first use
        /**
         * Null when the class or field is absent. Zero or negative values also become null.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT")[null] as? Int
        } catch (t: Throwable) { // catches errors as well as exceptions
            null
        }?.takeIf { it > 0 }
    }
}
