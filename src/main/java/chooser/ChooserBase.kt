package chooser

import kotlin.random.Random

/**
 * Picks the implementations that depend on the platform; subclasses choose by Android version.
 * By default numbers come from a plain java.util.Random.
 */
open class ChooserBase {
    open fun randomSource(): Random = Random.Default
}
