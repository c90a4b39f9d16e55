/*
 * Shows a four-column grid of avatars passed in through the fragment arguments and marks the one
 * given as the current selection. onAttach takes the Glide request manager, localization service
 * and analytics helper from the presenter, cast to FragmentComponentImpl, and requires the host
 * context to be the click listener. onCreateView builds the view binding by hand and reads the
 * avatar list and the selected avatar from the arguments kept in onCreate. It hands them to
 * AvatarAdapter together with two theme colors. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package app.avatar

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.FragmentComponentImpl
import app.navigator.BaseFilterFragment
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.Avatar
import com.dallenia.safepath.family.core.data.service.ServiceMarker
import app.resources4.ColorIds
import app.resources4.LayoutIds
import app.ui.binding2.FrameBinding
import app.family.ui.AvatarAdapter
import app.resources4.ViewIds
import androidx.core.content.ContextCompat

class AvatarPickerFragment : BaseFilterFragment() {
    val binding get() = _binding!!
    private var _binding: FrameBinding? = null
    private var argumentsBundle: Bundle? = null
    private var listener: AvatarAdapter.AvatarClickListener? = null

    lateinit var requestManager: RequestManager

    lateinit var localizationService: ServiceMarker

    override fun onAttach(context: Context) {
        // These fields are filled before super.onAttach; if presenter is not a
        // FragmentComponentImpl the cast throws a ClassCastException.
        val fragmentComponent = (presenter as FragmentComponentImpl)
        filterHelper = fragmentComponent.appComponent.createAnalyticsEngine()
        requestManager = fragmentComponent.provideGlideManager()
        localizationService = AppComponent.provideLocalizationService(fragmentComponent.appComponent)
        super.onAttach(context)
        try {
            // Avatar clicks go to the host, so a host context that doesn't implement
            // AvatarClickListener fails at attach with a ClassCastException naming that context.
            listener = context as AvatarAdapter.AvatarClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must be OnAvatarInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept for onCreateView; a null arguments bundle leads to an empty grid.
        argumentsBundle = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(LayoutIds.fragment_avatars, container, false)
        val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(root, ViewIds.avatars_recycler_view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(ViewIds.avatars_recycler_view)
            )
        // The root must be a LinearLayout; the code below reads the recycler view back through
        // binding.frameLayout and returns binding.linearLayout as the fragment view.
        _binding = FrameBinding(root as LinearLayout, recyclerView, 7)
        var avatarsList: ArrayList<Avatar?>? = argumentsBundle?.getParcelableArrayList("EXTRA_AVATAR_ARRAY")
        val selectedAvatar =
            argumentsBundle?.getParcelable<Parcelable>("EXTRA_AVATAR") as Avatar?
        if (avatarsList == null || avatarsList.isEmpty()) {
            avatarsList = arrayListOf()
        }
        // Gives -1 when the selected avatar is null or not in the list; selecting the third of
        // five avatars gives 2.
        val selectedAvatarPosition = avatarsList.indexOf(selectedAvatar)
        val avatarsAdapter = AvatarAdapter(requireContext(), requestManager, selectedAvatarPosition,
            ContextCompat.getColor((binding.frameLayout as RecyclerView).context, ColorIds.A),
            ContextCompat.getColor((binding.frameLayout as RecyclerView).context, ColorIds.H), listener!!, localizationService)
        avatarsAdapter.submitList(avatarsList)

        // Preloads avatar images while the list scrolls, one grid row (4 avatars) ahead.
        val preloader = com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader(this, avatarsAdapter, com.bumptech.glide.util.ViewPreloadSizeProvider<Avatar>(), 4)

        (binding.frameLayout as RecyclerView).layoutManager = GridLayoutManager(context, 4)
        (binding.frameLayout as RecyclerView).setHasFixedSize(true)
        (binding.frameLayout as RecyclerView).addOnScrollListener(preloader)
        (binding.frameLayout as RecyclerView).adapter = avatarsAdapter
        return binding.linearLayout

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the finished view isn't held; reading binding after this throws until the
        // next onCreateView.
        _binding = null
    }

    override fun applyFilter() {
    }

    companion object
}
