package provider

import android.content.res.Resources

/** Hands out the app's Resources, so validators can read limits without holding a Context. */
interface ResourceProvider {
    val resources: Resources
}
