/*
 * Maps each destination type to the screen it opens. destinations() lists the classes this
 * registry handles. navigate() matches the action by type, builds an explicit Intent to the
 * matching activity, copies any Args fields into extras under fixed string keys, and hands the
 * Intent to the Navigator. Two destinations are shown as fragments instead, and both coming-soon
 * destinations open the same activity. An action of any other type matches no branch of the when
 * statement, so nothing happens.
 */
package app.safezone.destinations

import android.content.Context
import android.content.Intent
import app.zensalor.click.ProfilesFragment as GeofenceFamilyErrorHandler
import app.zensalor.click.ProfileFragment
import com.dallenia.safepath.family.core.activity.ComingSoonActivity
import com.dallenia.safepath.family.core.activity.minovik.MinoVikActivity
import com.dallenia.safepath.family.core.activity.minovik.zensalor.CreateEditScheduledAlertActivity
import com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity
import com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorHelpActivity
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneHelpActivity
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity
import com.dallenia.safepath.family.core.activity.safezone.SafeZonesActivity
import com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity
import navigation.Destination
import navigation.NavigationRegistry
import navigation.Navigator

class DestinationRouter : NavigationRegistry {
    /**
     * Each of these twelve classes has its own branch in navigate(), so adding a destination means
     * adding it both here and below.
     */
    override fun destinations(): Set<Class<out Destination<*>>> = setOf(
        SafeZonesDestination::class.java,
        ComingSoonDestination::class.java,
        SafeZoneManagementDestination::class.java,
        SafeZoneHelpDestination::class.java,
        SafeZoneFamilyMembersDestination::class.java,
        ZensaLorDestination::class.java,
        ZensaLorComingSoonDestination::class.java,
        ZensaLorHelpDestination::class.java,
        EditScheduledAlertDestination::class.java,
        MinoVikDestination::class.java,
        GeofenceFamilyErrorDestination::class.java,
        ProfileDestination::class.java,
    )

    override fun navigate(
        navigator: Navigator,
        context: Context,
        action: Destination<*>
    ) {
        // Each is-branch smart-casts action, which gives typed access to its args. The branches
        // test distinct final classes, so their order does not matter.
        when (action) {
            is SafeZonesDestination -> {
                val intent = Intent(context, SafeZonesActivity::class.java)
                navigator.startActivity(context = context, intent = intent)
            }
            is SafeZoneManagementDestination -> {
                // safeZoneId is nullable, and a null id is still put under this key as a null
                // String extra.
                val intent = Intent(context, SafeZoneManagementActivity::class.java)
                    .putExtra("EXTRA_SAFEZONE_ID", action.args.safeZoneId)
                navigator.startActivity(context = context, intent = intent)
            }
            is SafeZoneHelpDestination -> {
                val intent = Intent(context, SafeZoneHelpActivity::class.java)
                navigator.startActivity(context = context, intent = intent)
            }
            is SafeZoneFamilyMembersDestination -> {
                // Inside with, safeZone and editMode resolve to the Args fields. Through
                // SafeZoneFamilyMembersDestination, editMode is always its default of true.
                with(action.args) {
                    val intent = Intent(context, SafeZonesFamilyMembersActivity::class.java)
                    intent.putExtra("EXTRA_SAFEZONE", safeZone)
                    intent.putExtra("EXTRA_SAFEZONE_EDIT_MODE", editMode)
                    navigator.startActivity(context = context, intent = intent)
                }
            }
            is ZensaLorDestination -> {
                val intent = Intent(context, ZensaLorActivity::class.java)
                navigator.startActivity(context = context, intent = intent)
            }
            is ZensaLorHelpDestination -> {
                val intent = Intent(context, ZensaLorHelpActivity::class.java)
                navigator.startActivity(context = context, intent = intent)
            }
            is EditScheduledAlertDestination -> {
                val intent = Intent(context, CreateEditScheduledAlertActivity::class.java)
                // The id defaults to null in EditScheduledAlertDestination, and in that case a
                // null String is put under this key.
                intent.putExtra("EXTRA_SCHEDULED_ALERT_ID", action.args.scheduledAlertId)
                navigator.startActivity(context = context, intent = intent)
            }

            is MinoVikDestination -> {
                val intent = Intent(context, MinoVikActivity::class.java)
                navigator.startActivity(context = context, intent = intent)
            }

            is ComingSoonDestination -> {
                val intent = Intent(context, ComingSoonActivity::class.java)
                navigator.startActivity(context = context, intent = intent)
            }

            is ZensaLorComingSoonDestination -> {
                // Shares ComingSoonActivity with ComingSoonDestination, and no extra is passed, so
                // the activity gets nothing that says which destination opened it.
                val intent = Intent(context, ComingSoonActivity::class.java)
                navigator.startActivity(context = context, intent = intent)
            }

            is GeofenceFamilyErrorDestination -> {
                // Unlike the activity branches, this one hands a new fragment instance to the
                // Navigator. GeofenceFamilyErrorHandler is an import alias of ProfilesFragment.
                navigator.showFragment(
                    context = context,
                    fragment = GeofenceFamilyErrorHandler()
                )
            }

            is ProfileDestination -> {
                // A new ProfileFragment instance is created on every navigation to this
                // destination.
                navigator.showFragment(
                    context = context,
                    fragment = ProfileFragment()
                )
            }
        }
    }
}
