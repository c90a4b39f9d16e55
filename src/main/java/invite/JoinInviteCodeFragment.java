/*
 * Shows a screen where the user types an invite code, with a join button and a tappable hint
 * image. onAttach obtains the analytics hub and keeps the host activity as the invite-link
 * listener when it implements that interface. onCreateView checks the layout, builds the binding,
 * attaches click handlers, makes the window resize around the keyboard and registers the fragment
 * as the code field's text watcher. After each edit, the join button is enabled only when the
 * field has some non-blank text.
 */
package invite;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.analytics.user.UploadListenerHub;
import app.invite.InviteLinkListener;
import app.dashboard4.DashboardClickListener;
import databinding.FragmentJoinInviteCodeBinding;
import app.di.FragmentComponentImpl;
import app.navigator.BaseFragment;
import resources.R;
import app.profile.settings.ClickHandler;

public class JoinInviteCodeFragment extends BaseFragment implements TextWatcher
{
    public UploadListenerHub analytics;

    /**
     * Set in onCreateView and cleared in onDestroyView. afterTextChanged reads it, so it relies on
     * edits only reaching the fragment while the view exists.
     */
    public FragmentJoinInviteCodeBinding binding;

    /**
     * Stays null when the host context does not implement InviteLinkListener.
     */
    public InviteLinkListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_join_invite_code, container, false);

        // each required child view is looked up in turn; the id of the first missing one is reported
        int id = R.id.invite_code_edit_text;
        EditText inviteCodeEditText = ViewBindings.findChildViewById(view, id);
        if (inviteCodeEditText != null)
        {
            id = R.id.join_invite_button;
            Button joinInviteButton = ViewBindings.findChildViewById(view, id);
            if (joinInviteButton != null)
            {
                id = R.id.join_invite_code_text_view;
                TextView joinInviteCodeTextView = ViewBindings.findChildViewById(view, id);
                if (joinInviteCodeTextView != null)
                {
                    id = R.id.join_invite_hint_image_view;
                    ImageView joinInviteHintImageView = ViewBindings.findChildViewById(view, id);
                    if (joinInviteHintImageView != null)
                    {
                        binding = new FragmentJoinInviteCodeBinding((ConstraintLayout) view, inviteCodeEditText,
                                                                    joinInviteButton, joinInviteCodeTextView,
                                                                    joinInviteHintImageView);

                        // The button's enabled state comes from the layout until the first edit
                        // calls afterTextChanged.
                        joinInviteButton.setOnClickListener(new DashboardClickListener(this, 2));

                        // Resizing the window when the soft keyboard opens keeps the field and the
                        // button on screen.
                        if (getActivity() != null && getActivity().getWindow() != null)
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                        ((ImageView) binding.joinInviteHintImageView).setOnClickListener(new ClickHandler(this, 21));

                        ((EditText) binding.inviteCodeEditText).addTextChangedListener(this);

                        return binding.getRoot();
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews()
    {
    }

    //TextWatcher implementation start

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {
    }

    /**
     * Trims before the check, so "   " disables the button and " ab " enables it.
     */
    @Override
    public final void afterTextChanged(Editable s)
    {
        ((Button) binding.joinInviteButton).setEnabled(
            !((EditText) binding.inviteCodeEditText).getText().toString().trim().isEmpty());
    }

    //TextWatcher implementation end

    @Override
    public final void onAttach(Context context)
    {
        // Taken from the presenter's component before super.onAttach, so it is set before later
        // lifecycle callbacks.
        analytics = ((FragmentComponentImpl) getPresenter()).appComponent.uploadListenerHub();

        if (context instanceof InviteLinkListener)
        {
            listener = (InviteLinkListener) context;
        }

        super.onAttach(context);
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Drops the binding so the destroyed views, and the text watcher registration on them, are
        // not kept alive by the fragment.
        binding = null;
    }
}
