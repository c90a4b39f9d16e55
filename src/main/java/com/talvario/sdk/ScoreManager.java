/*
 * Manages badges, driving tips and the rewards balance for the driver by combining app server
 * calls with a local cache. The pull and claim methods build an AppServerAsyncTask subclass and
 * hand it to the model's task scheduler. When a response reports success, the task's
 * doInBackgroundEndCallback writes it to a shared preference or to a JSON cache entry. The load
 * methods read those same cache entries on a new thread and post what they find to the BusProvider
 * event bus and to an optional callback. The network and cache-loading methods each call
 * ensureStarted before doing any work.
 */
package com.talvario.sdk;

import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AuthStateChange;
import com.talvario.sdk.types.BadgesResponse;
import com.talvario.sdk.types.Callback;
import com.talvario.sdk.types.ClaimBadgeResponse;
import com.talvario.sdk.types.ClaimBadgesRequest;
import com.talvario.sdk.types.ClaimRewardRequest;
import com.talvario.sdk.types.ClaimRewardResponse;
import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.DrivingTips;
import com.talvario.sdk.types.GetRewardsBalanceResponse;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.util.Sp;
import com.google.gson.reflect.TypeToken;

import com.squareup.otto.Subscribe;

@Deprecated
public class ScoreManager extends AbstractManager {

    /**
     * Calls reset() so that construction and a later deregistration go through the same reset
     * path.
     */
    public ScoreManager(Model m) {
        super(m);
        reset();
    }

    /**
     * Runs the claim with Delay.NONE. The balance cached by ClaimRewardTask is the value that
     * getRewardsBalance later returns.
     */
    public void claimReward(ClaimRewardRequest r, QueuedNetworkCallback<ClaimRewardResponse> callback) {
        ensureStarted();
        ClaimRewardTask t = new ClaimRewardTask(r, callback, model);
        model.getTaskScheduler().runTask(t, Delay.NONE, callback);
    }

    @Override
    public void onStart() {
        super.onStart();
        CLog.v("ScoreManager", "onStart");
    }

    /**
     * Loads badges from the local cache asynchronously and posts them to
     * BusProvider.
     */
    @Deprecated
    public void loadBadges() {
        loadBadges(null);
    }

    /**
     * Loads or reloads driving tips from the local cache asynchronously and posts
     * them to BusProvider.
     */
    public void loadDrivingTips() {
        loadDrivingTips(null);
    }

    @Subscribe
    public void onAuthStateChange(AuthStateChange type) {
        CLog.v("ScoreManager", "onAuthStateChange " + type);
        // Only DEREGISTERED is handled; every other auth state change is logged and otherwise
        // ignored.
        switch (type) {
            case DEREGISTERED:
                reset();
                break;
        }
    }

    /**
     * Pulls from app server.
     * Saves the badges to local storage on success.
     */
    @Deprecated
    public void pullBadges(Delay delay, QueuedNetworkCallback<BadgesResponse> callback) {
        ensureStarted();
        GetBadgesTask t = new GetBadgesTask(callback, model);
        model.getTaskScheduler().runTask(t, delay, callback);
    }

    /**
     * Pulls from app server.
     */
    public void pullDrivingTips(Delay delay, QueuedNetworkCallback<DrivingTips> callback) {
        ensureStarted();
        GetDrivingTipsTask t = new GetDrivingTipsTask(callback, model);
        model.getTaskScheduler().runTask(t, delay, callback);
    }

    /**
     * Pulls the rewards balance from app server.
     */
    public void pullRewardsBalance(Delay delay, QueuedNetworkCallback<GetRewardsBalanceResponse> callback) {
        ensureStarted();
        GetRewardsBalanceTask t = new GetRewardsBalanceTask(callback, model);
        model.getTaskScheduler().runTask(t, delay, callback);
    }

    @Deprecated
    public void pushClaimBadge(ClaimBadgesRequest badgeId, QueuedNetworkCallback<ClaimBadgeResponse> callback) {
        ensureStarted();
        ClaimBadgeTask t = new ClaimBadgeTask(badgeId, callback, model);
        // Unlike the pull methods, this goes through runUniqueTask and takes no delay argument.
        model.getTaskScheduler().runUniqueTask(t, callback);
    }

