package app.privacy

import android.widget.TextView
import app.ui.binding2.PrivacyStatementBinding
import com.dallenia.safepath.family.core.activity.privacy.PrivacyStatementActivity

// The privacy statement screen under the names the legal text binder reads it by: the screen's binding, and the
// text beside the terms checkbox (terms_policy) that carries the legal links.
val PrivacyStatementActivity.binding: PrivacyStatementBinding
    get() = viewBinding

val PrivacyStatementBinding.legalCheckboxDescription: TextView
    get() = termsPolicy
