package functions

import app.common2.PermissionFlag
import io.reactivex.rxjava3.functions.Function

/**
 * Answers a failed permission lookup with an empty permission map, so the caller goes on as if no
 * permission were known.
 */
class EmptyPermissionMapFunction : Function<Throwable, Map<PermissionFlag, Boolean>> {
    override fun apply(t: Throwable): Map<PermissionFlag, Boolean> {
        timber.log.Timber.e(t)
        return emptyMap()
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyPermissionMapFunction()
    }
}
