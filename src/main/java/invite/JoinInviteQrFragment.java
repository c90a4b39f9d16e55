/*
 * Shows a screen with a button for scanning an invite QR code, and passes a scanned result on to
 * the host activity. onAttach pulls the permission helper, app permissions, analytics hub and host
 * callbacks from the presenter's component, and onDetach drops the camera callback again.
 * onCreateView checks that the layout has its three required views and wires the scan button.
 * logActivityResult takes the shared-secret string from a returned activity result and forwards it
 * to the invite-link listener.
 */
package invite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.analytics.user.UploadListenerHub;
import app.bootstrap.AppPermissions;
import app.invite.InviteLinkListener;
import app.dashboard4.DashboardClickListener;
import app.di.FragmentComponentImpl;
import app.navigator.BaseFragment;
import resources.R;

public class JoinInviteQrFragment extends BaseFragment
{
    /**
     * Wrapped with DoubleCheck.lazy, so the instance is created on the first get() and then
     * reused.
     */
    public dagger.Lazy<RxPermissions> rxPermissions;

    public AppPermissions qrRepository;

    public UploadListenerHub analytics;

    public InviteLinkListener listener;

    /**
     * Cleared, not disposed, in onDestroyView, so the same container can still take subscriptions
     * after the view is created again.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Null when the host does not implement the callback, and reset to null on detach.
     */
    public QrCodeCameraResponseListener cameraListener = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_join_invite_qr, container, false);

        // each required child view is looked up in turn; the id of the first missing one is reported
        int id = R.id.image_scan;
        if (ViewBindings.findChildViewById(view, id) != null)
        {
            id = R.id.join_invite_qr_scan_button;
            // Only the scan button is kept. No binding object is stored, so nothing view-related
            // needs releasing in onDestroyView.
            CircularImageView scanButton = ViewBindings.findChildViewById(view, id);
            if (scanButton != null)
            {
                id = R.id.join_invite_qr_text_view;
                if (ViewBindings.findChildViewById(view, id) != null)
                {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    scanButton.setOnClickListener(new DashboardClickListener(this, 3));
                    return layout;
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

    @Override
    public final void logActivityResult(ActivityResult result)
    {
        // Results without data or without the shared-secret extra are ignored. Otherwise the
        // extra's string is handed to listener.onFailure, which needs the listener set in
        // onAttach.
        if ((result.getData() != null) && (result.getData().hasExtra("EXTRA_SHARED_SECRET")))
        {
            String sharedSecret = result.getData().getStringExtra("EXTRA_SHARED_SECRET");
            listener.onFailure(sharedSecret);
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        FragmentComponentImpl component = (FragmentComponentImpl) getPresenter();
        rxPermissions = dagger.internal.DoubleCheck.lazy(component.activityComponent.rxPermissionsProvider);
        qrRepository = component.appComponent.appPermissionsProvider.get();
        analytics = component.appComponent.uploadListenerHub();

        if (context instanceof InviteLinkListener)
        {
            listener = (InviteLinkListener) context;
        }

        try
        {
            // A host without the interface raises ClassCastException, which is logged as a warning
            // instead of crashing the attach.
            cameraListener = (QrCodeCameraResponseListener) context;
        }
        catch (ClassCastException error)
        {
            timber.log.Timber.w("Activity doesn't implement  QrCodeCameraResponseListener", new Object[0]);
        }

        super.onAttach(context);
    }

    @Override
    public final void onDetach()
    {
        // Drops the activity reference so a detached fragment does not keep its former host alive.
        cameraListener = null;
        super.onDetach();
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        disposables.clear();
    }

    // Optionally implemented by the host activity; a warning is logged when it is not
    public interface QrCodeCameraResponseListener
    {
        void onQrCodeResponse();
    }
}
