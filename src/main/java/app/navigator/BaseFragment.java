/*
 * Base fragment that connects each screen to its host activity and logs every lifecycle step.
 * onAttach casts the context to BaseFragmentListener, and the dialog and loading helpers forward
 * to it; once onDetach clears it, they return null or do nothing. The dependency component is
 * built lazily from a BaseActivity host. onCreate registers the activity-result launcher that
 * startActivityById needs, and onActivityCreated hands off to the subclass's initViews. Activity
 * classes can be named by a resource id and loaded through ResourceClassLoader.
 */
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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import accountsettings.DispatchListener;

import api.error.ErrorType;

import app.device.FragmentExtensionsKt;
import app.device.ResourceClassLoader;
import app.di.ActivityComponentImpl;
import app.di.FragmentComponent;
import app.di.FragmentComponentImpl;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.SharedStatics;

import kotlin.jvm.functions.Function1;

import presentation.BaseActivity;

import timber.log.Timber;

public abstract class BaseFragment extends NavigatorFragment {
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public BaseFragmentListener listener;
    /**
     * Stays null until getPresenter first runs with a BaseActivity host; once built, it is reused.
     */
    private FragmentComponentImpl presenter;
    /**
     * Computed from the runtime class, so each subclass logs under its own tag.
     */
    public final String TAG = SharedStatics.logTag(getClass());
    /** The page-view parameter screens pass to notifyEvent: the fragment's class tag. */
    public final String analyticsParams = TAG;

    /**
     * Contract the host activity must implement. Every dialog helper below returns whatever dialog
     * the host creates.
     */
    public interface BaseFragmentListener {
        MaterialDialog queryByName(String str);

        MaterialDialog queryByPair(String str, String str2);

        MaterialDialog queryWithDismiss(ErrorType errorType, DialogInterface.OnDismissListener onDismissListener);

        MaterialDialog queryWithParams(ErrorType errorType);

        MaterialDialog queryWithTransform(Function1<MaterialDialog, MaterialDialog> transformer);

        void setLoading(boolean z);
    }

    public abstract void initViews();

    /**
     * Only logs the result; subclasses can override it to act on results.
     */
    public void logActivityResult(ActivityResult result) {
        Timber.Forest.i("onActivityResultCallback : %s", new Object[]{result});
    }

    public final FragmentComponent getPresenter() {
        // If the host is not a BaseActivity, nothing is built and null is returned; a later call
        // tries again.
        if (this.presenter == null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseActivity) {
                ActivityComponentImpl component = (ActivityComponentImpl) ((BaseActivity) activity).getFaqNavigator();
                this.presenter = new FragmentComponentImpl(component.appComponent, component.self, this);
            }
        }
        return this.presenter;
    }

    /**
     * Must run after onCreate, because activityResultLauncher is null before that. The resource id
     * must name a class extending AppCompatActivity, otherwise asSubclass throws
     * ClassCastException.
     */
    public final void startActivityById(int i) {
        if (getContext() != null) {
            this.activityResultLauncher.launch(new Intent(getActivity(), ResourceClassLoader.loadClassFromResource(getContext(), i).asSubclass(AppCompatActivity.class)));
        }
    }

    /**
     * Like the other dialog helpers, it returns null while no host listener is attached, that is,
     * before onAttach or after onDetach.
     */
    public final MaterialDialog queryWithTransform(Function1<MaterialDialog, MaterialDialog> transformer) {
        BaseFragmentListener baseFragmentListener = this.listener;
        if (baseFragmentListener != null) {
            return baseFragmentListener.queryWithTransform(transformer);
        }
        return null;
    }

    /** The dialog request under the name the screens use (queryWithTransform). */
    public void showDialog(Function1<MaterialDialog, MaterialDialog> transformer) {
        queryWithTransform(transformer);
    }

    public final MaterialDialog queryByName(String str) {
        BaseFragmentListener baseFragmentListener = this.listener;
        if (baseFragmentListener != null) {
            return baseFragmentListener.queryByName(str);
        }
        return null;
    }

    public final MaterialDialog queryByPair(String fragmentName, String errorKey) {
        BaseFragmentListener baseFragmentListener = this.listener;
        if (baseFragmentListener != null) {
            return baseFragmentListener.queryByPair(fragmentName, errorKey);
        }
        return null;
    }

    public MaterialDialog queryWithParams(ErrorType errorType) {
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
     * A null activity class does nothing. Flags of -1 keep the intent's default flags; any other
     * value replaces them.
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
     * Starts the activity directly with the given extras and no result callback, unlike
     * startActivityById. Nothing happens while the fragment has no context.
     */
    public final void startActivityWithExtras(int resourceId, Bundle arguments) {
        if (getContext() != null) {
            startActivityWithFlags(ResourceClassLoader.loadClassFromResource(getContext(), resourceId).asSubclass(AppCompatActivity.class), arguments, -1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.Forest logger = Timber.Forest;
        // Timber's tag applies only to the next log call, so every lifecycle method sets it again
        // before logging.
        logger.tag(this.TAG);
        logger.d("onActivityCreated");
        // initViews runs here, once the host activity exists, on every onActivityCreated call.
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        // A host that does not implement BaseFragmentListener fails attachment with a
        // ClassCastException that names the context.
        try {
            this.listener = (BaseFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BaseFragmentListener");
        }
        super.onAttach(context);
        // Built here, so the screens that read the presenter field in their onAttach find it.
        getPresenter();
        Timber.Forest logger = Timber.Forest;
        logger.tag(this.TAG);
        logger.d("onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.Forest logger = Timber.Forest;
        logger.tag(this.TAG);
        logger.d("onCreate");
        FragmentExtensionsKt.addFragmentCallback(getChildFragmentManager());
        // AndroidX accepts result registration only while the fragment is being created, which is
        // why the launcher is registered in onCreate rather than on first use.
        this.activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(this, 4));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.Forest logger = Timber.Forest;
        logger.tag(this.TAG);
        logger.d("onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.Forest logger = Timber.Forest;
        logger.tag(this.TAG);
        logger.d("onDetach");
        // Clearing the listener makes the helpers fall back to null instead of reaching a detached
        // host.
        this.listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.Forest logger = Timber.Forest;
        logger.tag(this.TAG);
        logger.d("onStart");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.Forest logger = Timber.Forest;
        logger.tag(this.TAG);
        logger.d("onViewCreated");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.Forest logger = Timber.Forest;
        logger.tag(this.TAG);
        logger.d("onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.Forest logger = Timber.Forest;
        logger.tag(this.TAG);
        logger.d("onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.Forest logger = Timber.Forest;
        logger.tag(this.TAG);
        logger.d("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.Forest logger = Timber.Forest;
        logger.tag(this.TAG);
        logger.d("onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.Forest logger = Timber.Forest;
        logger.tag(this.TAG);
        logger.d("onPause");
    }
}
