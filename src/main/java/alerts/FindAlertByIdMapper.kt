/*
 * Looks up the alert with the given id in a loaded list and returns the repository's update call
 * for it as a Completable. When no alert matches, it returns a Completable that fails with a
 * RepositoryException of type UNKNOWN_ERROR.
 */
package alerts

import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType

class FindAlertByIdMapper(val viewModel: ZensaLorViewModel,
                          val alertId: String) :
  io.reactivex.rxjava3.functions.Function<List<ScheduledAlert>, io.reactivex.rxjava3.core.Completable> {

  override fun apply(first: List<ScheduledAlert>): io.reactivex.rxjava3.core.Completable {
      val foundAlert = first.firstOrNull { it.id == alertId }
      return foundAlert?.let {
        viewModel.scheduledAlertService.update(it)
      } ?: io.reactivex.rxjava3.core.Completable.error(RepositoryException(ErrorType.UNKNOWN_ERROR))
  }
}
