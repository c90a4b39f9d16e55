/*
 * Reacts to the validation result of a new preset message and to failed patches. For VALIDATION_OK
 * it hides the keyboard, clears focus and builds a request that observes the device with an action
 * carrying the entered text, maps the result to the device's preset messages, runs on the io
 * scheduler and delivers on the main thread. The observer sends success to PresetPatchHandler kind
 * 1 and errors to a new PresetSaveHandler kind 2, and is added to the fragment's disposables so
 * onDestroyView can cancel it. Empty and limit results show an error dialog instead.
 */
package app.presets;

import app.devicedata.IdActionConsumer;

import app.resources4.StringIds;

import com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers;

import app.common2.KeyboardUtilsKt;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import io.reactivex.rxjava3.core.Maybe;

public final class PresetSaveHandler implements Consumer {

    public final int kind;

    public final PresetMessagesFragment fragment;

    public PresetSaveHandler(PresetMessagesFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    // Kind 0 handles the validation result of a new message; any other kind reports a failed patch.
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        PresetMessagesFragment presetMessagesFragment;
        if (i == 0) {
            presetMessagesFragment = this.fragment;
            PresetMessageRepository.ValidationResult validationResult = (PresetMessageRepository.ValidationResult) obj;
            if (validationResult == PresetMessageRepository.ValidationResult.VALIDATION_OK) {
                KeyboardUtilsKt.hideKeyboard(presetMessagesFragment.getActivity());
                // Focus is cleared once the keyboard is hidden, so the field shows no cursor while
                // the save runs.
                presetMessagesFragment.binding.titleEditText.clearFocus();
                CompositeDisposable disposableBag = presetMessagesFragment.disposables;
                PresetMessageRepository presetMessageRepository = presetMessagesFragment.repository;
                String str = presetMessagesFragment.deviceUdid;
                // The text is read now, before the request starts, so edits made while it runs do
                // not change what is saved.
                String text = StringHelpers.textOf(presetMessagesFragment.binding.titleEditText);
                Maybe request = presetMessageRepository.devices.observeDevice(str, new IdActionConsumer(text, 2));
                // subscribeOn places the subscription, and so the device request, on the io
                // scheduler; observeOn moves the mapped list or the error to the main thread,
                // where the handlers touch views.
                Maybe scheduled = new MaybeMap<>(request, PresetMessageRepository.PRESET_MESSAGES).observeOn(presetMessagesFragment.scheduler.mainThreadScheduler()).subscribeOn(presetMessagesFragment.scheduler.ioScheduler());
                MaybeCallbackObserver observer = new MaybeCallbackObserver<>(new PresetPatchHandler(presetMessagesFragment, 1), new PresetSaveHandler(presetMessagesFragment, 2), Functions.EMPTY_ACTION);
                scheduled.subscribe(observer);
                // Added after subscribing; if the composite has already been disposed, adding
                // disposes the observer at once.
                disposableBag.add(observer);
                // Loading starts after the request is subscribed; onPatchSuccess and
                // handlePatchError both call setLoading(false) when a result or an error arrives.
                presetMessagesFragment.setLoading(true);
            } else if (validationResult == PresetMessageRepository.ValidationResult.EMPTY_MESSAGE) {
                presetMessagesFragment.queryByName(presetMessagesFragment.getResources().getString(StringIds.preset_messages_empty_message_error));
            } else if (validationResult == PresetMessageRepository.ValidationResult.LIMIT_REACHED) {
                presetMessagesFragment.queryByName(presetMessagesFragment.getResources().getString(StringIds.preset_messages_limit_error));
            }
        } else if (i == 1) {
            // obj is the Throwable delivered on the request's error path.
            PresetMessagesFragment.handlePatchError(this.fragment, (Throwable) obj);
        } else {
            PresetMessagesFragment.handlePatchError(this.fragment, (Throwable) obj);
        }
    }
}
