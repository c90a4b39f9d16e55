/*
 * Shows the form for creating or editing one reminder of one device, and holds the state that the
 * listener classes in this package read and change: reminder, dateTime, binding and disposables.
 * onAttach takes the store, schedulers and analytics from the fragment component, and onCreate
 * reads the device udid and an optional item id. onCreateView then restores saved state, loads the
 * stored reminder or starts a new one, fills the views and wires their listeners. Saving runs
 * ReminderClickListener kind 2, whose validation result reaches ReminderResultConsumer and then
 * addReminder; errors from the patch end in handlePatchError.
 */
package app.reminders;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallenia.safepath.family.core.data.model.Importance;
import com.dallenia.safepath.family.core.data.model.Recurrence;
import com.dallenia.safepath.family.core.data.model.RecurrenceType;
import com.dallenia.safepath.family.core.data.model.Reminder;
import com.dallenia.safepath.family.core.exception.RequestErrorException;

import app.analytics.user.UploadListenerHub;
import app.common2.ToolbarHelper;
import app.di.FragmentComponentImpl;
import app.device.ReminderUtils;
import app.device.SchedulerProvider;
import app.family.ui.CheckChangeListener;
import app.navigator.BaseFragment;
import app.profile.ProfileDeviceConsumer;
import app.profile.devices.DispatchRunnable;
import app.profile.settings.ClickHandler;
import app.resources4.LayoutIds;
import app.resources4.MenuResources;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.ui.binding2.MultiStateBinding;

import callbacks.AccountErrorDialogFunction;

import dialogs.DialogClickHandler;

import io.reactivex.rxjava3.core.Maybe;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import api.error.ApiErrorCode;
import api.error.ErrorMapper;

import analytics.AnalyticsEvent2;

import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable;

import timber.log.Timber;

public class ReminderEditFragment extends BaseFragment {
    private static final String EXTRA_DEVICE_UDID = "EXTRA_DEVICE_UDID";
    public static final int REQUEST_CODE = 0;
    public SimpleDateFormat dateFormat;
    /**
     * Device whose reminders are read and patched; onCreate takes it from the arguments.
     */
    public String deviceUdid;
    /**
     * Created in onCreateView; the listener classes add their subscriptions here. onDestroyView
     * clears it and onDestroy disposes it.
     */
    public CompositeDisposable disposables;
    /**
     * Null until onCreateView sets it to now, to the saved value, or to the edited reminder's next
     * occurrence. The picker listeners change its fields, and the save click copies its time into
     * reminder.
     */
    public Calendar dateTime = null;

    /** The date and time picked for the reminder; the date picker opens on it. */
    public Calendar getSelectedDate() {
        return dateTime;
    }
    /**
     * Key of the reminder being edited; null or empty means a new reminder. onCreateView clears it
     * when the store has nothing under this key.
     */
    public String itemId;
    /**
     * The reminder being built. onCreateView replaces it with the saved or stored one, the
     * listener classes change it in place, and addReminder sends it.
     */
    public Reminder reminder = new Reminder();
    public UploadListenerHub analytics;
    public ReminderStore reminderStore;
    public SchedulerProvider schedulers;
    /**
     * Holds the form views; set in onCreateView and set to null in onDestroyView.
     */
    public MultiStateBinding binding;
    /**
     * Null until the first text change; after that it is true only when both the title and the
     * description have non-blank text.
     */
    public Boolean formValid;

    /**
     * Called with the key of the radio button the user checks in showRadioDialog.
     */
    public interface SelectionCallback<T> {
        void onSelected(T t);
    }

