/*
 * Logs the error of a failed locate command at error level through Timber.
 */
package app.map3

object LocateErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {

	override fun accept(throwable: Throwable) {
    timber.log.Timber.e("Error Sending Locating Command $throwable")
	}

}
