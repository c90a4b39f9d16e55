/*
 * Lists the reminders of one device and lets the user toggle each one or open the editor for a new
 * one. onAttach builds the ReminderStore and scheduler provider from the fragment component, and
 * onCreate reads the device id from the arguments. onCreateView then inflates and binds four
 * required views, sorts the device's reminders by time and hands them to the adapter on the main
 * scheduler. Toggles come back through onReminderStateChanged, which sends a ReminderToggler edit
 * through the device service. Every subscription goes into one CompositeDisposable that onDestroy
 * clears.
 */
package app.reminders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.safepath.family.core.data.model.Reminder;

import app.analytics.user.UploadListenerHub;
import app.common2.ToolbarHelper;
import app.device.ReminderUtils;
import app.device.SchedulerProvider;
import app.di.FragmentComponentImpl;
import app.family.ui.ReminderListAdapter;
import app.navigator.BaseFragment;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.ui.binding2.FilterCategoryStateBinding;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class RemindersFragment extends BaseFragment implements ReminderListAdapter.ReminderActionListener {

    public static final int DEFAULT_INDEX = 0;

    public FilterCategoryStateBinding binding;

    /**
     * Set from the EXTRA_DEVICE_UDID argument in onCreate. It stays null when the fragment has no
     * arguments, and is then passed on unchanged to the store and the editor.
     */
    public String deviceUdid;

    /** The device whose reminders are listed (read as `udid` by the add button's limit check). */
    public String getUdid() {
        return deviceUdid;
    }

    /**
     * Holds the list-delivery and toggle subscriptions. It is cleared in onDestroy rather than
     * onDestroyView, so a toggle still in flight outlives the view.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ReminderStore reminderStore;

    public SchedulerProvider schedulerProvider;

    public ReminderListAdapter reminderAdapter;

    public UploadListenerHub analytics;

    @Override
    public final void initViews() {
        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(getActivity());
        toolbarHelper.setTitleRes(StringIds.reminders_reminder_manager);
        toolbarHelper.homeAsUpEnabled = true;
        toolbarHelper.applyToolbar();
    }

    @Override
    public final void onAttach(Context context) {
        // Dependencies are set here so they exist before onCreate, onCreateView and onResume use
        // reminderStore, schedulerProvider and analytics.
        FragmentComponentImpl component = (FragmentComponentImpl) getPresenter();
        reminderStore = new ReminderStore(component.appComponent.deviceServiceProvider.get());
        schedulerProvider = component.appComponent.schedulerProviderProvider.get();
        analytics = component.appComponent.provideAnalytics();
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, deviceUdid keeps its previous value, which is null for a new
        // fragment.
        if (getArguments() != null) {
            deviceUdid = getArguments().getString("EXTRA_DEVICE_UDID");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        analytics.trackScreen("RemindersPgView", TAG);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View contentView = inflater.inflate(LayoutIds.fragment_reminders_management, container, false);
        // the id of the view being looked up, reported if it is missing
        int viewId = ViewIds.reminders_add_reminder_button;
        // The views are looked up one at a time, and viewId is updated before each lookup. If a
        // view is missing, the code after the nested checks then names that view's resource.
        Button addReminderButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(contentView, viewId);
        if (addReminderButton != null) {
            viewId = ViewIds.reminders_no_reminders_image;
            ImageView noRemindersImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(contentView, viewId);
            if (noRemindersImage != null) {
                viewId = ViewIds.reminders_no_reminders_text_view;
                TextView noRemindersText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(contentView, viewId);
                if (noRemindersText != null) {
                    viewId = ViewIds.reminders_recycler_view;
                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(contentView, viewId);
                    if (recyclerView != null) {
                        // The binding slots do not match their names. filterDescriptionTextView holds
                        // the button, filterValueTextView the image, contentView the empty-state text and
                        // dialogFrame the recycler view.
                        binding = new FilterCategoryStateBinding((ViewGroup) (ConstraintLayout) contentView,
                                (Object) addReminderButton, (View) noRemindersImage, noRemindersText,
                                (Object) recyclerView, 11);

                        // The fragment is the adapter's action listener, so list toggles arrive at
                        // onReminderStateChanged.
                        reminderAdapter = new ReminderListAdapter(this);
                        ((RecyclerView) binding.dialogFrame).setLayoutManager(new LinearLayoutManager(getActivity()));
                        ((RecyclerView) binding.dialogFrame).setAdapter(reminderAdapter);
                        ((Button) binding.filterDescriptionTextView).setOnClickListener(v -> new app.common2.FragmentNavigator(requireActivity()).replaceWithAnimation(ReminderEditFragment.newInstance(deviceUdid, null), app.common2.FragmentNavigator.TransitionType.SLIDE_HORIZONTAL));

                        // Read synchronously through the device service and null for an unknown
                        // device. A null map and an empty map both show the empty-state image and
                        // text instead of the list.
                        Map<String, Reminder> orderedReminders = reminderStore.getReminders(deviceUdid);
                        if (orderedReminders != null && !orderedReminders.isEmpty()) {
                            // The comparator is given a Calendar for the current moment. The map
                            // values are copied into a list and sorted before display.
                            ReminderUtils.ReminderTimeComparator comparator = new ReminderUtils.ReminderTimeComparator(Calendar.getInstance());
                            ArrayList<Reminder> reminders = new ArrayList<>(orderedReminders.values());
                            reminders.sort(comparator);
                            // Observable.just already holds the sorted list, so the io
                            // subscription does no loading. observeOn delivers the list to
                            // setReminders on the main scheduler.
                            io.reactivex.rxjava3.core.Observable remindersSource = io.reactivex.rxjava3.core.Observable.just(reminders)
                                    .observeOn(schedulerProvider.mainThreadScheduler())
                                    .subscribeOn(schedulerProvider.ioScheduler());
                            io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(reminderAdapter::setReminders, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
                            remindersSource.subscribe(observer);
                            // Added so that clearing disposables in onDestroy cancels a delivery
                            // that has not arrived yet.
                            disposables.add(observer);
                            ((ImageView) binding.filterValueTextView).setVisibility(View.GONE);
                            ((TextView) binding.contentView).setVisibility(View.GONE);
                            ((RecyclerView) binding.dialogFrame).setVisibility(View.VISIBLE);
                        } else {
                            ((ImageView) binding.filterValueTextView).setVisibility(View.VISIBLE);
                            ((TextView) binding.contentView).setVisibility(View.VISIBLE);
                            ((RecyclerView) binding.dialogFrame).setVisibility(View.GONE);
                        }

                        // The root layout held by the binding is the fragment's view.
                        return binding.getContentLayout();
                    }
                }
            }
        }
        // Reached only when a lookup returned null. viewId then holds the id of the first missing
        // view, which the exception message names.
        String resourceName = contentView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription added so far but leaves the container usable.
        disposables.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the binding does not hold the destroyed views; the next onCreateView builds a
        // new one.
        binding = null;
    }

    public final void onReminderStateChanged(Reminder reminder, boolean value) {
        // Loading stays on until the completable completes or fails; both paths clear it.
        setLoading(true);
        timber.log.Timber.d("toggleReminderState(%s, %s, %s)", deviceUdid, reminder, value);
        // The device service applies the ReminderToggler edit to the device with this id and emits
        // the updated device.
        io.reactivex.rxjava3.core.Maybe deviceUpdate = reminderStore.deviceService.observeDeviceChanges(deviceUdid, new ReminderToggler(reminder, value));
        // The emitted device is discarded; both a value and an empty Maybe end as completion.
        Completable completable = new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(deviceUpdate)
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeOn(schedulerProvider.ioScheduler());
        // The completion callback only clears loading; an error also clears it and shows the
        // error (DispatchingCallback kind 10).
        io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(new app.dispatch.DispatchingCallback(this, 10), () -> setLoading(false));
        completable.subscribe(observer);
        disposables.add(observer);
    }

}
