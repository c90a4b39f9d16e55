package requests

import android.location.Location
import com.google.android.gms.tasks.TaskCompletionSource

/** Completes completion with the location a client delivers; kind tells which request it answers. */
class TaskResultCallback(@JvmField val completion: TaskCompletionSource<Any?>, @JvmField val kind: Int) {
    fun onResult(location: Location?) {
        completion.trySetResult(location)
    }

    fun onError(e: Exception) {
        completion.trySetException(e)
    }
}
