/*
 * Shows one quest's title and reward above a grid of tappable stars, and saves the chosen star
 * count back to the device. onAttach takes the repository and services from the fragment
 * component. onCreateView reads the udid and item id from the arguments, loads the stored quest
 * and calls bindQuest, which fills the views and wires the save button. StarsAdapter holds the
 * live selection, and saving copies it into the quest. ErrorHandler clears loading and, on a
 * conflict, reloads and rebinds the quest.
 */
package app.quests

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import api.error.ApiErrorCode
import api.error.ErrorMapper
import app.analytics.user.UploadListenerHub
import app.apptentive.ApptentiveEventLogger
import app.common2.ToolbarHelper
import app.device.SchedulerProvider
import app.di.FragmentComponentImpl
import app.navigator.BaseFragment
import app.resources4.R
import app.ui.binding2.CellQuestsRewardStarBinding
import app.ui.binding2.FragmentRewardQuestBinding
import com.dallenia.safepath.family.core.data.model.Quest
import com.dallenia.safepath.family.core.exception.RequestErrorException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import presentation.BaseActivity

/**
 * Fragment for rewarding child with stars for QUEST
 */
class QuestRewardFragment : BaseFragment() {

    /**
     * The views are assigned in onCreateView from the binding, and they must be set before
     * bindQuest runs.
     */
    lateinit var questDescription: TextView
    lateinit var questRewardDescription: TextView
    lateinit var starsGridView: GridView
    lateinit var saveButton: Button

    lateinit var udid: String
    var itemId: String? = null
    /**
     * onCreateView replaces this with the stored quest when one matches the item id; otherwise
     * this default instance is shown and saved.
     */
    @JvmField
    var quest: Quest = Quest()

    lateinit var viewModel: QuestRepository
    lateinit var sessionProvider: SchedulerProvider
    lateinit var analyticsTracker: UploadListenerHub
    lateinit var featureFlags: ApptentiveEventLogger
    /**
     * Clearing it in onDestroyView drops a pending save together with the view.
     */
    @JvmField
    val disposables = CompositeDisposable()

    override fun initViews() {
        // The cast requires the host activity to be a BaseActivity.
        val toolbarHelper = ToolbarHelper(activity as BaseActivity)
        toolbarHelper.setTitleRes(R.string.quests_reward_quest)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.showBack = true
        toolbarHelper.applyToolbar()
    }

    private fun bindQuest(context: Context) {
        val title = quest.title
        questDescription.text = title
        val reward = quest.reward
        questRewardDescription.text = reward
        // Each bind creates a new adapter seeded from the quest's counts, and the save listener
        // captures that instance. A rebind after a conflict therefore also resets the selection.
        var starsAdapter = StarsAdapter(context, quest.totalStars!!.toInt(), quest.currentStars!!.toInt())
        starsGridView.adapter = starsAdapter
        saveButton.setOnClickListener {
            setLoading(true)
            // The selection is copied into the quest only here; tapping stars alone changes
            // nothing stored.
            quest.currentStars = starsAdapter.currentStars
            // On success the screen pops itself and the redeem event is logged; failures go to
            // ErrorHandler, which also ends the loading state.
            disposables.add(viewModel.saveQuest(udid, quest).subscribe({
                setLoading(false)
                activity?.onBackPressed()
                featureFlags.logEvent("Quest_Stars_Redeemed")
            }, ErrorHandler(this)))
        }
    }

    override fun onAttach(context: Context) {
        // Dependencies are fetched before super.onAttach, so they are in place before onCreateView
        // uses the repository.
        val component = getPresenter() as FragmentComponentImpl
        viewModel = component.questViewModel()
        sessionProvider = component.appComponent.schedulerProvider.get()
        analyticsTracker = component.appComponent.uploadListenerHub()
        featureFlags = component.appComponent.apptentiveEventLogger.get()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_reward_quest, container, false)
        val binding = FragmentRewardQuestBinding.bind(rootView)
        questDescription = binding.questDescription
        questRewardDescription = binding.questRewardDescription
        starsGridView = binding.questStarsGridView
        saveButton = binding.save
        // The udid argument is required, and a missing one throws here.
        udid = arguments?.getString("EXTRA_DEVICE_UDID")!!
        // The item id is optional; without it, or without a stored quest for it, the default quest
        // stays.
        arguments?.getString("EXTRA_ITEM_ID_KEY")?.let { id ->
            itemId = id
            viewModel.getQuest(udid, id)?.let {
                quest = it
            }
        }
        // bindQuest runs only while a context is attached.
        context?.let {
            bindQuest(it)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose the composite stays disposed, and anything added to it later is disposed
        // immediately.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes current subscriptions but keeps the composite usable if the view is
        // created again.
        disposables.clear()
    }

    /**
     * Handles save failures by always ending the loading state, then rebinding on a conflict, then
     * reporting the mapped error type.
     */
    class ErrorHandler(private val fragment: QuestRewardFragment) : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            fragment.setLoading(false)
            // On a CONFLICT request error the stored quest is fetched again by item id and
            // rebound, which replaces the star adapter and the save listener.
            if (throwable is RequestErrorException && throwable.requestError == ApiErrorCode.CONFLICT) {
                fragment.itemId?.let {
                    fragment.viewModel.getQuest(fragment.udid, it)?.let {
                        fragment.quest = it
                        val context = fragment.context
                        context?.let {
                            fragment.bindQuest(it)
                        }
                    }
                }
            }
            // Runs for every error, a conflict included, after any rebind.
            fragment.queryWithParams(ErrorMapper.errorTypeOf(throwable))
        }
    }

    /**
     * currentStars is the live selection counted from 1, and totalStars sets how many cells the
     * grid shows.
     */
    class StarsAdapter(var context: Context, var totalStars: Int, @JvmField var currentStars: Int) : BaseAdapter() {

        override fun getCount(): Int {
            return totalStars
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        /**
         * There are no backing items, so a cell is identified only by its position.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A fresh cell is inflated on every call and convertView is ignored, so each cell gets
            // its own listener bound to its position.
            val binding = CellQuestsRewardStarBinding.inflate(LayoutInflater.from(context), null, false)
            val image: ImageView = binding.questAwardStarImageView
            val linearLayout: FrameLayout = binding.root

            // Only cells before the selection are tinted: with currentStars 3, positions 0 to 2
            // are tinted and position 3 onward keep the default look.
            if (position < currentStars)
                image.setColorFilter(ContextCompat.getColor(context, R.color.quest_star_selected))

            // tapping a star selects it and every star before it
            val questRewardLevel = View.OnClickListener {
                // Positions start at 0, so tapping position 4 stores 5, and notifyDataSetChanged
                // then redraws every cell with the new tint.
                currentStars = position + 1
                notifyDataSetChanged()
            }
            linearLayout.setOnClickListener(questRewardLevel)

            return linearLayout
        }
    }
}
