package dialogs

/**
 * The location history's device picker: a bottom sheet listing the profile's devices through
 * app.family.ui.DeviceTimelineAdapter (app.history.ui.HistoryClickListener builds it); the picked row's
 * position reaches the screen's [OnDeviceSelectedListener].
 */
object SelectDeviceDialog {

    /** The screen that hears which device row was picked (the adapter's listener). */
    interface OnDeviceSelectedListener {
        fun onDeviceSelected(position: Int)
    }
}
