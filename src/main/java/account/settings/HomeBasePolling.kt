package account.settings

class HomeBasePolling(private val owner: AccountServices, private val subject: `as`.a_2<Boolean>) : io.reactivex.rxjava3.functions.Function<Number, Any> {
    override fun apply(t: Number): Any {
        val number = t
        // Host and token are read on every attempt, so changes apply to the next poll.
        val check = owner.homeBaseService
                .checkHomeBase(owner.dataStore.getHost(), owner.dataStore.getToken())
                .h(HomeBaseRetryLogger(number.toLong()))
                .i(HomeBaseResponseHandler(subject))
        // A missing HomeBase completes quietly while retries are left
        return kr.m_2(kr.i_2(check), NoHardwareRetryPredicate(number.toLong()))
    }
}
