package app.di;

import androidx.fragment.app.Fragment;

/**
 * Per-fragment component: the fragment, its activity's component and the app component the
 * fragment reads its dependencies from. BaseFragment builds one when first asked.
 */
public final class FragmentComponentImpl implements FragmentComponent {

    public final AppComponent appComponent;
    public final ActivityComponentImpl activityComponent;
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

    /** The quests' device and profile lookups (quests list, quest reward, add quest). */
    public app.quests.QuestRepository questViewModel() {
        return new app.quests.QuestRepository(appComponent.deviceServiceProvider.get(), appComponent.profileServiceProvider.get());
    }

    /** The same quest lookups, under the name the add quest screen asks for. */
    public app.quests.QuestRepository createFragmentHelper() {
        return questViewModel();
    }
}
