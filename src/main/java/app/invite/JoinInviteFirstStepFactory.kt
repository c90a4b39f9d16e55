package app.invite

import androidx.fragment.app.Fragment
import invite.JoinInviteCodeFragment
import presentation.SwipeTabActivity

/**
 * First page of JoinInviteActivity's pager: typing the invite code.
 */
object JoinInviteFirstStepFactory : SwipeTabActivity.FragmentSupplier {
    override fun get(): Fragment = JoinInviteCodeFragment()
}
