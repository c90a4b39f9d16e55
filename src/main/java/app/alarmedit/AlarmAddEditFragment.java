/*
 * A fragment that creates a new alarm or edits an existing one for a device. newInstance stores
 * the device udid and an optional alarm id, and onCreate reads them back. When an id is present,
 * onCreateView loads that alarm from AlarmsViewModel and pre-selects its days, time and title;
 * otherwise it starts at the current time. The selected state of the day views, selectedTime and
 * the title field are the screen's state, which buildRecurrence and applyToAlarm read back.
 * Callback classes such as AlarmAddRunnable and AlarmErrorConsumer finish a save through
 * onSaveSuccess or onPatchError.
 */
package app.alarmedit;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import api.error.ApiErrorCode;
import api.error.ErrorMapper;

import app.analytics.user.UploadListenerHub;
import app.common2.TimeLabels;
import app.common2.ToolbarHelper;
import app.device.SchedulerProvider;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.homebase.DispatchingListener;
import app.navigator.BaseFragment;
import app.resources4.ColorIds;
import app.resources4.LayoutIds;
import app.resources4.MenuResources;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.timelimits.adapter.ViewClickListener;
import binding.AlarmAddEditBinding;
import app.ui.click.ClickHandler;

import com.dallenia.safepath.family.core.data.model.Alarm;
import com.dallenia.safepath.family.core.data.model.Recurrence;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.exception.RequestErrorException;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class AlarmAddEditFragment extends BaseFragment {
  /**
   * A 12-hour pattern, so 14:05 shows as 02:05 followed by the locale's PM marker. Other classes
   * reference it as a static member.
   */
  public static final DateTimeFormatter TIME_12_FORMAT = DateTimeFormatter.ofPattern("hh:mm a");
  /**
   * A 24-hour pattern, so 14:05 shows as 14:05.
   */
  public static final DateTimeFormatter TIME_24_FORMAT = DateTimeFormatter.ofPattern("HH:mm");
  /**
   * Set only in onCreateView and nulled in onDestroyView, so it is usable only while the view
   * exists.
   */
  public AlarmAddEditBinding binding;
  /**
   * Cleared in onDestroyView, which keeps it reusable, and disposed for good in onDestroy.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * True only when an alarm id argument was given. It selects the toolbar and whether the save
   * button starts enabled.
   */
  public boolean editMode;
  public UploadListenerHub alarmRepository;
  public SchedulerProvider deviceService;
  public AlarmsViewModel presenter8;
  public TimeLabels recurrenceFormatter;
  /**
   * The time shown on screen. It comes from the edited alarm, from LocalTime.now for a new alarm,
   * or from the time picker.
   */
  public LocalTime selectedTime;
  public String deviceUdid;
  public String alarmId;

  /**
   * Reads the selected flag that toggleDay keeps on each day view. Days are added in
   * Sunday-to-Saturday order whatever the click order, so Friday then Monday gives [MONDAY,
   * FRIDAY]. No selection gives an empty list.
   */
  public final Recurrence buildRecurrence() {
    ArrayList<DayOfWeek> list = new ArrayList<>();
    if (binding.sundayItem.isSelected()) {
      list.add(DayOfWeek.SUNDAY);
    }
    if (binding.mondayItem.isSelected()) {
      list.add(DayOfWeek.MONDAY);
    }
    if (binding.tuesdayItem.isSelected()) {
      list.add(DayOfWeek.TUESDAY);
    }
    if (((TextView) binding.wednesdayItem).isSelected()) {
      list.add(DayOfWeek.WEDNESDAY);
    }
    if (binding.thursdayItem.isSelected()) {
      list.add(DayOfWeek.THURSDAY);
    }
    if (binding.fridayItem.isSelected()) {
      list.add(DayOfWeek.FRIDAY);
    }
    if (binding.saturdayItem.isSelected()) {
      list.add(DayOfWeek.SATURDAY);
    }
    Recurrence recurrence = new Recurrence();
    recurrence.setDays(list);
    return recurrence;
  }

  /**
   * getFragmentManager returns null once the fragment is detached, and the pop is then skipped.
   */
  public final void onSaveSuccess() {
    Timber.d("Success patching alarms", new Object[0]);
    if (getFragmentManager() != null) {
      getFragmentManager().popBackStack();
    }
  }

  /**
   * Follows the system 24-hour setting. With 7:30, it shows 07:30 in 24-hour mode and 07:30 with
   * an AM marker in 12-hour mode. selectedTime must already be set.
   */
  public final void updateTimeText() {
    ((TextView) binding.timeText).setText(selectedTime.format(DateFormat.is24HourFormat(getActivity()) ? TIME_24_FORMAT : TIME_12_FORMAT));
  }

  /**
   * Flips the selected flag and the text colour together, so the colour always matches what
   * buildRecurrence will read. Two calls restore the original state.
   */
  public final void toggleDay(TextView textView) {
    if (textView.isSelected()) {
      textView.setSelected(false);
      textView.setTextColor(ContextCompat.getColor(textView.getContext(), ColorIds.dayTextColor));
    } else {
      textView.setSelected(true);
      textView.setTextColor(ContextCompat.getColor(textView.getContext(), ColorIds.selectedDayTextColor));
    }
  }

  /**
   * The arguments are hour, minute and the 24-hour flag. The chosen time arrives at
   * TimeSetListener variant 0, which stores it in selectedTime and refreshes the text.
   */
  public final void showTimePicker(int i, int i2, boolean z) {
    new TimePickerDialog(getActivity(), new TimeSetListener(this, 0), i, i2, z).show();
  }

  /**
   * Mutates the given alarm in place from the current screen state. The title is trimmed, so "
   * Wake " becomes "Wake".
   */
  public final void applyToAlarm(Alarm alarm) {
    alarm.setRecurrence(buildRecurrence());
    alarm.setTime(selectedTime);
    alarm.setTitle(((EditText) binding.titleEdit).getText().toString().trim());
  }

  /**
   * Errors that are not RequestErrorException go through ErrorMapper to queryWithParams. A request
   * error of MAXIMUM_NUMBER_OF_ELEMENTS shows the too-many-alarms message, but only while a
   * context exists. Any other request error is only logged.
   */
  public static void onPatchError(AlarmAddEditFragment alarmAddEditFragment, Throwable th) {
    Timber.d("Error patching alarms", new Object[0]);
    if (!(th instanceof RequestErrorException)) {
      alarmAddEditFragment.queryWithParams(ErrorMapper.errorTypeOf(th));
    } else if (((RequestErrorException) th).requestError == ApiErrorCode.MAXIMUM_NUMBER_OF_ELEMENTS && alarmAddEditFragment.getContext() != null) {
      alarmAddEditFragment.queryByName(alarmAddEditFragment.getContext().getString(StringIds.alarms_too_many_alarms_message));
    }
  }

  public static AlarmAddEditFragment newInstance(String str, String str2) {
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_DEVICE_UDID", str);
    // With a null id the key is left out, so onCreate reads null and the screen opens in add mode.
    if (str2 != null) {
      bundle.putString("EXTRA_ITEM_ID_KEY", str2);
    }
    AlarmAddEditFragment alarmAddEditFragment = new AlarmAddEditFragment();
    alarmAddEditFragment.setArguments(bundle);
    return alarmAddEditFragment;
  }

  @Override
  public final void initViews() {
    // In edit mode the toolbar also gets a menu resource and a menu listener. In add mode it gets
    // only the title and the up arrow.
    if (editMode) {
      ToolbarHelper forActivity = ToolbarHelper.forActivity(getActivity());
      forActivity.setTitleRes(StringIds.alarms_edit_alarm);
      forActivity.homeAsUpEnabled = true;
      forActivity.iconPadding = MenuResources.menu_fragment_delete_alarm;
      forActivity.menuListener = new DispatchingListener(this, 17);
      forActivity.applyToolbar();
      return;
    }
    ToolbarHelper forActivity2 = ToolbarHelper.forActivity(getActivity());
    forActivity2.setTitleRes(StringIds.alarms_add_alarm);
    forActivity2.homeAsUpEnabled = true;
    forActivity2.applyToolbar();
  }

  @Override
  public final void onAttach(Context context) {
    // Assumes the presenter is a FragmentComponentImpl; any other type throws ClassCastException.
    // The dependencies are assigned before super.onAttach, so they exist by onCreate and
    // onCreateView.
    FragmentComponentImpl presenter = (FragmentComponentImpl) getPresenter();
    AppComponent appComponent = presenter.appComponent;
    presenter8 = new AlarmsViewModel((DeviceService) appComponent.deviceServiceProvider.get());
    deviceService = presenter.appComponent.schedulerProviderProvider.get();
    alarmRepository = presenter.appComponent.provideAnalytics();
    recurrenceFormatter = new TimeLabels();
    super.onAttach(context);
  }

  @Override // androidx.fragment.app.Fragment
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Without arguments both ids stay null, which means add mode.
    if (getArguments() != null) {
      deviceUdid = getArguments().getString("EXTRA_DEVICE_UDID");
      alarmId = getArguments().getString("EXTRA_ITEM_ID_KEY");
    }
  }

  @Override // androidx.fragment.app.Fragment
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // Each required child is looked up in turn. i2 always holds the id being looked up, so the
    // exception at the end names the first view that is missing.
    View inflate = layoutInflater.inflate(LayoutIds.fragment_alarm_add_edit, viewGroup, false);
    int i2 = ViewIds.alarm_recurrence_badge_image_view;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i2);
    if (imageView != null) {
      i2 = ViewIds.alarm_recurrence_friday_item;
      TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
      if (textView != null) {
        i2 = ViewIds.alarm_recurrence_monday_item;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
        if (textView2 != null) {
          i2 = ViewIds.alarm_recurrence_saturday_item;
          TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i2);
          if (textView3 != null) {
            i2 = ViewIds.alarm_recurrence_sunday_item;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i2);
            if (textView4 != null) {
              i2 = ViewIds.alarm_recurrence_thursday_item;
              TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i2);
              if (textView5 != null) {
                i2 = ViewIds.alarm_recurrence_title_text_view;
                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                if (textView6 != null) {
                  i2 = ViewIds.alarm_recurrence_tuesday_item;
                  TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                  if (textView7 != null) {
                    i2 = ViewIds.alarm_recurrence_wednesday_item;
                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                    if (textView8 != null) {
                      i2 = ViewIds.alarm_save_button;
                      Button button = (Button) ViewBindings.findChildViewById(inflate, i2);
                      if (button != null) {
                        i2 = ViewIds.alarm_time_badge_image_view;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i2);
                        if (imageView2 != null) {
                          i2 = ViewIds.alarm_time_container;
                          LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                          if (linearLayout != null) {
                            i2 = ViewIds.alarm_time_text_view;
                            TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                            if (textView9 != null) {
                              i2 = ViewIds.alarm_time_value_text_view;
                              TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                              if (textView10 != null) {
                                i2 = ViewIds.alarm_title_edit_text;
                                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i2);
                                if (editText != null) {
                                  binding = new AlarmAddEditBinding((ConstraintLayout) inflate, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, button, imageView2, linearLayout, textView9, textView10, editText);
                                  // editMode is set from the id alone. If the map has no alarm
                                  // under that id, the days, time and title are not filled in.
                                  if (alarmId != null) {
                                    editMode = true;
                                    Alarm alarm = (Alarm) presenter8.getAlarms(deviceUdid).get(alarmId);
                                    if (alarm != null) {
                                      // Every day view starts unselected, so one toggle marks each
                                      // listed day. A day listed twice would be toggled back off.
                                      for (DayOfWeek dayOfWeek : alarm.getRecurrence().getDays()) {
                                        switch (dayOfWeek) {
                                          case SUNDAY:
                                            toggleDay(binding.sundayItem);
                                            break;
                                          case MONDAY:
                                            toggleDay(binding.mondayItem);
                                            break;
                                          case TUESDAY:
                                            toggleDay(binding.tuesdayItem);
                                            break;
                                          case WEDNESDAY:
                                            toggleDay((TextView) binding.wednesdayItem);
                                            break;
                                          case THURSDAY:
                                            toggleDay(binding.thursdayItem);
                                            break;
                                          case FRIDAY:
                                            toggleDay(binding.fridayItem);
                                            break;
                                          case SATURDAY:
                                            toggleDay(binding.saturdayItem);
                                            break;
                                          default:
                                            break;
                                        }
                                      }
                                      ViewClickListener viewClickListener = new ViewClickListener(this, alarm, 4);
                                      ((LinearLayout) binding.timeContainer).setOnClickListener(viewClickListener);
                                      selectedTime = alarm.getTime();
                                      updateTimeText();
                                      ((EditText) binding.titleEdit).setText(alarm.getTitle());
                                    }
                                  } else {
                                    // LocalTime.now keeps seconds and nanoseconds in selectedTime,
                                    // but the formatters show only hours and minutes.
                                    selectedTime = LocalTime.now();
                                    updateTimeText();
                                    ((LinearLayout) binding.timeContainer).setOnClickListener(new ClickDispatcher(this, 0));
                                  }
                                  // All seven day views share the same listener kind, and each
                                  // instance is bound to its own view.
                                  Iterator it = Arrays.asList(binding.sundayItem, binding.mondayItem, binding.tuesdayItem, (TextView) binding.wednesdayItem, binding.thursdayItem, binding.fridayItem, binding.saturdayItem).iterator();
                                  while (it.hasNext()) {
                                    TextView dayView = (TextView) it.next();
                                    dayView.setOnClickListener(new ViewClickListener(this, dayView, 3));
                                  }
                                  ((Button) binding.saveButton).setOnClickListener(new ClickHandler(this, 19));
                                  ((Button) binding.saveButton).setEnabled(editMode);
                                  ((EditText) binding.titleEdit).addTextChangedListener(new TitleTextWatcher(this));
                                  return binding.getRoot();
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
          }
        }
      }
    }
    // Reached only when a lookup returned null. The message uses the resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
  }

  @Override // androidx.fragment.app.Fragment
  public final void onDestroy() {
    super.onDestroy();
    // dispose is final: the container rejects and disposes anything added later.
    disposables.dispose();
  }

  @Override // androidx.fragment.app.Fragment
  public final void onDestroyView() {
    super.onDestroyView();
    // clear disposes the current subscriptions but keeps the container usable if a new view is
    // created. The binding is dropped because the views are gone.
    disposables.clear();
    binding = null;
  }
}
