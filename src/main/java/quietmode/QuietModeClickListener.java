/*
 * Click handler for the quiet-mode details screen, with two behaviours chosen by type. Type 0
 * opens the end-time picker, seeded with the current end time. Any other type saves: it builds a
 * QuietMode from the fragment's id, trimmed title, start and end times and recurrence, then sends
 * it through the view model's DeviceService for the fragment's device. Completion runs
 * AnalyticsRunnable type 1, which logs success and closes the screen. Errors go to
 * DismissErrorConsumer.
 */
package quietmode;

import android.view.View;
import android.widget.EditText;

import androidx.compose.ui.platform.RxHelpers;

import app.delta.UtilHelpers;
import app.device.AppUtils;
import app.device.SchedulerProvider;
import app.devicedata.DeviceUpdateConsumer;
import app.overlay.DispatchHolder;

import com.dallenia.safepath.family.core.data.model.QuietMode;
import com.dallenia.safepath.family.core.data.model.Recurrence;
import com.dallenia.safepath.family.core.data.service.DeviceService;

import kotlin.text.StringsKt;

import java.time.LocalTime;
import java.util.Objects;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable;

public final class QuietModeClickListener implements View.OnClickListener {
    public final int type;
    public final QuietModeDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                QuietModeDetailsFragment parent = this.fragment;
                UtilHelpers.checkParameterNotNull(parent, "this$0");
                QuietModeDetailsFragment.TimeField endTimePicker = QuietModeDetailsFragment.TimeField.END;

                LocalTime endTime = parent.endTime;
                if (endTime == null) {
                    UtilHelpers.throwUninitializedProperty("endTime");
                    throw null;
                }

                // The TimeField tells TimeSetListener which of the two times the picker result
                // overwrites.
                parent.showTimePicker(endTimePicker, endTime);
                break;
            default:
                QuietModeDetailsFragment parent2 = this.fragment;
                UtilHelpers.checkParameterNotNull(parent2, "this$0");

                QuietModeDetailsFragment.Mode mode = parent2.mode;
                if (mode == null) {
                    UtilHelpers.throwUninitializedProperty("mode");
                    throw null;
                }

                // New quiet modes get a fresh random UUID; an existing one reuses itemId, and when
                // itemId is null the value set on this line stays.
                String uuid = "";
                if (mode == QuietModeDetailsFragment.Mode.ADD_NEW_QUIET_MODE) {
                    DispatchHolder viewModel7 = parent2.getViewModel();
                    uuid = AppUtils.randomUuid();
                    UtilHelpers.throwNpeWithFormattedMessage(uuid, "randomUuid()");
                } else {
                    String itemId = parent2.itemId;
                    if (itemId != null) {
                        uuid = itemId;
                    }
                }

                EditText titleEditText = parent2.titleEditText;
                if (titleEditText == null) {
                    UtilHelpers.throwUninitializedProperty("titleEditText");
                    throw null;
                }
                // Surrounding whitespace is dropped, so "  Night  " is saved as "Night".
                String title = StringsKt.trim((CharSequence) titleEditText.getText().toString()).toString();

                LocalTime startTime = parent2.startTime;
                if (startTime == null) {
                    UtilHelpers.throwUninitializedProperty("startTime");
                    throw null;
                }

                LocalTime endTime2 = parent2.endTime;
                if (endTime2 == null) {
                    UtilHelpers.throwUninitializedProperty("endTime");
                    throw null;
                }

                Recurrence recurrence = parent2.buildRecurrence();
                QuietMode quietMode = new QuietMode(uuid, title, startTime, endTime2, true, recurrence);

                io.reactivex.rxjava3.disposables.CompositeDisposable disposables1 = parent2.disposables;
                DispatchHolder viewModel6 = parent2.getViewModel();
                String deviceUdid = parent2.deviceUdid;

                UtilHelpers.checkParameterNotNull(deviceUdid, "udid");
                // DeviceUpdateConsumer receives the new QuietMode, and the resulting Maybe is
                // wrapped so that only completion or error matters, not any emitted value.
                io.reactivex.rxjava3.core.Maybe flowable = ((DeviceService) viewModel6.payload).observeDeviceUpdates(deviceUdid, new DeviceUpdateConsumer(quietMode, 0));
                Objects.requireNonNull(flowable);

                MaybeIgnoreElementCompletable wrapper = new MaybeIgnoreElementCompletable<>(flowable);
                SchedulerProvider repository = parent2.repository;
                if (repository == null) {
                    UtilHelpers.throwUninitializedProperty("schedulerProvider");
                    throw null;
                }

                // doFinally runs after completion, error or disposal, so DismissRunnable clears
                // loading in every outcome after LoadingStartConsumer has run on subscribe.
                io.reactivex.rxjava3.core.Completable flatMap = RxHelpers.b(wrapper, repository)
                        .doOnSubscribe(new LoadingStartConsumer<>(parent2))
                        .doFinally(new DismissRunnable(parent2, 1));

                AnalyticsRunnable runnable = new AnalyticsRunnable(parent2, 1);
                DismissErrorConsumer errorConsumer = new DismissErrorConsumer(parent2);
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second.
                CallbackCompletableObserver observer = new CallbackCompletableObserver(errorConsumer, runnable);
                flatMap.subscribe(observer);
                // Adding the observer to the fragment's CompositeDisposable lets clearing that
                // container cancel an in-flight save, which also triggers doFinally.
                disposables1.add(observer);
                break;
        }
    }

    public QuietModeClickListener(QuietModeDetailsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
