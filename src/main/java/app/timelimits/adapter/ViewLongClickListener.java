/*
 * Passes a long press on a list item to a RewardViewHolder.Listener, together with the
 * TimeLimitViewHolder2 that owns the view. The listener's answer is returned unchanged.
 */
package app.timelimits.adapter;

import android.view.View;

public final class ViewLongClickListener implements View.OnLongClickListener {
    public final RewardViewHolder.Listener callback;
    public final TimeLimitViewHolder2 owner;

    @Override
    public final boolean onLongClick(View view) {
        RewardViewHolder.Listener callback = this.callback;
        TimeLimitViewHolder2 owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Returning true tells Android the long press was handled, so no normal click fires after
        // it. Returning false lets the click through.
        return callback.onItemLongClick(view, owner);
    }

    public ViewLongClickListener(RewardViewHolder.Listener callback, TimeLimitViewHolder2 owner) {
        this.callback = callback;
        this.owner = owner;
    }


}
