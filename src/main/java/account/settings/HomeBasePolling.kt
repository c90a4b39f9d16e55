package account.settings

class HomeBasePolling(private val owner: AccountServices, private val subject: io.reactivex.rxjava3.subjects.PublishSubject<Any>) : io.reactivex.rxjava3.functions.Function<Number, io.reactivex.rxjava3.core.CompletableSource> {
    override fun apply(t: Number): io.reactivex.rxjava3.core.CompletableSource {
        val number = t
        // Host and port are read on every attempt, so changes apply to the next poll (the HomeBase
        // status request, as HomeBaseSetupViewModel2.fetchHomeBaseStatus).
        val check = owner.homeBaseService
                .fetchSetting(owner.dataStore.clientName, owner.dataStore.port)
                .doOnSubscribe(HomeBaseRetryLogger(number.toLong()))
                .doOnSuccess(HomeBaseResponseHandler(subject))
        // A missing HomeBase completes quietly while retries are left
        return check.ignoreElement().onErrorComplete(NoHardwareRetryPredicate(number.toLong()))
    }
}
