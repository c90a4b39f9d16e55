/*
 * One click listener class serves nine unrelated views, chosen by kind: 0 to 7, plus a default for
 * every other value. target and argument are cast per kind, so kind must match the objects given
 * to the constructor. Most kinds hand the click to a listener or fragment method. Kind 5 saves
 * quest stars through an Rx chain, kind 6 finds the home profile before handling a collision
 * event, and the default opens one of two family-alert screens depending on whether SOS is enabled
 * for the current device. Subscriptions made here are added to the owning fragment's
 * CompositeDisposable.
 */
package app.timelimits.adapter;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.avast.android.ui.view.Banner;
import com.dallenia.safepath.family.core.data.model.Alarm;
import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices;
import com.dallenia.safepath.family.core.debug.billing.InAppSubscriptionAdapter;

import accountsettings.MultiActionRunnable;
import app.alarmedit.AlarmAddEditFragment;
import app.binding.StatusToolbarBinding;
import app.dashboard2.ChildDashboardFragment;
import app.dashboard2.DashboardViewModel;
import app.dashboard2.ProfileSelector;
import app.dashboard4.DriveCollisionCallback;
import app.dashboard4.DriveCollisionViewHolder;
import app.dashboard4.WhatsNewBannerViewHolder;
import app.map3.MapFragment;
import app.profile.card.ProfileCardView;
import app.profile.card.ProfileInteractionListener;
import app.quests.QuestRepository;
import app.quests.QuestRewardFragment;
import app.resources4.StringIds;
import app.device.SchedulerProvider;
import activity.main.MultiActionConsumer;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:

                RewardViewHolder.Listener callback = (RewardViewHolder.Listener) target;
                OffTimeViewHolder offTimeHolder = (OffTimeViewHolder) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offTimeHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                callback.onItemClick(view, offTimeHolder);
                break;

            case 1: {
                ProfileWithDevices profileWithDevices = (ProfileWithDevices) target;
                ProfileCardView profileCard = (ProfileCardView) argument;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileWithDevices, "$profileWithDevices");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileCard, "this$0");
                ProfileInteractionListener listener = profileCard.listener;
                // When no listener is set, the click does nothing.
                if (listener != null) {
                    listener.onProfileSelected(profileWithDevices);
                }
                break;
            }

            case 2: {
                RecyclerView.ViewHolder viewHolder = (InAppSubscriptionAdapter.ViewHolder) target;
                InAppSubscriptionAdapter adapter = (InAppSubscriptionAdapter) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // -1 is RecyclerView.NO_POSITION, which a holder reports when it is not bound to
                // an adapter position. The click is then ignored so the list lookup cannot go out
                // of range.
                if (viewHolder.getBindingAdapterPosition() != -1) {
                    InAppSubscriptionAdapter.ProductSelectionListener productListener = adapter.listener;
                    // The position is read again here. It indexes the adapter's current list, and
                    // the item found there is cast to ProductDetails.
                    Object product = adapter.getCurrentList().get(viewHolder.getBindingAdapterPosition());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(product, "currentList[viewHolder.bindingAdapterPosition]");
                    productListener.onProductSelected((com.android.billingclient.api.ProductDetails) product);
                }
                break;
            }

            case 3: {
                AlarmAddEditFragment alarmFragment = (AlarmAddEditFragment) target;
                TextView dayTextView = (TextView) argument;
                alarmFragment.toggleDay(dayTextView);
                break;
            }

            case 4: {
                AlarmAddEditFragment alarmFragment = (AlarmAddEditFragment) target;
                Alarm alarm = (Alarm) argument;
                // The picker opens at the alarm's stored hour and minute.
                // DateFormat.is24HourFormat, read for the fragment's activity, decides whether it
                // uses the 24-hour layout.
                alarmFragment.showTimePicker(alarm.getTime().getHour(), alarm.getTime().getMinute(),
                        DateFormat.is24HourFormat(alarmFragment.getActivity()));
                break;
            }

            case 5: {
                QuestRewardFragment questRewardFragment = (QuestRewardFragment) target;
                ObjectRef starsAdapter = (ObjectRef) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(questRewardFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(starsAdapter, "$starsAdapter");
                questRewardFragment.setLoading(true);
                // starsAdapter is a Kotlin Ref holder, so its element is read at click time rather
                // than when the listener was created.
                int currentStars = ((QuestRewardFragment.StarsAdapter) starsAdapter.element).currentStars;
                questRewardFragment.quest.setCurrentStars(currentStars);
                // The quest is marked completed only when the star count equals the total. For
                // example, 5 of 5 marks it completed, while 4 of 5 leaves the completed flag as it
                // was.
                if (currentStars == questRewardFragment.quest.getTotalStars()) {
                    questRewardFragment.quest.setCompleted(true);
                }
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = questRewardFragment.disposables;
                QuestRepository viewModel = questRewardFragment.getViewModel();
                String udid = questRewardFragment.udid;
                // A missing udid or scheduler provider throws an uninitialized-property exception.
                // That happens after loading was turned on and the stars were set on the quest,
                // but before anything is saved. The throw null only ends the branch.
                if (udid == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("udid");
                    throw null;
                } else {
                    io.reactivex.rxjava3.core.Completable saveQuest = viewModel.saveQuest(udid, questRewardFragment.quest);
                    SchedulerProvider scheduler = questRewardFragment.sessionProvider;
                    if (scheduler == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("schedulerProvider");
                        throw null;
                    } else {
                        // The save runs on the io scheduler and its callbacks run on the main
                        // thread. The scheduler provider is read and checked again before each
                        // use.
                        io.reactivex.rxjava3.core.Completable observed = saveQuest.observeOn(scheduler.mainThreadScheduler());
                        SchedulerProvider schedulerProvider = questRewardFragment.sessionProvider;
                        if (schedulerProvider == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("schedulerProvider");
                            throw null;
                        } else {
                            io.reactivex.rxjava3.core.Completable load = observed.subscribeOn(schedulerProvider.ioScheduler());
                            // On completion, a MultiActionRunnable built with the fragment and 16
                            // runs. Errors go to the fragment's ErrorHandler.
                            MultiActionRunnable onComplete = new MultiActionRunnable(questRewardFragment, 16);
                            QuestRewardFragment.ErrorHandler errorHandler = new QuestRewardFragment.ErrorHandler(questRewardFragment);
                            io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(errorHandler, onComplete);
                            load.subscribe(observer);
                            disposables.add(observer);
                        }
                    }
                }
                break;
            }

            case 6: {
                DriveCollisionViewHolder driveCollisionViewHolder = (DriveCollisionViewHolder) target;
                FamilyEvent event = (FamilyEvent) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(driveCollisionViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "$event");
                DriveCollisionCallback listener = driveCollisionViewHolder.listener;
                // The listener is cast to ChildDashboardFragment, so any other implementation
                // throws ClassCastException here.
                if (listener != null) {
                    ChildDashboardFragment dashboardFragment = (ChildDashboardFragment) listener;
                    io.reactivex.rxjava3.disposables.CompositeDisposable disposables = dashboardFragment.disposables;
                    DashboardViewModel dashboardViewModel = dashboardFragment.dashboardViewModel;

                    // zip waits for both the profile list and the device list, then combines them
                    // with HOME_PROFILE_FINDER. The work runs on the io scheduler and the result
                    // is delivered on the main thread.
                    Single homeProfile = Single.zip(dashboardViewModel.profileService.getProfiles(), dashboardViewModel.deviceService.getDevices(), ProfileSelector.HOME_PROFILE_FINDER)
                            .subscribeOn(dashboardFragment.storage.ioScheduler())
                            .observeOn(dashboardFragment.storage.mainThreadScheduler());
                    MultiActionConsumer onSuccess = new MultiActionConsumer(dashboardFragment, event, 4);
                    // No error handler is given, so a failure goes to RxJava's global error
                    // handler as OnErrorNotImplementedException.
                    io.reactivex.rxjava3.functions.Consumer<Throwable> onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
                    io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);

                    homeProfile.subscribe(observer);
                    disposables.add(observer);
                }
                break;
            }

            case 7: {
                WhatsNewBannerViewHolder whatsNewBannerHolder = (WhatsNewBannerViewHolder) target;
                WhatsNewBannerViewHolder.WhatsNewBannerListener whatsNewBannerListener = (WhatsNewBannerViewHolder.WhatsNewBannerListener) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whatsNewBannerHolder, "this$0");
                View banner = (Banner) ((StatusToolbarBinding) whatsNewBannerHolder.binding.whatsNewBannerContainer).bannerLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(banner, "this.binding.whatsNewBannerContainer.bannerLayout");
                // The banner is hidden at once, whether or not a listener is set.
                banner.setVisibility(View.GONE);
                // Without a listener, the banner is only hidden in the view. With one, it is also
                // hidden through the upgrade service, and the decline is tracked.
                if (whatsNewBannerListener != null) {
                    ChildDashboardFragment dashboardFragment = (ChildDashboardFragment) whatsNewBannerListener;
                    dashboardFragment.dashboardViewModel.upgradeService.hideWhatsNewBanner();
                    dashboardFragment.filterHelper.trackEvent("TutorialTourDeclinedBtn");
                }
                break;
            }

            default:
                final MapFragment mapFragment = (MapFragment) target;
                final androidx.fragment.app.FragmentActivity hostActivity = (androidx.fragment.app.FragmentActivity) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostActivity, "$it");
                // The tap is tracked before the choice is made. If SOS is enabled for the current
                // device, the alert screen opens; otherwise the upselling flow opens.
                mapFragment.filterHelper.trackEvent("FamilyAlertIcon");
                if (mapFragment.getViewModel().isSosEnabled(mapFragment.getViewModel().getCurrentDevice())) {
                    mapFragment.startActivityWithExtras(StringIds.FamilyAlertActivity, null);
                } else {
                    mapFragment.startActivityWithExtras(StringIds.FamilyAlertUpsellingFlow, null);
                }
        }
    }


    public ViewClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }


}
