/*
 * Turns a list of dashboard items into RecyclerView cards, with one card layout and one holder
 * class for each ViewType. The item's ViewType ordinal serves as both view type and item id.
 * onCreateViewHolder maps that ordinal back to inflate the matching layout, look up each required
 * child view, wrap the views in a binding and build the holder from listeners and providers set on
 * the adapter beforehand. Both onBindViewHolder overloads go through bindItem, which records
 * off-time end times in holderEndTimes before binding. ItemDiffCallback treats items of the same
 * ViewType as one item, and onCurrentListChanged uses the RecyclerView saved at attach time to
 * jump back to the top when the first card's type changes.
 */
package app.dashboard3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.ui.view.Banner
import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.component.CircleStrokeView
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.DriveCollisionDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.OffTimeDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.ViewType
import app.dashboard.RewardsAdapterSecondary
import app.dashboard4.ActionsDashboardViewHolder
import app.dashboard4.DashboardItemViewHolder
import app.dashboard4.DashboardListViewHolder
import app.dashboard4.DriveCollisionCallback
import app.dashboard4.DriveCollisionViewHolder
import app.dashboard4.DriveScoreViewHolder
import app.dashboard4.InfoCardViewHolder
import app.dashboard4.RenleTraCard
import app.dashboard4.LowBatteryCard
import app.dashboard4.MapCard
import app.dashboard4.RalvaRelCard
import app.dashboard4.OffTimeCard
import app.dashboard4.RewardsDashboardViewHolder
import app.dashboard4.TamperedPermissionsViewHolder
import app.dashboard4.TimeLimitDashboardViewHolder
import app.dashboard4.WhatsNewBannerViewHolder
import app.history.HistoryAdapter
import app.device.ResourceIds
import app.common2.DeviceLocationRules
import app.binding.ProfileBinding
import app.binding.StatusToolbarBinding
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.binding2.AppBarBinding
import app.ui.binding2.BedtimeBinding
import app.ui.binding2.DashboardItemBinding
import app.ui.binding2.FilterCategoryStateBinding
import app.ui.binding2.FrameBinding
import app.ui.binding2.InfoCardBinding2
import app.ui.binding2.InviteContactsListBinding
import app.ui.binding2.PhoneNumberBinding
import app.ui.binding2.ProfileTabsBinding
import app.ui.binding2.RecyclerListBinding
import app.ui.binding2.TimeLimitsBinding2
import app.ui.binding2.UsageItemBinding
import androidx.viewbinding.ViewBindings
import java.time.Duration
import java.time.LocalDateTime
import java.util.Objects

/**
 * The six constructor arguments are passed into the holders that need them. requestManager goes to
 * the info, off-time, internet usage, rewards and carrier usage cards, and each of the other five
 * goes to exactly one kind of card.
 */
