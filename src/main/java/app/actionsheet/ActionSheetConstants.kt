package app.actionsheet

object ActionSheetConstants {
    const val DEFAULT_VALUE = 0
}
