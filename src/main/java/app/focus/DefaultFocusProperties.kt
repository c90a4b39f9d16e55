/*
 * A fixed FocusProperties object: canFocus always reads true, and any attempt to set it throws.
 */
package app.focus

internal object DefaultFocusProperties: FocusProperties {
    override var canFocus: Boolean
        get() = true
        set(value) { throw IllegalStateException("Attempting to change DefaultFocusProperties") }
}
