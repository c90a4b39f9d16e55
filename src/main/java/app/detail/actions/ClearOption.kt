package app.detail.actions

/** How a device's stored state is cleared on the back end; DEFAULT clears it the usual way. */
enum class ClearOption {
    DEFAULT
}
