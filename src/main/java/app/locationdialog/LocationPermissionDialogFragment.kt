/*
 * Shows a non-cancelable dialog explaining location access, and closes it on resume once the
 * system reports a grant that satisfies locationPermission. onAttach pulls the services from the
 * host activity's component. onCreateView inflates the layout named by utils, looks up each
 * required child, wraps them in the binding and picks an illustration by SDK level. onResume
 * rechecks the current grant each time the user returns. The binding exists only from onCreateView
 * to onDestroyView; dismissal marks a Once flag and notifies dismissListener, while a sufficient
 * grant on resume also notifies resumeListener.
 */
package app.locationdialog

import app.analytics.user.UploadListenerHub
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import app.ui.click.ClickHandler
import com.dallenia.safepath.family.core.data.model.LocationPermission
import com.dallenia.safepath.family.core.data.service.ProfileService
import core.R
import app.ui.binding2.ErrorLayoutBinding
import app.talvario.DriveManager
import analytics.AnalyticsEvent2
import app.device.PermissionIconIds
import app.di.ActivityComponentImpl
import app.alarmedit.ClickDispatcher
import app.bootstrap.AppPermissions
import jonathanfinerty.once.Once
import presentation.BaseActivity

class LocationPermissionDialogFragment : DialogFragment() {
    var resumeListener: ResumeListener? = null
    /**
     * Non-null only between a successful onCreateView and onDestroyView; every use here asserts it
     * with !!, so a call outside that window throws.
     */
    var binding: ErrorLayoutBinding? = null
    lateinit var runtimePermissionsManager: AppPermissions
    lateinit var dataService: ProfileService
    lateinit var driveManager: DriveManager
    lateinit var analytics: UploadListenerHub
    lateinit var utils: PermissionIconIds
    @JvmField var dismissListener: DismissListener? = null
    @JvmField var actionListener: ActionListener? = null
    /**
     * Decides which grant onResume accepts: Always needs an Always grant, while WhileInUse accepts
     * either WhileInUse or Always.
     */
    var locationPermission: LocationPermission = LocationPermission.Always
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    companion object {
        @JvmField
        val TAG: String = LocationPermissionDialogFragment::class.java.simpleName
    }

    fun buildEventProperties(): AnalyticsEvent2 {
        val property = AnalyticsEvent2(13)
        // The value is "Post-Onboarding" once the ONCE_ONBOARDING flag has been marked done, and
        // "Onboarding" before that.
        val onboardingFlow = if (Once.beenDone("ONCE_ONBOARDING")) "Post-Onboarding" else "Onboarding"
        property.put("LocationPermissionsPromptDisplayed", onboardingFlow)
        return property
    }

    /**
     * Clones the root layout's constraints, changes only the illustration view's width percentage
     * and dimension ratio, applies them back, and then sets its image; a null titleRes clears the
     * secondary text. For example, 0.85f with "10:9" aims for 85% of the parent width and a height
     * of nine tenths of that width. It needs binding set, so it is called only from onCreateView
     * after the binding is built.
     */
    fun applyIconLayout(ratio: Float, aspectRatio: String, imageRes: Int, titleRes: Int?) {
        val propertyKey = ConstraintSet()
        propertyKey.clone(binding!!.rootLayout)
        propertyKey.getConstraint((binding!!.extra as View).id).layout.widthPercent = ratio
        propertyKey.getConstraint((binding!!.extra as View).id).layout.dimensionRatio = aspectRatio
        propertyKey.applyTo(binding!!.rootLayout)
        (binding!!.extra as ImageView).setImageResource(imageRes)
        (binding!!.secondaryTextView as TextView).text = titleRes?.let { getText(it) }
    }

    override fun onAttach(context: Context) {
        // Services are injected only when the host is a BaseActivity with a non-null faqNavigator,
        // which is then cast to ActivityComponentImpl and throws if it is another type. Otherwise
        // the lateinit fields stay unset, and onCreateView or onResume fails when it first reads
        // them.
        this.activity?.apply {
            (this as? BaseActivity)?.faqNavigator?.apply {
                val appComponent = (this as ActivityComponentImpl).appComponent
                runtimePermissionsManager = appComponent.appPermissionsProvider.get()
                dataService = appComponent.profileServiceProvider.get()
                driveManager = appComponent.driveManagerProvider.get() as DriveManager
                analytics = appComponent.provideAnalytics()
                utils = PermissionIconIds()
            }
        }
        super.onAttach(context)
    }

