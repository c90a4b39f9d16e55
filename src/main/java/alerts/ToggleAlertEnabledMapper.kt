/*
 * Finds the alert with the given id in a loaded list, writes the requested enabled flag onto that
 * alert object and returns the repository Completable built from it.
 */
package alerts

import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType

class ToggleAlertEnabledMapper(val enabled: Boolean,
                               val viewModel: ZensaLorViewModel,
                               val alertId: String) :
  io.reactivex.rxjava3.functions.Function<List<ScheduledAlert>, io.reactivex.rxjava3.core.Completable> {

  override fun apply(first: List<ScheduledAlert>): io.reactivex.rxjava3.core.Completable {
      val foundAlert = first.firstOrNull { it.id == alertId }
      return if (foundAlert != null) {
        foundAlert.alarm.enabled = enabled
        viewModel.scheduledAlertService.delete(foundAlert)
      } else {
        // An unknown id gives a Completable that fails with a RepositoryException of type
        // UNKNOWN_ERROR, so the subscriber's error path runs.
        io.reactivex.rxjava3.core.Completable.error(RepositoryException(ErrorType.UNKNOWN_ERROR))
      }
  }
}
