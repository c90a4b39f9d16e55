/*
 * Configures the material dialog that confirms deleting the legal document from the
 * consent-required screen. Confirming tracks the click and runs the repository's delete on the IO
 * scheduler, with results on the main thread. The delete is bound to the activity lifecycle and
 * shows loading on subscribe. Errors go to ConsentErrorHandler and completion goes to
 * DispatchRunnable2. DispatchRunnable runs afterwards in either case. The cancel button has no
 * action of its own and gets a distinct text color.
 */
package app.invite

import app.callback.DispatchRunnable
import app.callback.DispatchRunnable2
import app.resources4.ColorIds
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentRequiredActivity
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.Objects

class DeleteDialogConfigurer(private val activity: ParentalConsentRequiredActivity) : Function1<MaterialDialog, MaterialDialog> {
    override fun invoke(it: MaterialDialog): MaterialDialog {
        it.title(StringIds.parental_consent_delete_dialog_title, null)
        it.message(StringIds.parental_consent_delete_dialog_message, null, null)
        it.positiveButton(StringIds.delete, null) {
            activity.analytics.trackEvent("RemoveProfileConfirmBtn")
            val disposables = activity.disposables
            val viewModel = activity.viewModel
            val completable = viewModel.repository.deleteLegalDocument()
                .subscribeOn(viewModel.schedulerProvider.ioScheduler())
                .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
                .compose(activity.lifecycleTransformer())
                .doOnSubscribe(ConsentAcceptedConsumer(activity))
            val onFinally = DispatchRunnable(activity, 18)
            val onComplete = DispatchRunnable2(activity, 19)
            // CallbackCompletableObserver takes the error consumer first and the completion action
            // second.
            val observer = CallbackCompletableObserver(ConsentErrorHandler(activity), onComplete)
            Objects.requireNonNull(observer, "observer is null")
            // Subscribe with the finally action; fatal errors are rethrown, others are reported and wrapped
            try {
                // doFinally makes onFinally run after completion, error or disposal of the delete.
                completable.doFinally(onFinally).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e)
                RxJavaPlugins.onError(e)
                // The NullPointerException carries the original throwable as its cause, so it can
                // still be recovered from the thrown exception.
                val wrapped: Throwable = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                wrapped.initCause(e)
                throw wrapped
            }
            // Added only after subscribe returns normally, so the activity's disposables can
            // dispose the pending delete. If subscribe threw, nothing is added.
            disposables.add(observer)
        }
        it.negativeButton(StringIds.cancel, null, null)
        it.getActionButton(WhichButton.NEGATIVE)
            .updateTextColor(activity.resources.getColor(ColorIds.dialog_button_cancel, null))
        // Returns the same dialog instance it was given, now configured.
        return it
    }

}
