package app.base.core.common.lib.service.foreground.sync

import android.app.Service
import app.events.KeyedValue
import com.dallenia.safepath.family.core.data.model.AuthenticationResult
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/** The sync has signed in: the service stops and SYNC_DONE is posted without an error. */
class SyncSuccessHandler(private val service: Service) : Consumer<AuthenticationResult> {
    override fun accept(result: AuthenticationResult) {
        Timber.i("Sync operation done")
        service.stopSelf()
        EventBus.getDefault().post(KeyedValue("SYNC_DONE", null))
    }
}
