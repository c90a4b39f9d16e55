package app.timelimits.adapter

/**
 * Matches rows whose viewType is 2, usable wherever a (RewardsWrapper) -> Boolean is expected.
 */
internal object IsRewardTimeLimit : (RewardsWrapper) -> Boolean {
    public override fun invoke(timeLimitItem: RewardsWrapper): Boolean {
        return timeLimitItem.viewType == 2
    }
}