class DashboardCardAdapter internal constructor(
  private val requestManager: RequestManager,
  private val rewardsRepository: RewardsAdapterSecondary,
  private val usageProvider: RenleTraAdapter,
  private val timeLimitProvider: ChildTimeLimitAdapter,
  private val deviceHelper: DeviceLocationRules,
  private val permissionChecker: ResourceIds
) : ListAdapter<ChildDashboardItem, DashboardItemViewHolder>(ItemDiffCallback()) {

  /**
   * Must be assigned before the first LOW_BATTERY item reaches onCreateViewHolder. Otherwise
   * reading it throws UninitializedPropertyAccessException.
   */
  lateinit var lowBatteryAdapter: LowBatteryAdapter
  /** The rewards and usage cards' nested adapters, which the dashboard hands their item lists. */
  @JvmField val rewardsAdapter: app.dashboard.RewardsAdapter = rewardsRepository
  /**
   * Same instance that INTERNET_USAGE holders receive as usageProvider, so callers and those
   * holders share one object.
   */
  @JvmField val renleTraAdapter: RenleTraAdapter = usageProvider
  /**
   * Listener and callback fields are read only when a holder is created, so a value set later does
   * not reach holders that already exist. Every field passed with !! throws a NullPointerException
   * if it is still null when its card type is first created. bedtimeListener, mapCallback and
   * timeLimitsListener may stay null.
   */
  var whatsNewListener: WhatsNewBannerViewHolder.WhatsNewBannerListener? = null
  var infoCardListener: InfoCardViewHolder.CheckInClickListener? = null
  var infoCardCallback: InfoCardViewHolder.FamilyAlertClickListener? = null
  var bedtimeListener: OffTimeCard.OffTimeHost? = null
  var bedtimeCallback: OffTimeCard.OffTimeCallback? = null
  var historyListener: DashboardListViewHolder.MoreClickListener? = null
  /**
   * Required, together with historyListener, before any HISTORY card is created.
   */
  var historyPresenter: HistoryAdapter? = null
  var mapListener: MapCard.MapHost? = null
  var mapCallback: MapCard.MapCallback? = null
  var timeLimitsListener: TimeLimitDashboardViewHolder.TimeLimitDashboardListener? = null
  var rewardsListener: RewardsDashboardViewHolder.RewardsDashboardListener? = null
  var driveScoreListener: DriveScoreViewHolder.ScoreClickListener? = null
  var tamperedPermissionsListener: TamperedPermissionsViewHolder.TamperedPermissionsListener? =
    null
  var tamperedNotificationsListener: ActionsDashboardViewHolder.ActionsDashboardListener? =
    null
  /**
   * Required before a DRIVE_COLLISION card is created. It is the first argument of
   * DriveCollisionViewHolder, ahead of the binding.
   */
  var driveCollisionCallback: DriveCollisionCallback? = null

  // Off-time holders per view type, with the end time of the item last bound to them
  @JvmField val holderEndTimes = mutableMapOf<ViewType, Pair<DurationListener?, LocalDateTime?>>()
  /**
   * Set on attach and cleared on detach, so onCurrentListChanged does nothing while the adapter is
   * not attached.
   */
  private var recyclerView: RecyclerView? = null

  /**
   * viewType is the ordinal from getItemViewType, turned back into a ViewType by indexing
   * values(). The when is an expression over the enum without an else branch, so every ViewType
   * constant needs a branch here for the code to compile.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardItemViewHolder {
    return when (ViewType.values()[viewType]) {
      ViewType.WHATS_NEW -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_whats_new, parent, false)
        // The banner container must be a Banner and the layout root a LinearLayout, or the casts
        // throw ClassCastException.
        val bannerContainer = requireView(view, ViewIds.whats_new_banner_container)
        val banner = bannerContainer as Banner
        // The Banner is passed as both the binding root and its banner view.
        val bannerBinding = StatusToolbarBinding(banner, banner, 11)
        val root = view as LinearLayout
        WhatsNewBannerViewHolder(FrameBinding(root, bannerBinding, 5), whatsNewListener!!)
      }
      // This card needs both infoCardListener and infoCardCallback, plus the shared requestManager
      // and deviceHelper.
      ViewType.INFO_CARD -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_info_card, parent, false)
        val alertImageView = requireView(view, ViewIds.alert_image_view) as ImageView
        val avatarImageView = requireView(view, ViewIds.avatar_image_view) as CircularImageView
        val borderImageView = requireView(view, ViewIds.border_image_view) as ImageView
        val checkInButton =
          requireView(view, ViewIds.dashboard_checkin_button) as FloatingActionButton
        val checkInTextView = requireView(view, ViewIds.dashboard_checkin_text_view) as TextView
        val familyAlertButton =
          requireView(view, ViewIds.dashboard_family_alert_button) as ImageView
        val familyAlertTextView =
          requireView(view, ViewIds.dashboard_family_alert_text_view) as TextView
        val deviceNameTextView = requireView(view, ViewIds.device_name_text_view) as TextView
        // Views looked up without keeping the result must still exist in the layout, because
        // requireView throws if any of them is missing.
        requireView(view, ViewIds.devices_dashboard_image_view) as ImageView
        requireView(view, ViewIds.devices_dashboard_text_view) as TextView
        val devicesValueTextView =
          requireView(view, ViewIds.devices_dashboard_value_text_view) as TextView
        requireView(view, ViewIds.devices_layout) as ConstraintLayout
        val filterImageView = requireView(view, ViewIds.filter_dashboard_image_view) as ImageView
        val filterTextView = requireView(view, ViewIds.filter_dashboard_text_view) as TextView
        val filterValueTextView =
          requireView(view, ViewIds.filter_dashboard_value_text_view) as TextView
        requireView(view, ViewIds.filter_level_layout) as ConstraintLayout
        val actionView = requireView(view, ViewIds.info_card_action_view) as ConstraintLayout
        val nameTextView = requireView(view, ViewIds.name_text_view) as TextView
        requireView(view, ViewIds.profile_info_layout) as ConstraintLayout
        requireView(view, ViewIds.profile_name_layout) as ConstraintLayout
        val statusImageView = requireView(view, ViewIds.status_dashboard_image_view) as ImageView
        val statusTextView = requireView(view, ViewIds.status_dashboard_text_view) as TextView
        val statusValueTextView =
          requireView(view, ViewIds.status_dashboard_value_text_view) as TextView
        requireView(view, ViewIds.status_layout) as ConstraintLayout
        val root = view as ConstraintLayout
        InfoCardViewHolder(
            InfoCardBinding2(
                root, alertImageView, avatarImageView, borderImageView, checkInButton,
                checkInTextView, familyAlertButton, familyAlertTextView, deviceNameTextView,
                devicesValueTextView, filterImageView, filterTextView, filterValueTextView,
                actionView, nameTextView, statusImageView, statusTextView, statusValueTextView
            ), requestManager,
            deviceHelper, infoCardListener!!, infoCardCallback!!
        )
      }
      ViewType.FAMILY_MAP -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_map_card, parent, false)
        val guideline = requireView(view, ViewIds.bottom_map_guideline) as Guideline
        val moreTextView = requireView(view, ViewIds.dashboard_more_text_view) as TextView
        val mapImageView = requireView(view, ViewIds.map_image_view) as ImageView
        val mapTextView = requireView(view, ViewIds.map_text_view) as TextView
        val root = view as ConstraintLayout
        // The root ConstraintLayout is passed twice, as first and last binding argument.
        // mapCallback may be null, but mapListener may not.
        MapCard(
            PhoneNumberBinding(root, guideline, moreTextView, mapImageView, mapTextView, root),
            mapListener!!, mapCallback
        )
      }
      // BEDTIME and OFFTIME share one layout and holder class, but each is keyed separately in
      // holderEndTimes by the actual view type.
      ViewType.BEDTIME, ViewType.OFFTIME -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_bedtime_card_view, parent, false)
        val constraintView = requireView(view, ViewIds.bedtime_constraint_view) as ConstraintLayout
        val root = view as ConstraintLayout
        val descriptionTextView = requireView(view, ViewIds.description_text_view) as TextView
        requireView(view, ViewIds.hours_label_text_view) as TextView
        requireView(view, ViewIds.hours_separator) as TextView
        val hoursTextView = requireView(view, ViewIds.hours_text_view) as TextView
        requireView(view, ViewIds.mins_label_text_view) as TextView
        requireView(view, ViewIds.mins_separator) as TextView
        val minutesTextView = requireView(view, ViewIds.minutes_text_view) as TextView
        val offTimeGroup = requireView(view, ViewIds.offtime_group) as Group
        val offTimeNameTextView = requireView(view, ViewIds.offtime_name) as TextView
        val offTimeTimeTextView = requireView(view, ViewIds.offtime_time) as TextView
        val secondsTextView = requireView(view, ViewIds.seconds_text_view) as TextView
        requireView(view, ViewIds.secs_label_text_view) as TextView
        OffTimeCard(
            requestManager,
            BedtimeBinding(
                root, constraintView, descriptionTextView, hoursTextView, minutesTextView,
                offTimeGroup, offTimeNameTextView, offTimeTimeTextView, secondsTextView
            ),
            bedtimeListener, bedtimeCallback!!
        ).also {
          // Registers the new holder with no end time yet, and bindItem fills the time in later.
          // If a second holder of the same type is created, it replaces the earlier entry.
          holderEndTimes[ViewType.values()[viewType]] = Pair(it, null)
        }
      }
      ViewType.HISTORY -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_history_card, parent, false)
        val buttonLayout = requireView(view, ViewIds.button) as ConstraintLayout
        val moreTextView = requireView(view, ViewIds.dashboard_more_text_view) as TextView
        val historyImageView = requireView(view, ViewIds.history_image_view) as ImageView
        val listView = requireView(view, ViewIds.recycler_view) as RecyclerView
        val smallImageView = requireView(view, ViewIds.small_image_view) as ImageView
        val titleTextView = requireView(view, ViewIds.title_text_view) as TextView
        val root = view as LinearLayout
        // Both historyPresenter and historyListener must be set. The presenter is handed to the
        // holder along with the card's inner RecyclerView binding.
        DashboardListViewHolder(
            ProfileBinding(
                root, buttonLayout, moreTextView, historyImageView, listView, smallImageView,
                titleTextView, 5
            ), historyPresenter!!,
            historyListener!!
        )
      }

      ViewType.DRIVE -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_drive_score_card, parent, false)
        val emptyTextView = requireView(view, ViewIds.empty_text_view) as TextView
        val passengerOnlyImageView =
          requireView(view, ViewIds.passenger_only_image_view) as ImageView
        val scoreDescriptionTextView =
          requireView(view, ViewIds.score_description_text_view) as TextView
        val scoreGroup = requireView(view, ViewIds.score_group) as Group
        val scoreProgressBar = requireView(view, ViewIds.score_progress_bar) as CircleStrokeView
        val scoreProgressTextView = requireView(view, ViewIds.score_progress_text_view) as TextView
        val seeAllTextView = requireView(view, ViewIds.see_all_text_view) as TextView
        val smallImageView = requireView(view, ViewIds.small_image_view) as ImageView
        val titleTextView = requireView(view, ViewIds.title_text_view) as TextView
        val root = view as ConstraintLayout
        DriveScoreViewHolder(
            ProfileTabsBinding(
                root, emptyTextView, passengerOnlyImageView, scoreDescriptionTextView,
                scoreGroup, scoreProgressBar, scoreProgressTextView, seeAllTextView,
                smallImageView, titleTextView
            ), driveScoreListener!!
        )
      }

      ViewType.INTERNET_USAGE -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_internet_usage_card, parent, false)
        val descriptionTextView = requireView(view, ViewIds.description_text_view) as TextView
        val listView = requireView(view, ViewIds.internet_usage_recycler_view) as RecyclerView
        val regularViewGroup = requireView(view, ViewIds.regualr_view_group) as Group
        val totalTimeView = requireView(view, ViewIds.total_time)
        // The total time child is an included layout, so it gets its own UsageItemBinding rather
        // than a plain view reference.
        val totalTimeBinding = UsageItemBinding.bind(totalTimeView)
        val root = view as ConstraintLayout
        // Besides usageProvider, this holder also takes bedtimeCallback with !!, so that callback
        // must be set before internet usage cards appear, even with no off-time card in the list.
        RenleTraCard(
            FilterCategoryStateBinding(root, descriptionTextView, listView, regularViewGroup, totalTimeBinding, 3),
            requestManager, usageProvider, bedtimeCallback!!
        )
      }
      ViewType.TIMELIMITS -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_timelimit_card, parent, false)
        val descriptionTextView = requireView(view, ViewIds.description_text_view) as TextView
        val listView = requireView(view, ViewIds.recycler_view) as RecyclerView
        val root = view as ConstraintLayout
        // timeLimitsListener is passed as is and may be null.
        TimeLimitDashboardViewHolder(
            RecyclerListBinding(root, descriptionTextView, listView),
            timeLimitProvider, timeLimitsListener
        )
      }
      ViewType.REWARDS -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_rewards_card, parent, false)
        val descriptionTextView = requireView(view, ViewIds.description_text_view) as TextView
        val listView = requireView(view, ViewIds.rewards_recycler_view) as RecyclerView
        val root = view as ConstraintLayout
        // Receives the same object exposed as rewardsAdapter.
        RewardsDashboardViewHolder(
            requestManager,
            AppBarBinding(root, descriptionTextView, listView, 4),
            rewardsRepository, rewardsListener!!
        )
      }
      ViewType.TAMPERED_PERMISSIONS -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_tampered_permission_banner, parent, false)
        val descriptionTextView = requireView(view, ViewIds.banner_description) as TextView
        val titleTextView = requireView(view, ViewIds.banner_title) as TextView
        val fixButton = requireView(view, ViewIds.fix_button) as Button
        val root = view as ConstraintLayout
        // Takes permissionChecker alongside the listener.
        TamperedPermissionsViewHolder(
            UsageItemBinding(root, descriptionTextView, titleTextView, fixButton, 4),
            tamperedPermissionsListener!!,
            permissionChecker
        )
      }
      ViewType.TAMPERED_NOTIFICATIONS -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_notifications_permission_banner, parent, false)
        val allowNowButton = requireView(view, ViewIds.allow_now_button) as Button
        val descriptionTextView = requireView(view, ViewIds.banner_description) as TextView
        val iconImageView = requireView(view, ViewIds.banner_icon) as ImageView
        val maybeLaterButton = requireView(view, ViewIds.maybe_latter_button) as Button
        val root = view as ConstraintLayout
        ActionsDashboardViewHolder(
            FilterCategoryStateBinding(root, allowNowButton, descriptionTextView, iconImageView, maybeLaterButton),
            tamperedNotificationsListener!!
        )
      }
      ViewType.LOW_BATTERY -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.low_battery_card, parent, false)
        Objects.requireNonNull(view, "rootView")
        // The low battery layout's root must itself be a RecyclerView, which also serves as the
        // binding's root and list. Its adapter comes from the lateinit lowBatteryAdapter.
        val listView = view as RecyclerView
        LowBatteryCard(StatusToolbarBinding(listView, listView, 9), lowBatteryAdapter)
      }
      ViewType.DRIVE_COLLISION -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_drive_collision_card, parent, false)
        val descriptionTextView = requireView(view, ViewIds.banner_description) as TextView
        val titleTextView = requireView(view, ViewIds.banner_title) as TextView
        val seeDetailButton = requireView(view, ViewIds.see_detail_button) as Button
        val root = view as ConstraintLayout
        // The widening casts only change the static types passed to TimeLimitsBinding2. They cannot
        // fail at runtime.
        DriveCollisionViewHolder(
            driveCollisionCallback!!,
            TimeLimitsBinding2(
                root as ViewGroup, descriptionTextView as View, titleTextView as View,
                seeDetailButton as Any, 4
            )
        )
      }
      ViewType.CARRIER_USAGE -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_network_limits_card, parent, false)
        // Call, data and text limits are three includes of one layout, each bound separately to
        // InviteContactsListBinding.
        val callLimitBinding = InviteContactsListBinding.bind(requireView(view, ViewIds.call_limit))
        val dataLimitBinding = InviteContactsListBinding.bind(requireView(view, ViewIds.data_limit))
        val degradedDescriptionTextView =
          requireView(view, ViewIds.degraded_description_text_view) as TextView
        val textLimitBinding = InviteContactsListBinding.bind(requireView(view, ViewIds.text_limit))
        val root = view as ConstraintLayout
        // Carrier usage cards take only the binding and requestManager, with no listener.
        RalvaRelCard(
            DashboardItemBinding(
                root, callLimitBinding, dataLimitBinding, degradedDescriptionTextView,
                textLimitBinding, 9
            ), requestManager
        )
      }
    }
  }

  // Finds a required child of an inflated card or fails with the missing resource name
  private fun requireView(root: View, id: Int): View =
    ViewBindings.findChildViewById(root, id) as View?
      ?: throw NullPointerException(
          "Missing required view with ID: " + root.resources.getResourceName(id)
      )

  /**
   * Both bind overloads delegate here, so binding logic lives only in bindItem.
   */
  override fun onBindViewHolder(holder: DashboardItemViewHolder, position: Int) {
    bindItem(holder, position)
  }

  /**
   * For an off-time card, the holder and the item's end time are stored before holder.bind runs.
   * For example, binding an OFFTIME item ending at 22:00 sets holderEndTimes[OFFTIME] to that
   * holder paired with 22:00. A BEDTIME or OFFTIME item must be an OffTimeDashboardItem, and its
   * holder a DurationListener, or the casts throw ClassCastException.
   */
  fun bindItem(holder: DashboardItemViewHolder, position: Int) = getItem(position).run {
    if (viewType == ViewType.BEDTIME || viewType == ViewType.OFFTIME) {
      holderEndTimes[viewType] = Pair(holder as DurationListener, (this as OffTimeDashboardItem).endDateTime)
    }
    holder.bind(this)
  }

  /**
   * Only acts when the list sits at the very top and both lists are non-empty. For example, going
   * from [INFO_CARD, FAMILY_MAP] to [WHATS_NEW, INFO_CARD, FAMILY_MAP] compares INFO_CARD with
   * WHATS_NEW, finds them different and scrolls to position 0, so the new first card is shown. If
   * the first type is unchanged, or the user has scrolled down, the position is left alone.
   */
  override fun onCurrentListChanged(
    previousList: List<ChildDashboardItem>,
    currentList: List<ChildDashboardItem>
  ) {
    recyclerView?.run {
      if (computeVerticalScrollOffset() == 0 && previousList.isNotEmpty() && currentList.isNotEmpty() &&
          previousList[0].viewType != currentList[0].viewType
      ) {
        scrollToPosition(0)
      }
    }
  }

  /**
   * The ordinal is what onCreateViewHolder receives, so reordering ViewType constants changes the
   * numbers but keeps both sides consistent.
   */
  override fun getItemViewType(position: Int): Int {
    return getItem(position).viewType.ordinal
  }

  /**
   * Ids come from the view type alone, so two items of the same type get the same id.
   */
  override fun getItemId(position: Int): Long {
    return getItem(position).viewType.ordinal.toLong()
  }

  /**
   * Counts the list last submitted through ListAdapter.
   */
  override fun getItemCount() = currentList.size

  /**
   * Payloads are ignored, and every partial update does a full rebind through bindItem.
   */
  override fun onBindViewHolder(
    holder: DashboardItemViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    bindItem(holder, position)
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    this.recyclerView = recyclerView
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    this.recyclerView = null
  }

  /**
   * Type under which off-time holders are stored in holderEndTimes. OffTimeCard is placed in that
   * map directly, and bindItem casts the bound holder to it.
   */
  interface DurationListener {
    fun onDurationChanged(duration: Duration?)
  }

  class ItemDiffCallback : DiffUtil.ItemCallback<ChildDashboardItem>() {
    /**
     * Items count as unchanged when equal. Two collision items also count as unchanged when their
     * collisionFamilyEvent ids match, even if other fields differ, so such a change causes no
     * rebind.
     */
    override fun areContentsTheSame(
      oldItem: ChildDashboardItem,
      newItem: ChildDashboardItem
    ): Boolean = newItem == oldItem ||
        (oldItem is DriveCollisionDashboardItem && newItem is DriveCollisionDashboardItem &&
            oldItem.collisionFamilyEvent.id == newItem.collisionFamilyEvent.id)

    /**
     * Identity is the ViewType alone, so two items of the same type in one list look like the same
     * item to the diff. Each type is expected to appear at most once.
     */
    override fun areItemsTheSame(
      oldItem: ChildDashboardItem,
      newItem: ChildDashboardItem
    ): Boolean = oldItem.viewType == newItem.viewType
  }
}
