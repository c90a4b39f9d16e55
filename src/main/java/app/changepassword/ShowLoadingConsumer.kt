package app.changepassword

import com.dallenia.safepath.family.core.activity.auth.changepassword.ChangePasswordActivity
import er.c_2
import fr.e_2

class ShowLoadingConsumer<T>(private val activity: ChangePasswordActivity) : e_2<c_2> {
    /**
     * The received value is ignored; its arrival alone triggers the loading indicator.
     */
    override fun accept(t: c_2) {
        activity.setLoadingVisible(true, null)
    }
}
