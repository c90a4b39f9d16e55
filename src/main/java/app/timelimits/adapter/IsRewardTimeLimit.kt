package app.timelimits.adapter

/**
 * Matches rows whose viewType is 2, usable wherever a (RewardItem2) -> Boolean is expected.
 */
internal object IsRewardTimeLimit : (RewardItem2) -> Boolean {
    public override fun invoke(timeLimitItem: RewardItem2): Boolean {
        return timeLimitItem.viewType == 2
    }
}
