/*
 * Lets a user create a new quest or edit an existing one for a wearable device, with a title, a
 * reward text and a star count picked on a number picker. The device udid and an optional item id
 * come from the fragment arguments. A present item id switches to edit mode: it loads the quest
 * from the repository, fills the fields and adds an edit menu to the toolbar. Device limits set
 * the text lengths and the picker's maximum. A shared text watcher keeps the save button enabled
 * only while its inputs are complete. Save failures come back through handleSaveError, which shows
 * a dialog or an error and reloads the quest on a conflict.
 */
package app.quests

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import app.alarmedit.ClickDispatcher
import app.analytics.user.UploadListenerHub
import app.common2.ToolbarHelper
import app.device.SchedulerProvider
import app.di.FragmentComponentImpl
import app.homebase.DispatchingListener
import app.navigator.BaseFragment
import app.profile.settings.ClickHandler
import app.resources4.AnimResources
import app.resources4.LayoutIds
import app.resources4.MenuResources
import app.resources4.StringIds
import app.resources4.ViewIds
import api.error.ApiErrorCode
import api.error.ErrorMapper
import com.dallenia.safepath.family.core.data.model.Quest
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.model.WearableSubDevice
import com.dallenia.safepath.family.core.exception.RequestErrorException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import parentalcontrol.timelimit.PickerValueChangeListener
import presentation.BaseActivity

class AddQuestFragment : BaseFragment() {

    /**
     * Supplies stored quests and the device service, and is assigned in onAttach.
     */
    lateinit var viewModel: QuestRepository

    lateinit var schedulerProvider: SchedulerProvider
    lateinit var analytics: UploadListenerHub

    /**
     * Id of the quest being edited; null or empty means a new quest is being added (see
     * isEditing).
     */
    @JvmField var itemId: String? = null

    lateinit var questDescription: EditText
    private lateinit var saveButton: Button
    lateinit var starCountView: TextView
    private lateinit var startCountGroup: Group
    lateinit var questRewardDescription: EditText
    lateinit var starsNumberPicker: NumberPicker

    private lateinit var rotateCcw180Animation: Animation
    private lateinit var rotateCw180Animation: Animation

    private lateinit var questChevron: ImageView

    /** The star picker's toggle (ClickHandler kind 6) turns the chevron with these. */
    val chevron: ImageView get() = questChevron
    val rotateCw180: Animation get() = rotateCw180Animation
    val rotateCcw180: Animation get() = rotateCcw180Animation

    lateinit var udid: String

    /**
     * Stays an empty Quest when adding, and is replaced by the stored quest when editing or after
     * a conflict.
     */
    var quest: Quest = Quest()
    val disposables = CompositeDisposable()