    /**
     * Loads Badges from the local cache asynchronously and posts them to
     * BusProvider.
     */
    @Deprecated
    public void loadBadges(Callback<BadgesResponse> callback) {
        ensureStarted();
        CLog.v("ScoreManager", "loadBadges");
        // Run async
        Thread thread = new Thread(new LoadBadgesRunnable(callback));
        thread.start();
    }

    /**
     * Loads driving tips from cache on a new thread. Will post the {@link DrivingTips} to {@link BusProvider}
     * and {@code callback} if cache exists.
     *
     * @param callback Will be called on the loading thread
     */
    public void loadDrivingTips(Callback<DrivingTips> callback) {
        ensureStarted();
        CLog.v("ScoreManager", "loadDrivingTips");
        // Run async
        Thread thread = new Thread(new LoadDrivingTipsRunnable(callback));
        thread.start();
    }

    public void reset() {
    }

    /**
     * Reads the key that both reward tasks write, and yields 0 when nothing is stored under it.
     */
    public float getRewardsBalance() {
        return Sp.get().getFloat("com.talvario.drivewell.PREF_REWARDS_BALANCE", 0);
    }

    /**
     * POSTs the request to claim_reward; the two TypeTokens give the request and response types
     * used for serialization.
     */
    public class ClaimRewardTask extends AppServerAsyncTask<ClaimRewardRequest, ClaimRewardResponse> {
        public ClaimRewardTask(ClaimRewardRequest request, QueuedNetworkCallback<ClaimRewardResponse> callback, Model m) {
            super(HttpMethod.POST, "/mobile/v3/claim_reward", request,
                    new TypeToken<ClaimRewardRequest>() {
                    }.getType(),
                    new TypeToken<ClaimRewardResponse>() {
                    }.getType(),
                    callback, "ClaimRewardTask", m);
        }

        @Override
        public void doInBackgroundEndCallback(ClaimRewardResponse result) {
            // Only a successful response updates the cached balance, so a failed claim keeps the
            // previous value. The balance is narrowed to a float: for example, 12.75 is stored as
            // 12.75f, and digits beyond float precision are lost.
            if (result.isSuccess) {
                Sp.putSharedPreference("com.talvario.drivewell.PREF_REWARDS_BALANCE", result.balance.floatValue(),
                        "ClaimRewardTask");
            }
        }
    }

    /**
     * This is a GET with no request body, so both the request object and its type are passed as
     * null.
     */
    public class GetRewardsBalanceTask extends AppServerAsyncTask<Void, GetRewardsBalanceResponse> {
        public GetRewardsBalanceTask(QueuedNetworkCallback<GetRewardsBalanceResponse> callback, Model m) {
            super(HttpMethod.GET, "/mobile/v3/get_rewards_balance", null,
                    null,
                    new TypeToken<GetRewardsBalanceResponse>() {
                    }.getType(),
                    callback, "GetRewardsBalanceTask", m);
        }

        @Override
        public void doInBackgroundEndCallback(GetRewardsBalanceResponse result) {
            if (result.isSuccess) {
                Sp.putSharedPreference("com.talvario.drivewell.PREF_REWARDS_BALANCE", result.balance.floatValue(),
                        "GetRewardsBalanceTask");
            }
        }
    }

    /**
     * Carries the optional callback for one read of the PROFILE_BADGES cache entry.
     */
    public class LoadBadgesRunnable implements Runnable {

        public final Callback<BadgesResponse> mCallback;

        public LoadBadgesRunnable(Callback<BadgesResponse> callback) {
            super();
            mCallback = callback;
        }

        @Override
        public void run() {
            BadgesResponse badges = (BadgesResponse) loadFromJson(
                    "ScoreManager",
                    "com.talvario.drivewell.PROFILE_BADGES",
                    new TypeToken<BadgesResponse>() {
                    }.getType());
            // When loadFromJson returns null, nothing is posted to the bus and the event is only
            // logged.
            if (badges != null) {
                BusProvider.getInstance().post(badges);
            } else
                CLog.v("ScoreManager", "LoadBadgesTask null badges");

            // The callback is notified even when badges is null, so callers must handle a null
            // result here, unlike LoadDrivingTipsRunnable.
            notifyCallback(mCallback, badges);
        }
    }

