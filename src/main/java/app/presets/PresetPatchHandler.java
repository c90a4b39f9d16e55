/*
 * Receives the updated preset list from a successful patch, sends an analytics event and passes
 * the list to the fragment's onPatchSuccess. kind selects the event name, and any kind other than
 * 0 also clears the title input, so the text just saved leaves the field and the save item hides
 * again.
 */
package app.presets;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class PresetPatchHandler implements Consumer {

    public final int kind;

    public final PresetMessagesFragment fragment;

    public PresetPatchHandler(PresetMessagesFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    // Kind 0 follows a removal; any other kind follows a save and clears the input field.
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        PresetMessagesFragment presetMessagesFragment;
        if (i == 0) {
            presetMessagesFragment = this.fragment;
            presetMessagesFragment.analytics.notifyFailure("PresetMessageRemovedSuccess");
            presetMessagesFragment.onPatchSuccess((List) obj);
        } else {
            presetMessagesFragment = this.fragment;
            presetMessagesFragment.analytics.notifyFailure("PresetMessageSavedSuccess");
            // Cleared before onPatchSuccess; the title watcher sees the now empty text, sets
            // hasChanges to false and invalidates the menu.
            presetMessagesFragment.binding.titleEditText.getText().clear();
            presetMessagesFragment.onPatchSuccess((List) obj);
        }
    }
}
