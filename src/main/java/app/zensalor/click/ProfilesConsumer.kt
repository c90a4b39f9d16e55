/*
 * Receives the built profile rows for ProfilesFragment, submits them to its adapter and sets the
 * binding's view check box to match adapter.allChecked.
 */
package app.zensalor.click

import android.widget.CheckBox
import app.family.ui.ProfileSelectAdapter
import io.reactivex.rxjava3.functions.Consumer

internal class ProfilesConsumer constructor(private val fragment: ProfilesFragment) :
    Consumer<List<ProfileSelectAdapter.UIProfile>> {

    override fun accept(uiProfiles: List<ProfileSelectAdapter.UIProfile>) {
        fragment.listAdapter.submitList(uiProfiles)
        fragment.binding!!.let {
            (it.view as CheckBox).isChecked = fragment.listAdapter.allChecked
        }
    }
}
