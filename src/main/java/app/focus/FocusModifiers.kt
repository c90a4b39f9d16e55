package app.focus

internal val FOCUSED_KEY: h1.e_2<Boolean> = fb.a_2.s { false }

/** Provides the default focus properties and sets [FOCUSED_KEY] to false. */
internal val FOCUS_MODIFIER: s0.f_2 =
  object : h1.c_2<FocusProperties> {
    override val key: h1.e_2<FocusProperties> get() = FocusPropertiesKey
    override val value: FocusProperties get() = DefaultFocusProperties
  }
    .Q(object : h1.c_2<Boolean> {
      override val key: h1.e_2<Boolean> get() = FOCUSED_KEY
      override val value: Boolean get() = false
    })

/**
 * focusModifier is chained before FOCUS_MODIFIER, so the default properties and the false
 * FOCUSED_KEY follow it in the chain.
 */
internal fun s0.f_2.attachFocusModifier(focusModifier: FocusModifier): s0.f_2 =
  this.Q(focusModifier).Q(FOCUS_MODIFIER)