    public class LoadDrivingTipsRunnable implements Runnable {

        public final Callback<DrivingTips> mCallback;

        public LoadDrivingTipsRunnable(Callback<DrivingTips> callback) {
            super();
            mCallback = callback;
        }

        @Override
        public void run() {
            DrivingTips tips = (DrivingTips) loadFromJson(
                    "ScoreManager",
                    "com.talvario.drivewell.DRIVING_TIPS_JSON",
                    new TypeToken<DrivingTips>() {
                    }.getType());
            // Here a null result skips both the bus post and the callback, so a callback passed to
            // loadDrivingTips is never invoked when no tips are cached.
            if (tips != null) {
                BusProvider.getInstance().post(tips);
                notifyCallback(mCallback, tips);
            }
        }
    }

    /**
     * Fetches tips from get_tips. On success, the response replaces the DRIVING_TIPS_JSON cache
     * entry that LoadDrivingTipsRunnable reads.
     */
    public class GetDrivingTipsTask extends AppServerAsyncTask<Void, DrivingTips> {

        public GetDrivingTipsTask(QueuedNetworkCallback<DrivingTips> callback, Model m) {
            super(
                    HttpMethod.GET,
                    "/mobile/v3/get_tips",
                    null,
                    null,
                    new TypeToken<DrivingTips>()
                    {
                    }.getType(),
                    callback,
                    "GetDrivingTipsTask",
                    m);
        }

        @Override
        public void doInBackgroundEndCallback(DrivingTips result) {
            // Failed responses are not cached, so the previously saved tips stay available to
            // loadDrivingTips.
            if (result.isSuccess) {
                saveToJson(
                        "GetDrivingTipsTask",
                        "com.talvario.drivewell.DRIVING_TIPS_JSON",
                        result,
                        new TypeToken<DrivingTips>()
                        {
                        }.getType());
            }
            CLog.v("GetDrivingTipsTask", taskId + " doInBackgroundEndCallback end");
        }
    }

    /**
     * POSTs a badge claim to claim_badges, with the request and response types given by the
     * TypeTokens.
     */
    public class ClaimBadgeTask extends AppServerAsyncTask<ClaimBadgesRequest, ClaimBadgeResponse> {
        public ClaimBadgeTask(ClaimBadgesRequest request, QueuedNetworkCallback<ClaimBadgeResponse> callback, Model m) {
            super(HttpMethod.POST, "/mobile/v3/claim_badges", request,
                    new TypeToken<ClaimBadgesRequest>(){}.getType(),
                    new TypeToken<ClaimBadgeResponse>(){}.getType(),
                    callback, "ClaimBadgeTask", m);
        }

        @Override
        public void doInBackgroundEndCallback(ClaimBadgeResponse result) {
            // A successful claim response overwrites the PROFILE_BADGES entry, which is the same
            // entry GetBadgesTask writes and LoadBadgesRunnable reads.
            if (result.isSuccess) {
                saveToJson("ClaimBadgeTask", "com.talvario.drivewell.PROFILE_BADGES", result,
                        new TypeToken<BadgesResponse>() { }.getType());
            }
        }
    }

    /**
     * Fetches badges with a GET and keeps the PROFILE_BADGES cache in step with the server.
     */
    public class GetBadgesTask extends AppServerAsyncTask<Void, BadgesResponse> {

        public GetBadgesTask(QueuedNetworkCallback<BadgesResponse> callback, Model m) {
            super(HttpMethod.GET, "/mobile/v3/get_badges", null, null,
                    new TypeToken<BadgesResponse>(){}.getType(), callback, "GetBadgesTask", m);
        }

        @Override
        public void doInBackgroundEndCallback(BadgesResponse result) {

            // A failed pull leaves the existing badge cache untouched.
            if (result.isSuccess) {
                saveToJson("GetBadgesTask", "com.talvario.drivewell.PROFILE_BADGES", result,
                        new TypeToken<BadgesResponse>() { }.getType());
            }
            CLog.v("GetBadgesTask", taskId + " doInBackgroundEndCallback end");
        }


    }
}
