/*
 * Lists a child's time limits as rows, each with a title, a total duration and a progress bar of
 * the time left. ListAdapter diffs submitted lists and treats rows with the same blockable value
 * as the same item; the entry whose blockable is "all" acts as the overall total. Each row's viewC
 * visibility depends on the list size, so onCurrentListChanged rebinds position 0 when a list
 * containing a total grows from one row or shrinks to one. Each row's clicks go to the listener
 * captured when its holder was created.
 */
package app.dashboard3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.device.DurationFormatter
import app.dashboard4.TimeLimitDashboardViewHolder.TimeLimitDashboardListener
import app.resources4.R
import app.ui.binding2.InviteContactsListBinding
import com.dallenia.safepath.family.core.component.TextRoundedProgressBar
import com.dallenia.safepath.family.core.data.model.dashboard.ChildTimeLimit

class ChildTimeLimitAdapter : ListAdapter<ChildTimeLimit, ChildTimeLimitAdapter.ChildTimeLimitViewHolder>(
    object : DiffUtil.ItemCallback<ChildTimeLimit>() {
        /**
         * Whether a row is rebound depends on ChildTimeLimit equality.
         */
        override fun areContentsTheSame(old: ChildTimeLimit, new: ChildTimeLimit) = old == new

        /**
         * Identity is the blockable value alone, so two entries with the same blockable count as
         * one item that changed.
         */
        override fun areItemsTheSame(old: ChildTimeLimit, new: ChildTimeLimit) = (old.blockable == new.blockable)
    }
) {

    // Read only in onCreateViewHolder, so it must be set before rows are created; holders created
    // earlier keep the previous value.
    var listener: TimeLimitDashboardListener? = null
    override fun onCurrentListChanged(previousList: MutableList<ChildTimeLimit>, currentList: MutableList<ChildTimeLimit>) {
        val oldContainsTotal = previousList.isNotEmpty() && previousList.any { it.blockable == "all" }

        if (oldContainsTotal) {
            val newContainsTotal = currentList.isNotEmpty() && currentList.any { it.blockable == "all" }
            // Example: previous [all] and current [all, X] match the first branch, so position 0
            // is rebound even when its item is equal and ListAdapter would otherwise skip it.
            if (newContainsTotal && (previousList.size == 1 && currentList.size > 1 || previousList.size > 1 && currentList.size == 1))
                notifyItemChanged(0)
        }
    }

    override fun onBindViewHolder(holder: ChildTimeLimitViewHolder, position: Int) {
        val item = getItem(position)
        val listSize = currentList.size
        holder.binding.root.setOnClickListener { holder.listener?.onTimeLimitDashboardActionInvoked() }
        val titleView = holder.binding.viewE as TextView
        titleView.text = if (item.blockable == "all") titleView.context.getText(R.string.time_limit_dashboard_total) else item.title
        val remainingText = item.total
        val totalView = holder.binding.viewF as TextView
        // remainingText holds item.total, the full limit, and is shown here as a compact duration
        // in whole seconds.
        totalView.text = DurationFormatter.formatCompactDuration(totalView.context, remainingText.seconds)
        totalView.setTextAppearance(if (item.blockable == "all") R.style.SafePath_Text_Body2_Menu_ColorC else R.style.SafePath_Text_Body2_Menu_ColorE)
        totalView.visibility = View.VISIBLE

        val progressBar = holder.binding.viewD as TextRoundedProgressBar
        // remainingMs is a Duration, total minus used. Progress and max are both in whole minutes,
        // so a total of 90 min with 30 min used gives 60 of 90. Values under a minute truncate to
        // 0.
        val remainingMs = remainingText.minus(item.used)
        progressBar.setProgress(remainingMs.toMinutes().toFloat())
        progressBar.setMax(remainingText.toMinutes().toFloat())
        // With at least one whole minute left, the bar shows the remaining time. Otherwise, a
        // total under one minute shows the by-reward-only text and hides the total, and a larger
        // total shows the expired text.
        if (remainingMs.toMinutes() > 0L)
            progressBar.setText(
                progressBar.context.getString(
                    R.string.time_limit_dashboard_left,
                    DurationFormatter.formatCompactDuration(progressBar.context, remainingText.minus(item.used).seconds)
                )
            )
        else {
            if (remainingText.toMinutes().toInt() == 0) {
                progressBar.setText(R.string.time_limit_dashboard_by_reward_only)
                totalView.visibility = View.INVISIBLE
            } else progressBar.setText(R.string.time_limit_dashboard_expired)
        }

        // viewC is shown only on the "all" row, and only when the list holds more rows than that
        // one.
        holder.binding.viewC.visibility = if (item.blockable == "all" && listSize > 1) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildTimeLimitViewHolder =
        ChildTimeLimitViewHolder(InviteContactsListBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.cell_child_time_limit, parent, false)), listener)

    class ChildTimeLimitViewHolder(val binding: InviteContactsListBinding, val listener: TimeLimitDashboardListener?) : RecyclerView.ViewHolder(binding.root)
}
