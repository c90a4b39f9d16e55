// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the Message Center profile screen: the name/email form (d) and the view model that checks it (e1()).
package apptentive.com.android.feedback.messagecenter.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import apptentive.com.android.feedback.messagecenter.view.custom.ProfileView
import messagecenter.MessageCenterViewModel

class ProfileActivity : AppCompatActivity() {
    @JvmField
    var d: ProfileView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val profileView = ProfileView(this)
        val viewModel = e1()
        profileView.setName(viewModel.profileName)
        profileView.setEmail(viewModel.profileEmail)
        d = profileView
        setContentView(profileView)
    }

    fun e1(): MessageCenterViewModel = ViewModelProvider(this)[MessageCenterViewModel::class.java]

    companion object {
        @JvmField
        val f: Int = 0
    }
}
