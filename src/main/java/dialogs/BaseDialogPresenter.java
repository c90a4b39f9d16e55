package dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.delta.UtilHelpers;
import com.dallenia.safepath.family.core.data.service.ContactEventsMapper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

/**
 * Base for one dialog step that either runs its own action or reports completion through the
 * callback.
 */
public abstract class BaseDialogPresenter {

    public Activity activity;
    public Callback2 callback;
    public MaterialDialog dialog;

    public BaseDialogPresenter(Activity activity, Callback2 callback) {
        this.activity = activity;
        this.callback = callback;
        this.context = activity;
    }

    /** The activity as a Context, under the name the prompts' button handlers use to open settings screens. */
    public Context context;

    /** Moves the chain on to the next prompt (ProfileActionFunction's "continue" button); same as notifyComplete. */
    public final void proceed() {
        notifyComplete();
    }

    public abstract boolean isRequired();

    public abstract boolean isEnabled();

    public abstract boolean isAvailable();

    public abstract void onAccept();

    /**
     * The callback may be null, in which case completion is not reported to anyone.
     */
    public final void notifyComplete() {
        Callback2 callback2 = callback;
        if (callback2 != null) {
            callback2.onComplete();
        }
    }

    /**
     * onAccept runs only when the step is required, not yet enabled, and available. Every other
     * combination completes at once.
     */
    public void dispatchResult() {
        if (isRequired()) {
            if (isEnabled()) {
                notifyComplete();
            } else {
                if (isAvailable()) {
                    onAccept();
                } else {
                    notifyComplete();
                }
            }
        } else {
            notifyComplete();
        }
    }

    public interface Callback2 {
        void onComplete();
    }

    /**
     * Builds a dialog with rounded corners that shows the given view.
     *
     * @param view the dialog view
     * @return the dialog holding the view
     */
    public final MaterialDialog createDialog(Context context, View view) {
        UtilHelpers.checkParameterNotNull(context, "context");
        UtilHelpers.checkParameterNotNull(view, "view");
        MaterialDialog builder = new MaterialDialog(context, ModalDialog.INSTANCE);
        builder.cornerRadius(6.0f, null);
        ContactEventsMapper.applyDialogStyle(builder, null, view, false, true, false, false);
        return builder;
    }

    /**
     * Any dialog already held is dismissed before the new one is stored, so a presenter has one
     * dialog on screen at a time. On a finishing activity the builder is still stored but never
     * shown.
     */
    public final void showDialog(MaterialDialog builder) {
        Activity activity = this.activity;
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = builder;
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
