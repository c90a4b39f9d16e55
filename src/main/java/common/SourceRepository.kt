package common

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.core.Maybe

/**
 * Brings the signed-in account's data up to date before the main screen opens.
 */
interface SourceRepository {

    /**
     * Emits the screen to open instead of the main screen when one is needed, and completes empty
     * when the main screen may open.
     */
    fun syncData(): Maybe<Class<out AppCompatActivity>>
}
