/*
 * Long-click handler shared by three row types, with kind deciding how owner and viewHolder are
 * cast. Kind 0 puts a CustomFilterAdapter into multi-select mode, tells its listener the selection
 * was cleared, and toggles the pressed row the way a multi-select click does. Kind 1 passes a
 * TimeLimitViewHolder, and any other kind an OffTimeViewHolder, to a RewardViewHolder.Listener and
 * returns its answer.
 */
package filters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ColorIds;
import app.timelimits.adapter.OffTimeViewHolder;
import app.timelimits.adapter.RewardViewHolder;
import app.timelimits.adapter.TimeLimitViewHolder;
import app.ui.adapter.BlockableStateViewHolder;

import com.dallenia.safepath.family.core.data.model.CustomFilterSelectionMode;

public final class FilterItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final boolean onLongClick(View view) {
        // The owner and holder given to the constructor must match the kind, or the casts below
        // throw ClassCastException; for example, kind 0 needs a CustomFilterAdapter and a
        // BlockableStateViewHolder.
        switch (this.kind) {
            case 0: {
                CustomFilterAdapter adapter = (CustomFilterAdapter) owner;
                BlockableStateViewHolder viewHolder = (BlockableStateViewHolder) this.viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Number number = adapter.positionOf(viewHolder);
                int handled = 0;
                if (number != null) {
                    int intValue = number.intValue();
                    // The mode switch and the listener notice happen before the toggle, so the
                    // toggle runs in multi-select mode.
                    adapter.setSelectionMode(CustomFilterSelectionMode.MULTI_SELECT);
                    adapter.getListener().onSelectionCleared();
                    boolean selected = adapter.toggleSelection(adapter.getBlockableAt(intValue));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                    int backgroundColor = 0;
                    if (selected) {
                        Context context = view.getContext();
                        int selectedColor = ColorIds.SELECTED_COLOR;
                        Object lock = androidx.core.content.ContextCompat.class;
                        // Selected rows get SELECTED_COLOR; otherwise backgroundColor stays 0,
                        // which clears the tint.
                        backgroundColor = androidx.core.content.ContextCompat.getColor(context, selectedColor);
                    }
                    view.setBackgroundColor(backgroundColor);
                    handled = 1;
                }
                // Returns true only when a position was found, consuming the long click; a null
                // position returns false, so the long click is left unconsumed.
                return handled != 0;
            }
            case 1: {
                RewardViewHolder.Listener callback = (RewardViewHolder.Listener) owner;
                TimeLimitViewHolder viewHolder = (TimeLimitViewHolder) this.viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                // The listener's return value decides whether the long click is consumed.
                return callback.onItemLongClick(view, viewHolder);
            }
            default: {
                RewardViewHolder.Listener callback = (RewardViewHolder.Listener) owner;
                OffTimeViewHolder viewHolder = (OffTimeViewHolder) this.viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                return callback.onItemLongClick(view, viewHolder);
            }
        }
    }

    public FilterItemLongClickListener(Object owner, RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.viewHolder = viewHolder;
    }
}
