package appinfo

/** What the app knows about its own installed package. */
data class App(
    val packageName: String,
    val versionName: String?,
    val versionCode: Long,
    val targetSdkVersion: Int,
    val minSdkVersion: Int,
    val isDebuggable: Boolean
)
