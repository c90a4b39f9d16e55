package vm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.resources4.ViewIds;

/**
 * An explanation page of the profile screens (own profile, family profile, camera denied): it
 * shows the layout it was created with, under the given title when there is one. The hosting
 * activity is its listener, told when the user continues or skips.
 */
public class ProfileSettingsFragment extends Fragment {

    private static final String ARG_LAYOUT_ID = "ARG_LAYOUT_ID";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_HOME_AS_UP = "ARG_HOME_AS_UP";

    public interface ProfileSettingsListener {
        void onExplanationContinue();

        void onSkip();
    }

    public int layoutId;
    public String title;
    public boolean homeAsUp;
    public ProfileSettingsListener listener;

    public static ProfileSettingsFragment newInstance(int layoutId, String title, boolean homeAsUp) {
        ProfileSettingsFragment fragment = new ProfileSettingsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_ID, layoutId);
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_HOME_AS_UP, homeAsUp);
        fragment.setArguments(args);
        fragment.layoutId = layoutId;
        fragment.title = title;
        fragment.homeAsUp = homeAsUp;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProfileSettingsListener) {
            listener = (ProfileSettingsListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            layoutId = args.getInt(ARG_LAYOUT_ID);
            title = args.getString(ARG_TITLE);
            homeAsUp = args.getBoolean(ARG_HOME_AS_UP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (title != null) {
            requireActivity().setTitle(title);
        }
        return inflater.inflate(layoutId, container, false);
    }

    /** The page's continue and skip buttons hand the tap to the listener; with none, the tap is ignored. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(ViewIds.explanation_continue_button).setOnClickListener(v -> {
            if (listener != null) {
                listener.onExplanationContinue();
            }
        });
        view.findViewById(ViewIds.explanation_skip_button).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSkip();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
