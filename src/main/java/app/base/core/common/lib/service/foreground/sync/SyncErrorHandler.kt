package app.base.core.common.lib.service.foreground.sync

import android.app.Service
import api.error.ErrorMapper
import app.events.KeyedValue
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/** The sync's sign-in failed: the service stops and SYNC_DONE is posted with the error's type. */
class SyncErrorHandler(private val service: Service) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.d("Error when sync operation $t")
        service.stopSelf()
        EventBus.getDefault().post(KeyedValue("SYNC_DONE", ErrorMapper.errorTypeOf(t)))
    }
}