    override fun onCreate(property: Bundle?) {
        super.onCreate(property)
        setStyle(1, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout id comes from utils, which onAttach must already have set.
        val view = inflater.inflate(utils.layoutId, container, false)
        // Id of the view being looked up, reported if it is missing
        var viewId = R.id.container
        // Each required child is looked up in turn, with viewId advanced before each lookup, so
        // when one is missing the exception below names exactly that view.
        val containerd = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, viewId) as ConstraintLayout?
        if (containerd != null) {
            viewId = R.id.location_permission_dialog_allow_now_button
            val button = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, viewId) as Button?
            if (button != null) {
                viewId = R.id.location_permission_dialog_description
                val descriptionView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, viewId) as TextView?
                if (descriptionView != null) {
                    viewId = R.id.location_permission_dialog_image_view
                    val imageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, viewId) as ImageView?
                    if (imageView != null) {
                        viewId = R.id.location_permission_dialog_title
                        val screenTitleView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, viewId) as TextView?
                        if (screenTitleView != null) {
                            viewId = R.id.location_permission_set_later_button
                            val setLaterView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, viewId) as TextView?
                            if (setLaterView != null) {
                                // The inflated root must be a ScrollView, or this cast throws
                                // ClassCastException.
                                binding = ErrorLayoutBinding(view as ScrollView, containerd, button, descriptionView, imageView, screenTitleView, setLaterView)
                                // Color 0 is fully transparent, so only the layout's own drawing
                                // shows. Both the fragment and its dialog are made non-cancelable
                                // so back presses and outside touches do not close it.
                                dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
                                isCancelable = false
                                dialog?.setCancelable(false)
                                val sdkInt = Build.VERSION.SDK_INT
                                // API 31 and up gets its own image plus a title string, API 29 its
                                // own image, and below 29 a square image at 69% width. API 30
                                // matches no branch and keeps the inflated constraints, image and
                                // secondary text.
                                if (sdkInt >= Build.VERSION_CODES.S) {
                                    applyIconLayout(0.85f, "10:9", utils.imageApi31, R.string.background_precise_location_permission_dialog_title)
                                } else if (sdkInt == Build.VERSION_CODES.Q) {
                                    applyIconLayout(0.85f, "10:9", utils.imageApi29, null)
                                } else if (sdkInt < Build.VERSION_CODES.Q) {
                                    applyIconLayout(0.69f, "1:1", utils.imageLegacy, null)
                                }
                                // The description string is formatted with the app name string as
                                // its argument.
                                binding!!.textView.text = getString(
                                    R.string.location_disclosure_dialog_description,
                                    getString(R.string.app_name_resource)
                                )
                                binding!!.actionView.setOnClickListener(ClickHandler(this, 28))
                                binding!!.accessoryView.setOnClickListener(ClickDispatcher(this, 14))
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last tried id into
        // its full resource name for the message.
        val missingId = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposables are released when the fragment is destroyed, not when its view is, so
        // subscriptions outlive view recreation.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views while the fragment instance itself may still be
        // kept.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The flag is marked on every dismissal, whichever path caused it.
        Once.markDone("ONCE_REMEMBER_LAST_SEEN_LOCATION_PERMISSION_VIEW")
        dismissListener?.onDismissed()
    }

    // Closes the dialog once the requested location permission has been granted
    override fun onResume() {
        super.onResume()
        // The view event is sent on every resume, including one that then dismisses the dialog.
        analytics.notifyEvent("LocationPermissionExplanationPgView", null)
        val dateTime = LocationPermission.Always
        // When Always is requested, the dialog dismisses only if the runtime grant is also Always,
        // and driveManager checks its settings first if it is set up.
        if (locationPermission == dateTime && runtimePermissionsManager.getLocationPermission() == dateTime) {
            if (driveManager.isSetup) {
                driveManager.checkSettings()
            }
            dismiss()
            resumeListener?.onResumed()
        } else {
            val properties = LocationPermission.WhileInUse
            // When WhileInUse is requested, either grant level is enough. For any other requested
            // value or a weaker grant, the dialog stays open.
            if (locationPermission == properties && (runtimePermissionsManager.getLocationPermission() == dateTime || runtimePermissionsManager.getLocationPermission() == properties)) {
                dismiss()
                resumeListener?.onResumed()
            }
        }
    }

    /**
     * Called from onResume right after the dialog dismisses itself because the grant suffices.
     */
    interface ResumeListener {
        fun onResumed()
    }

    /**
     * Called from onDismiss after the Once flag is marked.
     */
    interface DismissListener {
        fun onDismissed()
    }

    interface ActionListener {
        fun onAction()
    }
}