    /**
     * Shared by both text fields, so every edit of either one rechecks whether save may be
     * enabled.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateSaveButtonState()
        }
    }

    override fun onAttach(context: Context) {
        // Dependencies are taken from the presenter, which must be a FragmentComponentImpl, and
        // are assigned before super.onAttach runs.
        val fragmentHelper = (presenter as FragmentComponentImpl).createFragmentHelper()
        val appComponent = (presenter as FragmentComponentImpl).appComponent
        viewModel = fragmentHelper
        schedulerProvider = appComponent.schedulerProviderProvider.get()
        analytics = appComponent.analytics()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(LayoutIds.fragment_add_quest, container, false)

        // Looks up a child of the inflated layout and fails on the first one that is missing
        fun <T : View> findRequiredView(id: Int): T =
                ViewBindings.findChildViewById<T>(root, id)
                        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val chevron = findRequiredView<ImageView>(ViewIds.quest_chevron)
        val description = findRequiredView<EditText>(ViewIds.quest_description)
        val rewardDescription = findRequiredView<EditText>(ViewIds.quest_reward_description)
        // Only checked for presence; the label itself is not kept.
        findRequiredView<TextView>(ViewIds.quest_stars_count_label)
        val starsGroup = findRequiredView<Group>(ViewIds.quest_stars_group)
        val starCount = findRequiredView<TextView>(ViewIds.quest_start_count)
        val save = findRequiredView<Button>(ViewIds.save)
        val picker = findRequiredView<NumberPicker>(ViewIds.stars_count_picker)

        questDescription = description
        questRewardDescription = rewardDescription
        starsNumberPicker = picker
        startCountGroup = starsGroup
        starCountView = starCount
        questChevron = chevron
        saveButton = save

        // The device udid argument is required, and without it this throws a NullPointerException.
        udid = arguments?.getString("EXTRA_DEVICE_UDID")!!

        // fillAfter keeps the chevron in its rotated position once an animation ends.
        rotateCcw180Animation = AnimationUtils
                .loadAnimation(context, AnimResources.rotate_ccw_180)
                .apply { fillAfter = true }
        rotateCw180Animation = AnimationUtils
                .loadAnimation(context, AnimResources.rotate_cw_180)
                .apply { fillAfter = true }


        // The quest must be loaded before updateStarsRange and updateStarsView, which read it. If
        // the repository has no such quest, the empty default is kept, but edit mode still holds
        // because itemId is set.
        arguments?.getString("EXTRA_ITEM_ID_KEY")?.let {
            itemId = it
            quest = viewModel.getQuest(deviceUdid = udid, itemId = it) ?: quest
        }

        updateStarsRange()
        // After recreation, the saved picker value takes priority over the quest's stars; a
        // missing key falls back to the picker minimum.
        if (savedInstanceState != null) {
            val value = savedInstanceState.getInt("key_stars_count", starsNumberPicker.minValue)
            starCountView.text = value.toString()
            starsNumberPicker.value = value
        } else {
            updateStarsView()
        }
        starsNumberPicker.setOnValueChangedListener(PickerValueChangeListener(this, 2))

        // Each view the group references, and the count view itself, gets the same listener
        // instance.
        startCountGroup.let { group ->
            val listener = ClickHandler(this, 6)
            group.referencedIds.forEach { id -> group.rootView.findViewById<View>(id).setOnClickListener(listener) }
            starCountView.setOnClickListener(listener)
        }

        // Both length limits come from the device, which must be a WearableSubDevice or the cast
        // throws; each watcher is attached after its filter is set.
        viewModel.deviceService.get(udid).getData(SingleDeviceData::class.java).device.run {
            val maxLengthOfQuestTitle = (this as WearableSubDevice).maxLengthOfQuestTitle
            questDescription.filters = arrayOf(InputFilter.LengthFilter(maxLengthOfQuestTitle))
            questDescription.addTextChangedListener(textWatcher)
        }

        viewModel.deviceService.get(udid).getData(SingleDeviceData::class.java).device.run {
            val maxLengthOfReward = (this as WearableSubDevice).maxLengthOfReward
            questRewardDescription.filters = arrayOf(InputFilter.LengthFilter(maxLengthOfReward))
            questRewardDescription.addTextChangedListener(textWatcher)
        }

        // The watcher is already attached, so these setText calls recompute the save button state
        // from the filled-in texts.
        if (isEditing()) {
            questDescription.setText(quest.title)
            questRewardDescription.setText(quest.reward)
        } else {
            // A new quest starts with empty fields, so save starts disabled.
            saveButton.isEnabled = false
        }
        saveButton.setOnClickListener(ClickDispatcher(this, 23))
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * clear() drops current subscriptions but leaves the container usable for a later view;
     * dispose() in onDestroy also makes it dispose anything added afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreateView under the same key.
        outState.putInt("key_stars_count", starsNumberPicker.value)
    }

    /**
     * Edit mode gets the edit title and a menu routed through DispatchingListener; add mode gets
     * only a title and the up arrow.
     */
    override fun initViews() {
        if (isEditing()) {
            ToolbarHelper(activity as BaseActivity).apply {
                setTitleRes(StringIds.quest_edit_quest)
                homeAsUpEnabled = true
                iconPadding = MenuResources.menu_fragment_edit_quest
                menuListener = DispatchingListener(this@AddQuestFragment, 23)
                applyToolbar()
            }
        } else {
            ToolbarHelper(activity as BaseActivity).apply {
                setTitleRes(StringIds.quests_add_quest)
                homeAsUpEnabled = true
                applyToolbar()
            }
        }
    }