    /**
     * Shows loading and records the reminder's importance and repeat type under
     * ReminderAddedSuccess. It then hands the reminder, wrapped in ProfileDeviceConsumer, to
     * patchReminders for this device. The Maybe's value is dropped, so only the outcome matters:
     * completion goes to DispatchRunnable kind 23, and an error goes to ReminderResultConsumer
     * kind 1, which calls handlePatchError; both run on the main thread. Importance and recurrence
     * must be non-null here, and onCreateView gives both a default.
     */
    public final void addReminder() {
        setLoading(true);
        AnalyticsEvent2 analyticsEvent2 = new AnalyticsEvent2(13);
        analyticsEvent2.add("Importance", this.reminder.getImportance().toString());
        analyticsEvent2.add("Frequency", this.reminder.getRecurrence().getType().toString());
        this.analytics.notifySuccess("ReminderAddedSuccess", analyticsEvent2);
        CompositeDisposable compositeDisposable = this.disposables;
        Maybe update = this.reminderStore.repository.patchReminders(this.deviceUdid, new ProfileDeviceConsumer(this.reminder, 2));
        compositeDisposable.add(new MaybeIgnoreElementCompletable<>(update).observeOn(this.schedulers.mainThreadScheduler()).subscribeOn(this.schedulers.ioScheduler()).subscribe(new DispatchRunnable(this, 23), new ReminderResultConsumer(this, 1)));
    }

