package app.common

/**
 * One process-wide instance, so every caller shares the same WeldeNorViewModel state.
 */
object SharedInstance : WeldeNorViewModel()
