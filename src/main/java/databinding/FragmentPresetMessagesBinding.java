package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_preset_messages (PresetMessagesFragment): the message list, its empty state and
 * the field for a new message.
 */
public final class FragmentPresetMessagesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView noMessagesImageView;
    public final TextView noMessagesTextView;
    public final TextView quickMessagesTextView;
    public final RecyclerView recyclerView;
    public final EditText titleEditText;

    public FragmentPresetMessagesBinding(ConstraintLayout root, ImageView noMessagesImageView, TextView noMessagesTextView, TextView quickMessagesTextView, RecyclerView recyclerView, EditText titleEditText) {
        this.root = root;
        this.noMessagesImageView = noMessagesImageView;
        this.noMessagesTextView = noMessagesTextView;
        this.quickMessagesTextView = quickMessagesTextView;
        this.recyclerView = recyclerView;
        this.titleEditText = titleEditText;
        this.messageInput = titleEditText;
    }

    /** The new message field (titleEditText), under the name the add-message handler reads. */
    public final EditText messageInput;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
