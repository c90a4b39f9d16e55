package utils

/**
 * Web view helper the in-app web view screen creates when it is set up; the screen keeps it for
 * the lifetime of the page. It holds no state.
 */
class WebViewUtils
