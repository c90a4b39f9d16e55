package app.invite

import androidx.fragment.app.Fragment
import invite.JoinInviteQrFragment
import presentation.SwipeTabActivity

/**
 * Second page of JoinInviteActivity's pager: scanning the invite's QR code.
 */
object JoinInviteSecondStepFactory : SwipeTabActivity.FragmentSupplier {
    override fun get(): Fragment = JoinInviteQrFragment()
}
