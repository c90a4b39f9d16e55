/*
 * Shows help text that explains how to restore tampered location settings for a named profile. The
 * profile name and type arrive as fragment arguments read in onCreate. onCreateView inflates the
 * layout, checks that every required TextView is present and builds the binding. It fills the
 * description texts with the profile name and the step texts with an app name chosen by profile
 * type. The binding is held only between onCreateView and onDestroyView.
 */
package app.tamper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import app.common2.ToolbarHelper
import app.navigator.BaseFragment
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.TamperedPermissionsHelpBinding
import com.dallenia.safepath.family.core.data.model.ProfileType
import androidx.viewbinding.ViewBindings
import presentation.BaseActivity
import androidx.core.view.ViewCompat

class TamperedPermissionsHelpFragment : BaseFragment() {

    /**
     * Set in onCreate, which runs before onCreateView, so it is initialized by the time the texts
     * are filled.
     */
    lateinit var profileName: String
    /**
     * This default is always overwritten in onCreate.
     */
    var profileType: ProfileType = ProfileType.Viewer

    /**
     * Nullable so that onDestroyView can drop the references to the view tree.
     */
    private var binding: TamperedPermissionsHelpBinding? = null

    /**
     * The cast requires the host activity to be a BaseActivity; any other host throws
     * ClassCastException.
     */
    override fun initViews() {
        ToolbarHelper(requireActivity() as BaseActivity).apply {
            setTitleRes(app.resources4.StringIds.tampered_permissions_help_toolbar_title)
            homeAsUpEnabled = true
        }.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty gives an empty name when there are no arguments or the key is absent, so the
        // name is optional.
        profileName = arguments?.getString("ARG_PROFILE_NAME").orEmpty()
        // The cast throws when the argument is absent or of another type, so EXTRA_PROFILE_TYPE
        // must always be supplied.
        profileType = arguments?.getSerializable("EXTRA_PROFILE_TYPE") as ProfileType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragment_tampered_permissions_help, container, false)

        // Every required child view is looked up; the id of the first missing one is reported
        var missingId = ViewIds.description_text_view
        // missingId is updated before each lookup, so when the block returns null it still holds
        // the failing id. For example, if precise_location_steps_text_view is absent, the
        // exception names that id.
        val binding = run findViews@{
            // Views like this one are only required to exist and are not passed into the binding.
            if (ViewBindings.findChildViewById<TextView>(view, missingId) == null) return@findViews null
            missingId = ViewIds.location_permission_description_text_view
            val locationPermissionDescription = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@findViews null
            missingId = ViewIds.location_permission_steps_text_view
            val locationPermissionSteps = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@findViews null
            missingId = ViewIds.location_permission_title_text_view
            if (ViewBindings.findChildViewById<TextView>(view, missingId) == null) return@findViews null
            missingId = ViewIds.location_services_description_text_view
            val locationServicesDescription = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@findViews null
            missingId = ViewIds.location_services_steps_text_view
            if (ViewBindings.findChildViewById<TextView>(view, missingId) == null) return@findViews null
            missingId = ViewIds.location_services_title_text_view
            if (ViewBindings.findChildViewById<TextView>(view, missingId) == null) return@findViews null
            missingId = ViewIds.precise_location_description_text_view
            val preciseLocationDescription = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@findViews null
            missingId = ViewIds.precise_location_steps_text_view
            val preciseLocationSteps = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@findViews null
            missingId = ViewIds.precise_location_title_text_view
            if (ViewBindings.findChildViewById<TextView>(view, missingId) == null) return@findViews null
            missingId = ViewIds.subtitle_text_view
            if (ViewBindings.findChildViewById<TextView>(view, missingId) == null) return@findViews null
            missingId = ViewIds.title_text_view
            val title = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@findViews null
            // The layout root must be a ScrollView, or this cast throws.
            TamperedPermissionsHelpBinding(
                view as ScrollView,
                locationPermissionDescription,
                locationPermissionSteps,
                locationServicesDescription,
                preciseLocationDescription,
                preciseLocationSteps,
                title
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Stored only after every lookup has succeeded, so a half-built binding is never kept.
        this.binding = binding

        val context = requireContext()
        // Child profiles get the child app name; Viewer and every other type get the admin app
        // name.
        val appName = when (profileType) {
            ProfileType.Child -> context.getString(StringIds.app_name_child)
            else -> context.getString(StringIds.app_name_admin)
        }

        // The three descriptions take profileName and the two step texts take appName. The
        // remaining views keep the text set in the layout.
        binding.apply {
            locationServicesDescription.text = getString(
                StringIds.tampered_permissions_help_location_services_description,
                profileName
            )

            locationPermissionDescription.text = getString(
                StringIds.tampered_permissions_help_location_permission_description,
                profileName
            )

            preciseLocationDescription.text = getString(
                StringIds.tampered_permissions_help_precise_location_description,
                profileName
            )

            locationPermissionSteps.text = getString(
                StringIds.tampered_permissions_help_location_permission_steps,
                appName
            )

            preciseLocationSteps.text = getString(
                StringIds.tampered_permissions_help_precise_location_steps,
                appName
            )

            // Marks the title as a heading so that accessibility services can navigate to it.
            ViewCompat.setAccessibilityHeading(title, true)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Any binding access after this point sees null until onCreateView runs again.
        binding = null
    }
}
