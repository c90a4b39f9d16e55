/*
 * Subclasses RewardsAdapter, adding nothing beyond passing the Glide RequestManager.
 */
package app.dashboard

import com.bumptech.glide.RequestManager

class RewardsAdapterPrimary(glideRequestManager: RequestManager) : RewardsAdapter(
    glideRequestManager
)
