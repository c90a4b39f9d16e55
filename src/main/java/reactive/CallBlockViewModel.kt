package reactive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model that receives the errors of its back-end calls: the repository's ErrorMapper hands it
 * each parsed error, and the screen observes [error] to show the latest one.
 */
open class CallBlockViewModel : ViewModel() {

    val error: MutableLiveData<Throwable> = MutableLiveData()

    companion object {
        /** Keeps the parsed error for the screen; may be called from any thread. */
        @JvmStatic
        fun handleError(viewModel: CallBlockViewModel, response: Throwable) {
            viewModel.error.postValue(response)
        }
    }
}
