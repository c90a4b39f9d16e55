package alerts

import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType

class FindAlertByIdMapper(val viewModel: ZensaLorViewModel,
                          val alertId: String) :
  fr.k_2<List<ScheduledAlert>, dr.b_2> {

  override fun apply(first: List<ScheduledAlert>): dr.b_2 {
      val foundAlert = first.firstOrNull { it.id == alertId }
      // If no alert has this id, delete is never called and a RepositoryException with
      // UNKNOWN_ERROR is wrapped instead.
      return foundAlert?.let {
        viewModel.scheduledAlertService.delete(it)
      } ?: dr.b_2.s(RepositoryException(ErrorType.UNKNOWN_ERROR))
  }
}
