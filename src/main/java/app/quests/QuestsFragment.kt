/*
 * Lists a device's quests in one RecyclerView, or shows an empty-state image and text when there
 * are none. onCreate reads the device udid. onCreateView loads the device data, sorts the ongoing
 * and completed groups, flattens them into AdapterItems and shows the action button only for a
 * wearable managed by an adult profile. onQuestSelected opens QuestRewardFragment, and
 * onRewardSelected opens AddQuestFragment for adults only; both pass the udid and the quest id as
 * arguments.
 */
package app.quests

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.AdapterItem
import app.analytics.user.UploadListenerHub
import app.common2.FragmentNavigator
import app.common2.ToolbarHelper
import app.di.FragmentComponentImpl
import app.family.ui.QuestsAdapter
import app.navigator.BaseFragment
import app.resources4.R
import app.ui.binding2.ListItemBinding
import com.dallenia.safepath.family.core.data.model.Quest
import timber.log.Timber
import presentation.BaseActivity

class QuestsFragment : BaseFragment(), QuestsAdapter.QuestActionListener {

    private var _binding: ListItemBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that span
     * throws because _binding is null.
     */
    private val binding get() = _binding!!
    lateinit var udid: String
    lateinit var viewModel: QuestRepository
    lateinit var analyticsTracker: UploadListenerHub

    private lateinit var questsAdapter: QuestsAdapter


    companion object {}

    override fun onAttach(context: Context) {
        // Dependencies are fetched from the fragment component before super.onAttach.
        val component = getPresenter() as FragmentComponentImpl
        viewModel = component.questViewModel()
        analyticsTracker = component.appComponent.uploadListenerHub()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The udid argument is required and is read in onCreate, which runs before onCreateView
        // uses it.
        udid = arguments?.getString("EXTRA_DEVICE_UDID")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_quests, container, false)
        _binding = ListItemBinding.bind(rootView)

        // The same check feeds the adapter below, so the button and the adapter follow the same
        // rule.
        val deviceOwner = viewModel.isWearableManagedByAdult(udid)

        binding.actionButton.visibility = if (deviceOwner) View.VISIBLE else View.GONE
        val data = viewModel.getDeviceData(udid)

        // A quest whose completed flag is null matches neither filter and is not shown.
        val completedQuests = data.quests.values.filter { it.completed == true }
        val ongoingQuests = data.quests.values.filter { it.completed == false }
        val listToDisplay = mutableListOf<AdapterItem<Quest>>()

        // dump all quests to log and display in following order:
        // first active quests sorted descending by id, than completed quests sorted descending by completedDate and id
        Timber.Forest.apply {
            if (ongoingQuests.isNotEmpty()) {
                // Sorting is by numeric id in descending order, so ids 3, 10 and 7 become 10, 7,
                // 3; ids that are not numeric go last.
                val ongoingQuestsSorted = ongoingQuests.sortedWith(QuestIdComparator())
                d("Ongoing Quests list: $ongoingQuests")
                d("Ongoing Quests list sorted: $ongoingQuestsSorted")
                // A null entry of kind 2 comes before the ongoing quests, which are added as kind
                // 0.
                listToDisplay.add(AdapterItem(null, 2))
                // Inserting at the list's size is the same as appending.
                listToDisplay.addAll(listToDisplay.size, ongoingQuestsSorted.map { item -> AdapterItem(item, 0) })
                d("AdapterItem list: $listToDisplay")
            }
            if (completedQuests.isNotEmpty()) {
                // Sorting is by descending completedDate, with equal dates broken by descending
                // id. For example, two quests with the same date and ids 4 and 9 are listed as 9,
                // then 4.
                val completedQuestsSorted = completedQuests.sortedWith(ChainedQuestComparator(CompletedDateComparator()))
                d("Completed Quests list: $completedQuests")
                d("Completed Quests list sorted: $completedQuestsSorted")
                // A null entry of kind 3 comes before the completed quests of kind 1, so the
                // completed group always follows the ongoing one.
                listToDisplay.add(AdapterItem(null, 3))
                listToDisplay.addAll(listToDisplay.size, completedQuestsSorted.map { item -> AdapterItem(item, 1) })
                d("AdapterItem list: $listToDisplay")
            }
        }

        // The adapter and layout manager are set only when there is something to show; with an
        // empty list, questsAdapter stays uninitialised.
        if (listToDisplay.isNotEmpty()) {
            questsAdapter = QuestsAdapter(listToDisplay, viewModel.isWearableManagedByAdult(udid)).also {
                it.listener = this
            }
            binding.questsRecyclerView.layoutManager = LinearLayoutManager(activity)
            binding.questsRecyclerView.adapter = questsAdapter
        }

        // These three lines switch between the empty state and the list using the same emptiness
        // test.
        binding.questsNoQuestsImage.visibility = if (listToDisplay.isEmpty()) View.VISIBLE else View.GONE
        binding.questsNoQuestsText.visibility = if (listToDisplay.isEmpty()) View.VISIBLE else View.GONE
        binding.questsRecyclerView.visibility = if (listToDisplay.isEmpty()) View.GONE else View.VISIBLE

        // Add checks the watch's open-quest limit first (kind 24: AddQuestFragment or the limit dialog).
        binding.actionButton.setOnClickListener(app.alarmedit.ClickDispatcher(this, 24))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view.
        _binding = null
    }

    override fun initViews() {
        // The cast requires the host activity to be a BaseActivity.
        val toolbarHelper = ToolbarHelper(activity as BaseActivity)
        toolbarHelper.setTitleRes(R.string.quests_quests_title)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.showBack = true
        toolbarHelper.applyToolbar()
    }

    override fun onQuestSelected(questId: String) {
        // The keys match those QuestRewardFragment reads, and the new screen replaces this
        // fragment.
        val args = Bundle().apply {
            putString("EXTRA_DEVICE_UDID", udid)
            putString("EXTRA_ITEM_ID_KEY", questId)
        }

        activity?.let {
            FragmentNavigator(it).replaceWithAnimation(QuestRewardFragment().apply { arguments = args }, FragmentNavigator.TransitionType.NONE)
        }
    }

    override fun onRewardSelected(questId: String) {
        // A missing profile or a non-adult profile does nothing, so only adults reach
        // AddQuestFragment.
        viewModel.profileService.get()?.type?.let {
            if (it.isAdult) {
                val args = Bundle().apply {
                    putString("EXTRA_DEVICE_UDID", udid)
                    putString("EXTRA_ITEM_ID_KEY", questId)
                }

                activity?.let {
                    FragmentNavigator(it).replaceWithAnimation(AddQuestFragment().apply { arguments = args },
                            FragmentNavigator.TransitionType.NONE)
                }
            }
        }
    }
}