    /**
     * The OK of the "last day of month" warning (DialogBuilderFunction type 1 through
     * ClickActionHandler kind 5): the user accepts the date, so the reminder is saved.
     */
    public final void onDeleteConfirmed() {
        addReminder();
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus
     * 0.5 gives 28; at density 2.625 it is 26.25, which gives 26.
     */
    public final int dpToPx(int i) {
        return (int) (i * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Edit mode depends only on itemId being non-empty, so clearing itemId in onCreateView turns
     * the screen into one for a new reminder.
     */
    public final boolean isEditing() {
        return !TextUtils.isEmpty(this.itemId);
    }

    /**
     * Error path of a reminders patch. It stops loading first. A server error carrying
     * MAXIMUM_NUMBER_OF_ELEMENTS goes to queryWithTransform with the too-many-reminders function;
     * any other error is mapped by ErrorMapper and passed to queryWithParams.
     */
    public static void handlePatchError(ReminderEditFragment reminderEditFragment, Throwable th) {
        Timber.d("Error patching reminders", new Object[0]);
        reminderEditFragment.setLoading(false);
        if ((th instanceof RequestErrorException) && ((RequestErrorException) th).requestError == ApiErrorCode.MAXIMUM_NUMBER_OF_ELEMENTS) {
            reminderEditFragment.queryWithTransform(AccountErrorDialogFunction.TOO_MANY_REMINDERS);
        } else {
            reminderEditFragment.queryWithParams(ErrorMapper.errorTypeOf(th));
        }
    }

    /**
     * Success path of a reminders patch: stops loading and pops the back stack to leave this
     * screen. It pops nothing when getFragmentManager returns null, as it does once the fragment
     * is detached.
     */
    public static void handlePatchSuccess(ReminderEditFragment reminderEditFragment) {
        Timber.d("Success patching reminders", new Object[0]);
        reminderEditFragment.setLoading(false);
        if (reminderEditFragment.getFragmentManager() != null) {
            reminderEditFragment.getFragmentManager().popBackStack();
        }
    }

    /** The delete request's success (MultiActionRunnable kind 18): as handlePatchSuccess. */
    public static void onCreateReminderSuccess(ReminderEditFragment reminderEditFragment) {
        handlePatchSuccess(reminderEditFragment);
    }

    /** The delete request's error (ResultConsumer kind 13): as handlePatchError. */
    public static void onSaveFailed(ReminderEditFragment reminderEditFragment, Throwable th) {
        handlePatchError(reminderEditFragment, th);
    }

    /**
     * Puts the device udid in the arguments, and the item id only when one is given; a null item
     * id opens the screen for a new reminder.
     */
    public static ReminderEditFragment newInstance(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_UDID, str);
        if (str2 != null) {
            bundle.putString("EXTRA_ITEM_ID_KEY", str2);
        }
        ReminderEditFragment reminderEditFragment = new ReminderEditFragment();
        reminderEditFragment.setArguments(bundle);
        return reminderEditFragment;
    }

    /**
     * Shows a dialog with one radio button per map entry, in the map's iteration order; each
     * button's tag holds its key, and the button for t starts checked. t must be non-null and a
     * key of the map, or IllegalStateException is thrown before the dialog appears.
     */
    public final <T> void showRadioDialog(Context context, Map<T, String> map, T t, SelectionCallback<T> selectionCallback) {
        View view = getLayoutInflater().inflate(LayoutIds.dialog_reminders_radio_group, null, false);
        Objects.requireNonNull(view, "rootView");
        RadioGroup rootView = (RadioGroup) view;
        Dialog dialog = new Dialog(context);
        dialog.setContentView(rootView);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the transparent ColorDrawable
        // replaces the window's default background.
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (!map.containsKey(t) || t == null) {
            throw new IllegalStateException("current selection " + t + " is incorrect");
        }
        for (Map.Entry<T, String> entry : map.entrySet()) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(entry.getValue());
            // setTextSize takes this value in sp; the padding is given in dp and converted by
            // dpToPx.
            radioButton.setTextSize(20.0f);
            radioButton.setPadding(dpToPx(10), dpToPx(8), dpToPx(10), dpToPx(10));
            radioButton.setTag(entry.getKey());
            rootView.addView(radioButton);
            if (t.equals(entry.getKey())) {
                radioButton.setChecked(true);
            }
            // The listener is attached after setChecked, so checking the current value does not
            // call selectionCallback; CheckChangeListener receives both the callback and the
            // dialog.
            radioButton.setOnCheckedChangeListener(new CheckChangeListener(selectionCallback, dialog, 3));
        }
        dialog.show();
    }

    @Override
    public final void initViews() {
        ToolbarHelper forActivity = ToolbarHelper.forActivity(getActivity());
        if (!isEditing()) {
            forActivity.setTitleRes(StringIds.reminders_add_reminder);
            forActivity.homeAsUpEnabled = true;
            forActivity.applyToolbar();
            return;
        }
        forActivity.setTitleRes(StringIds.reminders_edit_reminder);
        forActivity.homeAsUpEnabled = true;
        forActivity.menuItemId = MenuResources.menu_fragment_edit_reminder;
        forActivity.menuListener = new ReminderOptionsHandler(this);
        forActivity.applyToolbar();
    }

    @Override
    public final void onAttach(Context context) {
        FragmentComponentImpl components = (FragmentComponentImpl) getPresenter();
        this.reminderStore = new ReminderStore(components.appComponent.deviceServiceProvider.get());
        this.schedulers = components.appComponent.schedulerProvider.get();
        this.analytics = components.appComponent.uploadListenerHub();
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.deviceUdid = getArguments().getString(EXTRA_DEVICE_UDID);
            this.itemId = getArguments().getString("EXTRA_ITEM_ID_KEY");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each required child is looked up in turn, and id always holds the one just looked up. If
        // any lookup returns null, control falls through to the exception at the end, which names
        // that view's resource.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_reminder_add_edit, viewGroup, false);
        int id = ViewIds.reminder_date_value_text_view;
        TextView dateValueView = (TextView) ViewBindings.findChildViewById(inflate, id);
        if (dateValueView != null) {
            id = ViewIds.reminder_importance_image_view;
            ImageView importanceImageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (importanceImageView != null) {
                id = ViewIds.reminder_importance_text_view;
                TextView importanceTextView = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (importanceTextView != null) {
                    id = ViewIds.reminder_note_edit_text;
                    EditText noteEditText = (EditText) ViewBindings.findChildViewById(inflate, id);
                    if (noteEditText != null) {
                        id = ViewIds.reminder_repeat_image_view;
                        ImageView repeatImageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
                        if (repeatImageView != null) {
                            id = ViewIds.reminder_repeat_text_view;
                            TextView repeatTextView = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (repeatTextView != null) {
                                id = ViewIds.reminder_save_button;
                                Button saveButton = (Button) ViewBindings.findChildViewById(inflate, id);
                                if (saveButton != null) {
                                    id = ViewIds.reminder_time_badge_image_view;
                                    ImageView timeBadgeImageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                    if (timeBadgeImageView != null) {
                                        id = ViewIds.reminder_time_text_view;
                                        TextView timeTextView = (TextView) ViewBindings.findChildViewById(inflate, id);
                                        if (timeTextView != null) {
                                            id = ViewIds.reminder_time_value_text_view;
                                            TextView timeValueTextView = (TextView) ViewBindings.findChildViewById(inflate, id);
                                            if (timeValueTextView != null) {
                                                id = ViewIds.reminder_title_edit_text;
                                                EditText titleEditText = (EditText) ViewBindings.findChildViewById(inflate, id);
                                                if (titleEditText != null) {
                                                    this.binding = new MultiStateBinding((ConstraintLayout) inflate, dateValueView,
                                                            importanceImageView, importanceTextView, noteEditText, repeatImageView,
                                                            repeatTextView, saveButton, timeBadgeImageView, timeTextView,
                                                            timeValueTextView, titleEditText);
                                                    // The pattern gives the short weekday, the day
                                                    // without a leading zero, the short month name and a
                                                    // four-digit year, in the default locale.
                                                    this.dateFormat = new SimpleDateFormat("E, d MMM yyyy", Locale.getDefault());
                                                    this.disposables = new CompositeDisposable();
                                                    this.dateTime = Calendar.getInstance();
                                                    // Saved state takes priority: the saved date and
                                                    // reminder are put back as they were, and the store
                                                    // is not read.
                                                    if (bundle != null) {
                                                        this.dateTime = (Calendar) bundle.getSerializable("date");
                                                        this.reminder = (Reminder) bundle.getParcelable("reminder");
                                                    } else if (isEditing()) {
                                                        // The store may return null or have no entry for
                                                        // this key; in both cases the screen falls back to a
                                                        // new reminder by clearing itemId.
                                                        Map<String, Reminder> reminders = this.reminderStore.getReminders(this.deviceUdid);
                                                        Reminder reminder2;
                                                        if (reminders == null) {
                                                            reminder2 = null;
                                                        } else {
                                                            reminder2 = reminders.get(this.itemId);
                                                        }
                                                        this.reminder = reminder2;
                                                        if (reminder2 == null) {
                                                            this.itemId = null;
                                                            this.reminder = new Reminder();
                                                        } else {
                                                            Calendar calendar = this.dateTime;
                                                            // dateTime still holds the current time here; it is
                                                            // set to the date that getNextOccurrenceDate returns
                                                            // for that time.
                                                            calendar.setTime(reminder2.getNextOccurrenceDate(calendar));
                                                        }
                                                    }
                                                    ((Button) this.binding.button).setEnabled(false);
                                                    ((EditText) this.binding.toolbarHolder).addTextChangedListener(new TitleTextWatcher(this));
                                                    ((EditText) this.binding.container).addTextChangedListener(new TitleTextWatcher(this));
                                                    // Defaults fill only what is missing, so a restored
                                                    // or stored reminder keeps its values: no repeat,
                                                    // Low importance, the date from dateTime, and
                                                    // enabled only when new. The repeat dialog and
                                                    // addReminder depend on recurrence and importance
                                                    // being non-null.
                                                    if (this.reminder.getRecurrence() == null) {
                                                        Reminder reminder3 = this.reminder;
                                                        RecurrenceType recurrenceType = RecurrenceType.None;
                                                        Recurrence recurrence = new Recurrence();
                                                        recurrence.setType(recurrenceType);
                                                        reminder3.setRecurrence(recurrence);
                                                    }
                                                    if (this.reminder.getImportance() == null) {
                                                        this.reminder.setImportance(Importance.Low);
                                                    }
                                                    if (this.reminder.getDate() == null) {
                                                        this.reminder.setDate(this.dateTime.getTime());
                                                    }
                                                    if (!isEditing()) {
                                                        this.reminder.setEnabled(Boolean.TRUE);
                                                    }
                                                    ((TextView) this.binding.button2).setText(ReminderUtils.getRecurrenceStringRes(this.reminder.getRecurrence().getType()));
                                                    int importanceTextRes;
                                                    // Medium, High and Urgent have their own text; Low
                                                    // and any other value show the low text.
                                                    switch (this.reminder.getImportance()) {
                                                        case Medium:
                                                            importanceTextRes = StringIds.reminders_importance_medium;
                                                            break;
                                                        case High:
                                                            importanceTextRes = StringIds.reminders_importance_high;
                                                            break;
                                                        case Urgent:
                                                            importanceTextRes = StringIds.reminders_importance_urgent;
                                                            break;
                                                        default:
                                                            importanceTextRes = StringIds.reminders_importance_low;
                                                            break;
                                                    }
                                                    String string = getString(importanceTextRes);
                                                    // The urgent text is shown on its own; every other
                                                    // level is inserted into the
                                                    // reminder_importance_label format string.
                                                    if (string.equals(getResources().getString(StringIds.reminders_importance_urgent))) {
                                                        ((TextView) this.binding.view2).setText(string);
                                                    } else {
                                                        ((TextView) this.binding.view2).setText(String.format(getString(StringIds.reminder_importance_label), string));
                                                    }
                                                    ((TextView) this.binding.text2).setText(DateUtils.formatDateTime(getContext(), this.dateTime.getTimeInMillis(), 1));
                                                    ((TextView) this.binding.text).setText(this.dateFormat.format(this.dateTime.getTime()));
                                                    // Flag 1 above is FORMAT_SHOW_TIME, so the time
                                                    // field shows only the time. Setting the title and
                                                    // description here, after the watchers were
                                                    // attached, runs TitleTextWatcher, so an edited
                                                    // reminder with both fields filled starts with save
                                                    // enabled; a new reminder keeps save disabled until
                                                    // the user types.
                                                    if (isEditing()) {
                                                        ((EditText) this.binding.toolbarHolder).setText(this.reminder.getTitle());
                                                        ((EditText) this.binding.container).setText(this.reminder.getDescription());
                                                    }
                                                    ((TextView) this.binding.text2).setOnClickListener(new ReminderClickListener(this, 0));
                                                    ((TextView) this.binding.text).setOnClickListener(new ClickHandler(this, 9));
                                                    ((TextView) this.binding.button2).setOnClickListener(new ReminderClickListener(this, 1));
                                                    // The date field opens through ClickHandler kind 9
                                                    // and the importance field through
                                                    // DialogClickHandler kind 4, which gets this label
                                                    // text; the time, repeat and save fields use
                                                    // ReminderClickListener kinds 0, 1 and 2.
                                                    String importanceLabel = getString(StringIds.reminder_importance_label);
                                                    ((TextView) this.binding.view2).setOnClickListener(new DialogClickHandler(this, importanceLabel, 4));
                                                    ((Button) this.binding.button).setOnClickListener(new ReminderClickListener(this, 2));
                                                    return this.binding.getRootLayout();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; id names the first one that was not found.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // disposables is null when onCreateView never ran, hence the check.
        if (this.disposables != null) {
            this.disposables.dispose();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pending subscriptions are disposed so that no result reaches the views after this, and
        // binding is set to null along with them.
        this.disposables.clear();
        this.binding = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // onCreateView reads both back when it receives a non-null bundle, so the date and the
        // edits survive recreation.
        bundle.putSerializable("date", this.dateTime);
        bundle.putParcelable("reminder", this.reminder);
    }
}