    /**
     * True for any non-null, non-empty itemId.
     */
    fun isEditing() = !TextUtils.isEmpty(itemId)

    /**
     * Both texts must be non-blank after trimming, and the star count must be visible. For
     * example, a title of only spaces, or a new quest whose count is still GONE, keeps save
     * disabled.
     */
    private fun updateSaveButtonState() {
        saveButton.isEnabled = (questDescription.text.toString().trim().isNotEmpty() &&
                questRewardDescription.text.toString().trim().isNotEmpty() &&
                starCountView.visibility == View.VISIBLE)
    }

    /** The star count was just shown: the save button's state depends on its visibility. */
    fun refreshStarCount() = updateSaveButtonState()

    /**
     * Editing shows the quest's total stars and sets the picker to that value. Adding hides the
     * count and only copies the picker's current value into it.
     */
    private fun updateStarsView() {
        when (isEditing()) {
            true -> {
                starCountView.visibility = View.VISIBLE
                starCountView.text = quest.totalStars.toString()
                starsNumberPicker.value = quest.totalStars.toInt()
            }
            false -> {
                starCountView.visibility = View.GONE
                starCountView.text = starsNumberPicker.value.toString()
            }
        }
    }

    /**
     * The max comes from the device. The min is the quest's current stars when editing and above
     * zero, otherwise 1. Example: editing a quest with 3 current stars on a device allowing 10
     * gives 3..10, while a new quest gives 1..10.
     */
    private fun updateStarsRange() {
        val device = viewModel.deviceService.get(udid).getData(SingleDeviceData::class.java).device
        starsNumberPicker.maxValue = (device as WearableSubDevice).maxNumberOfRewardStars

        starsNumberPicker.minValue = when (isEditing() && quest.currentStars.toInt() > DEFAULT_INDEX) {
            true -> quest.currentStars.toInt()
            false -> 1
        }
    }

    companion object {

        private const val DEFAULT_INDEX = 0
        const val defaultValue = 0

        /**
         * Both error consumers route here, and loading is turned off first on every path.
         */
        fun handleSaveError(fragment: AddQuestFragment, throwable: Throwable) {
            fragment.setLoading(false)
            if (throwable is RequestErrorException) {
                when (throwable.requestError) {
                    // A limit on the number of elements shows the too-many dialog, but only while
                    // the fragment still has a context.
                    ApiErrorCode.MAXIMUM_NUMBER_OF_ELEMENTS -> {
                        fragment.run {
                            if (context != null) queryWithTransform(TooManyRemindersDialog)
                        }
                        return
                    }
                    // On a conflict, the error is shown, the stored quest is reloaded when
                    // editing, and all fields are refilled. The range is recomputed before the
                    // star view so that the picker minimum matches the reloaded quest.
                    ApiErrorCode.CONFLICT -> {
                        fragment.run {
                            queryWithParams(ErrorMapper.errorTypeOf(throwable))

                            itemId?.let { itemId ->
                                quest = viewModel.getQuest(udid, itemId) ?: quest
                            }

                            questDescription.setText(quest.title)
                            questRewardDescription.setText(quest.reward)
                            updateStarsRange()
                            updateStarsView()
                        }
                        return
                    }
                    // Other error codes fall through to the generic error below.
                    else -> {}
                }
            }
            // Any other error, including one that is not a RequestErrorException, gets the generic
            // mapped error.
            fragment.queryWithParams(ErrorMapper.errorTypeOf(throwable))
        }
    }
}
