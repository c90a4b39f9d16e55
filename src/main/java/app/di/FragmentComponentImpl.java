package app.di;

import androidx.fragment.app.Fragment;

/**
 * Per-fragment component: the fragment, its activity's component and the app component the
 * fragment reads its dependencies from. BaseFragment builds one when first asked.
 */
public final class FragmentComponentImpl implements FragmentComponent {

    public AppComponent appComponent;
    public ActivityComponentImpl activityComponent;
    public final Fragment fragment;
    /** The app component, under the other names the fragments read it by. */
    public final AppComponent singletonComponent;
    public final AppComponent applicationComponent;
    public final AppComponent appComponentImpl;

    public FragmentComponentImpl(AppComponent appComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
        this.singletonComponent = appComponent;
        this.applicationComponent = appComponent;
        this.appComponentImpl = appComponent;
    }

    /** Fills the fragment's @Inject fields (AppComponent.injectMembers; the fragment and its activity are bindings). */
    public void inject(Object target) {
        appComponent.injectMembers(target, fragment, activityComponent.activity);
    }

    /** Glide's requests, bound to this fragment's lifecycle. */
    public com.bumptech.glide.RequestManager provideGlideManager() {
        return com.bumptech.glide.Glide.with(fragment);
    }

    /** The same Glide requests, under the name other fragments ask for. */
    public com.bumptech.glide.RequestManager requestManager() {
        return provideGlideManager();
    }

    /** The watch chat's voice message recorder and sender (the messaging screen); the user is this phone. */
    public final javax.inject.Provider<app.chat.voice.VoiceMessageManager> messagingProvider = () ->
            new app.chat.voice.VoiceMessageManager(
                    this.appComponent.deviceServiceProvider.get(),
                    this.appComponent.profileServiceProvider.get(),
                    this.appComponent.messageServiceProvider.get(),
                    new com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository(
                            this.appComponent.databaseProvider.get().voiceMessageDao(), this.appComponent.voiceMessageStorageProvider.get()),
                    this.appComponent.voiceMessageStorageProvider.get(),
                    this.appComponent.getMessageNotificationManagerProvider().get(),
                    this.appComponent.ownUdidProvider.get());

    /** What the invite screen needs: its screen's permissions, the configuration, invitations, schedulers, devices. */
    public final javax.inject.Provider<invite.InviteComponents> surveyProvider = () ->
            new invite.InviteComponents(
                    this.activityComponent.rxPermissionsProvider,
                    this.appComponent.appPermissionsProvider.get(),
                    this.appComponent.getConfigServiceProvider().get(),
                    this.appComponent.invitationServiceProvider.get(),
                    this.appComponent.schedulerProviderProvider.get(),
                    this.appComponent.deviceServiceProvider.get());

    /** The main map's location tracking and its layers (the map fragment). */
    public final javax.inject.Provider<app.map3.LocationTracker> pollingProvider = () -> this.activityComponent.locationTracker();
    public final javax.inject.Provider<app.map3.MapOverlays> presenterProvider = () -> this.activityComponent.mapOverlays();

    /** The quests' device and profile lookups (quests list, quest reward, add quest). */
    /** The call history screen's view model (device service + family event repository). */
    public final javax.inject.Provider<callhistory.CallHistoryViewModel> mediaProvider = () ->
            new callhistory.CallHistoryViewModel(this.appComponent.deviceServiceProvider.get(), this.appComponent.familyEventServiceProvider.get());

    public app.quests.QuestRepository questViewModel() {
        return new app.quests.QuestRepository(appComponent.deviceServiceProvider.get(), appComponent.profileServiceProvider.get());
    }

    /** The same quest lookups, under the name the add quest screen asks for. */
    public app.quests.QuestRepository createFragmentHelper() {
        return questViewModel();
    }
}
