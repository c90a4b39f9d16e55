/*
 * Applies an on/off flip as an RxJava Action, either to an alarm shown in an AlarmViewHolder (kind
 * 0) or to a quiet mode shown through a SwitchRowBinding (kind 1). Each constructor fixes kind and
 * puts its item and view in subject and target, and run casts them back by kind.
 */
package app.family.ui;

import com.dallenia.safepath.family.core.data.model.Alarm;
import com.dallenia.safepath.family.core.data.model.QuietMode;

import io.reactivex.rxjava3.functions.Action;
import app.ui.binding2.SwitchRowBinding;

import java.util.Map;

public final class ToggleUpdateTask implements Action {
    public final int kind;
    public final Object subject;
    public final Object target;
    /**
     * The state before the flip; run stores its inverse.
     */
    public final boolean wasEnabled;
    public final Map.Entry entry;

    public ToggleUpdateTask(AlarmListAdapter.AlarmViewHolder subject, Alarm alarm, boolean wasEnabled, Map.Entry entry) {
        this.kind = 0;
        this.subject = subject;
        this.target = alarm;
        this.wasEnabled = wasEnabled;
        this.entry = entry;
    }

    public ToggleUpdateTask(QuietMode quietMode, boolean wasEnabled, Map.Entry entry, SwitchRowBinding binding) {
        this.kind = 1;
        this.subject = quietMode;
        this.wasEnabled = wasEnabled;
        this.entry = entry;
        this.target = binding;
    }

    // Stores the flipped state in the item and its map entry and updates the switch.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    AlarmListAdapter.AlarmViewHolder holder = (AlarmListAdapter.AlarmViewHolder) this.subject;
                    Alarm alarm = (Alarm) this.target;
                    // The new state comes from wasEnabled, not from the switch, so false becomes
                    // true on the alarm, the entry and the switch alike.
                    boolean enabled = !wasEnabled;
                    alarm.setEnabled(enabled);
                    entry.setValue(alarm);
                    holder.binding.toggle.setChecked(enabled);
                    return;
                }
            default:
                {
                    QuietMode quietMode = (QuietMode) this.subject;
                    SwitchRowBinding binding = (SwitchRowBinding) this.target;
                    boolean enabled = !wasEnabled;
                    quietMode.setEnabled(enabled);
                    // Puts the updated object back as the entry's value before the switch is set.
                    entry.setValue(quietMode);
                    binding.toggle.setChecked(enabled);
                    return;
                }
        }
    }
}
