package app.navigator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import accountsettings.DispatchListener;

import api.error.ErrorType;

import app.device.FragmentExtensionsKt;
import app.device.ResourceClassLoader;
import app.di.ActivityComponentImpl;
import app.di.FragmentComponent;
import app.di.FragmentComponentImpl;

import com.bumptech.glide.f_2;

import presentation.BaseActivity;

/**
 * Base fragment that logs each lifecycle callback under TAG and forwards dialog and loading
 * requests to the host activity. It launches activities either directly or through the result
 * launcher registered in onCreate.
 */
public abstract class BaseFragment extends NavigatorFragment {
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public BaseFragmentListener listener;
    public FragmentComponentImpl presenter;
    public final String TAG = f_2.r(getClass());

    /**
     * The host activity must implement this; onAttach enforces it.
     */
    public interface BaseFragmentListener {
        y6.d_2 queryByName(String str);

        y6.d_2 queryByPair(String str, String str2);

        y6.d_2 queryWithDismiss(ErrorType errorType, DialogInterface.OnDismissListener onDismissListener);

        y6.d_2 queryWithParams(ErrorType errorType);

        y6.d_2 queryWithTransform(ss.l_2<y6.d_2, y6.d_2> transformer);

        void setLoading(boolean z);
    }

    public abstract void initViews();

    public void logActivityResult(ActivityResult result) {
        vu.a_2.a.i("onActivityResultCallback : %s", new Object[]{result});
    }

    /**
     * Built lazily and cached. It stays null while the fragment's activity is not a BaseActivity,
     * and creation is retried on the next call.
     */
    public final FragmentComponent getPresenter() {
        if (this.presenter == null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseActivity) {
                // The navigator must be an ActivityComponentImpl, otherwise this cast throws
                // ClassCastException.
                ActivityComponentImpl component = (ActivityComponentImpl) ((BaseActivity) activity).getFaqNavigator();
                this.presenter = new FragmentComponentImpl(component.appComponent, component.self, this);
            }
        }
        return this.presenter;
    }

    /**
     * Relies on the launcher registered in onCreate. It does nothing without a context, and the
     * resolved class must extend AppCompatActivity or asSubclass throws.
     */
    public final void startActivityById(int i) {
        if (getContext() != null) {
            this.activityResultLauncher.launch(new Intent(getActivity(), ResourceClassLoader.loadClassFromResource(getContext(), i).asSubclass(AppCompatActivity.class)));
        }
    }

    /**
     * This and the other forwarding methods return null while no listener is attached, before
     * onAttach or after onDetach.
     */
    public final y6.d_2 queryWithTransform(ss.l_2<y6.d_2, y6.d_2> transformer) {
        BaseFragmentListener baseFragmentListener = this.listener;
        if (baseFragmentListener != null) {
            return baseFragmentListener.queryWithTransform(transformer);
        }
        return null;
    }

    public final y6.d_2 queryByName(String str) {
        BaseFragmentListener baseFragmentListener = this.listener;
        if (baseFragmentListener != null) {
            return baseFragmentListener.queryByName(str);
        }
        return null;
    }

    public final y6.d_2 queryByPair(String fragmentName, String errorKey) {
        BaseFragmentListener baseFragmentListener = this.listener;
        if (baseFragmentListener != null) {
            return baseFragmentListener.queryByPair(fragmentName, errorKey);
        }
        return null;
    }

    public y6.d_2 queryWithParams(ErrorType errorType) {
        BaseFragmentListener baseFragmentListener = this.listener;
        if (baseFragmentListener != null) {
            return baseFragmentListener.queryWithParams(errorType);
        }
        return null;
    }

    public final void setLoading(boolean isLoading) {
        BaseFragmentListener baseFragmentListener = this.listener;
        if (baseFragmentListener != null) {
            baseFragmentListener.setLoading(isLoading);
        }
    }

    /**
     * A null activity type makes this a no-op. A flags value of -1 leaves the intent's flags
     * untouched; any other value replaces all flags, since setFlags does not add to them.
     */
    public final void startActivityWithFlags(Class<? extends AppCompatActivity> activityType, Bundle arguments, int flags) {
        if (activityType != null) {
            Intent intent = new Intent(getActivity(), activityType);
            if (arguments != null) {
                intent.putExtras(arguments);
            }
            if (flags != -1) {
                intent.setFlags(flags);
            }
            startActivity(intent);
        }
    }

    /**
     * Starts without a result callback, unlike startActivityById.
     */
    public final void startActivityWithExtras(int resourceId, Bundle arguments) {
        if (getContext() != null) {
            startActivityWithFlags(ResourceClassLoader.loadClassFromResource(getContext(), resourceId).asSubclass(AppCompatActivity.class), arguments, -1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vu.a_2.b_2 logger = vu.a_2.a;
        logger.p(this.TAG);
        logger.a("onActivityCreated");
        // Subclasses build their views here, after onCreateView and onViewCreated have run.
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        try {
            // The cast runs before super.onAttach, so a host without the interface fails right
            // away. The message names the offending context.
            this.listener = (BaseFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BaseFragmentListener");
        }
        super.onAttach(context);
        vu.a_2.b_2 logger = vu.a_2.a;
        logger.p(this.TAG);
        logger.a("onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vu.a_2.b_2 logger = vu.a_2.a;
        logger.p(this.TAG);
        logger.a("onCreate");
        FragmentExtensionsKt.addFragmentCallback(getChildFragmentManager());
        // Must be registered here, before the fragment is started; registering later in the
        // lifecycle throws IllegalStateException.
        this.activityResultLauncher = registerForActivityResult(new g.e_2(), new DispatchListener(this, 4));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vu.a_2.b_2 logger = vu.a_2.a;
        logger.p(this.TAG);
        logger.a("onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        vu.a_2.b_2 logger = vu.a_2.a;
        logger.p(this.TAG);
        logger.a("onDetach");
        // Cleared so the forwarding methods turn into no-ops rather than reaching a detached
        // activity.
        this.listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        vu.a_2.b_2 logger = vu.a_2.a;
        logger.p(this.TAG);
        logger.a("onStart");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vu.a_2.b_2 logger = vu.a_2.a;
        logger.p(this.TAG);
        logger.a("onViewCreated");
    }

    @Override
    public void onResume() {
        super.onResume();
        vu.a_2.b_2 logger = vu.a_2.a;
        logger.p(this.TAG);
        logger.a("onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        vu.a_2.b_2 logger = vu.a_2.a;
        logger.p(this.TAG);
        logger.a("onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vu.a_2.b_2 logger = vu.a_2.a;
        logger.p(this.TAG);
        logger.a("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        vu.a_2.b_2 logger = vu.a_2.a;
        logger.p(this.TAG);
        logger.a("onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        vu.a_2.b_2 logger = vu.a_2.a;
        logger.p(this.TAG);
        logger.a("onPause");
    }
}
