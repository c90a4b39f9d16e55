package selection;

import android.widget.TextView;

import com.dallenia.safepath.family.core.data.model.Importance;

import java.util.Map;

import app.reminders.ReminderEditFragment;

/**
 * Receives the importance picked in the reminder editor's radio dialog: the reminder takes it and
 * the importance row shows its name through the row's label template (one %1$s placeholder).
 */
public final class ImportanceSelectionListener implements ReminderEditFragment.SelectionCallback<Importance> {
    public final ReminderEditFragment fragment;
    public final Map<Importance, String> names;
    public final String labelTemplate;

    public ImportanceSelectionListener(ReminderEditFragment fragment, Map<Importance, String> names, String labelTemplate) {
        this.fragment = fragment;
        this.names = names;
        this.labelTemplate = labelTemplate;
    }

    @Override
    public void onSelected(Importance importance) {
        fragment.reminder.setImportance(importance);
        ((TextView) fragment.binding.view2).setText(String.format(labelTemplate, names.get(importance)));
    }
}
