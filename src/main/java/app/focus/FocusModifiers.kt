/*
 * Defines the key for the focused flag and a shared modifier chain that supplies
 * DefaultFocusProperties and the value false for that key.
 */
package app.focus

import androidx.compose.ui.Modifier

internal val FOCUSED_KEY: h1.e_2<Boolean> = fb.a_2.s { false }

/** Provides the default focus properties and sets [FOCUSED_KEY] to false. */
internal val FOCUS_MODIFIER: Modifier =
  object : h1.c_2<FocusProperties> {
    override val key: h1.e_2<FocusProperties> get() = FocusPropertiesKey
    override val value: FocusProperties get() = DefaultFocusProperties
  }
    .then(object : h1.c_2<Boolean> {
      override val key: h1.e_2<Boolean> get() = FOCUSED_KEY
      override val value: Boolean get() = false
    })

/**
 * The focusModifier comes before the defaults in the chain; for example, x.attachFocusModifier(f)
 * gives x, then f, then FOCUS_MODIFIER.
 */
internal fun Modifier.attachFocusModifier(focusModifier: FocusModifier): Modifier =
  this.then(focusModifier).then(FOCUS_MODIFIER)
