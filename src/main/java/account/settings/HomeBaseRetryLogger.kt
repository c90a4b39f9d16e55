package account.settings

import timber.log.Timber

class HomeBaseRetryLogger(private val attempt: Long) : fr.e_2<er.c_2> {
    override fun accept(t: er.c_2) {
        // attempt counts from zero, so the first try logs 1.
        Timber.i("Checking HomeBase. Nr of try: ${attempt + 1}")
    }
}
