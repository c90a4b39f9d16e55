/*
 * Holds an activity together with a replaceable profile service; DELAY_MILLIS is two seconds
 * converted to 2000 milliseconds.
 */
package dialogs

import androidx.appcompat.app.AppCompatActivity
import com.dallenia.safepath.family.core.data.service.ProfileService
import java.util.concurrent.TimeUnit

class ProfileServiceContext(@JvmField val activity: AppCompatActivity, var profileService: ProfileService) {
    companion object {
        val DELAY_MILLIS = TimeUnit.SECONDS.toMillis(2)
    }
}
