/*
 * Click handler for CustomFilterAdapter rows, in two kinds that each act in only one selection
 * mode. Kind 0 forwards the clicked blockable to the adapter's listener in single-select mode. Any
 * other kind toggles the row's selection in multi-select mode and repaints the row background.
 * Both look up the row's position from the view holder at click time rather than storing it.
 */
package filters;

import android.content.Context;
import android.view.View;

import app.resources4.ColorIds;
import app.ui.adapter.BlockableStateViewHolder;

import com.dallenia.safepath.family.core.data.model.CustomFilterSelectionMode;
import com.dallenia.safepath.family.core.data.model.ProfileBlockable;

public final class FilterItemClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomFilterAdapter adapter;
    public final BlockableStateViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CustomFilterAdapter adapter = this.adapter;
                BlockableStateViewHolder viewHolder = this.viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                // When positionOf returns null the click does nothing.
                Number number = adapter.positionOf(viewHolder);
                if (number != null) {
                    int intValue = number.intValue();
                    // In multi-select mode this kind does nothing.
                    if (adapter.getSelectionMode() == CustomFilterSelectionMode.SINGLE_SELECT) {
                        CustomFilterAdapter.CustomFilterListener listener = adapter.getListener();
                        // The item comes from currentList at the resolved position, so that
                        // position must still be within the list's range.
                        Object o = adapter.getCurrentList().get(intValue);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(o, "currentList[it]");
                        listener.onBlockableClicked((ProfileBlockable) o);
                    }
                }
                return;
            }
            default: {
                CustomFilterAdapter adapter = this.adapter;
                BlockableStateViewHolder viewHolder = this.viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Number number = adapter.positionOf(viewHolder);
                if (number != null) {
                    int intValue = number.intValue();
                    if (adapter.getSelectionMode() == CustomFilterSelectionMode.MULTI_SELECT) {
                        // The boolean from toggleSelection picks the background: selected rows get
                        // SELECTED_COLOR resolved through the view's context, and deselected rows
                        // get 0, a fully transparent color.
                        boolean selected = adapter.toggleSelection(adapter.getBlockableAt(intValue));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                        int backgroundColor;
                        if (selected) {
                            Context context = view.getContext();
                            int selectedColor = ColorIds.SELECTED_COLOR;
                            Object lock = androidx.core.content.ContextCompat.class;
                            backgroundColor = androidx.core.content.ContextCompat.getColor(context, selectedColor);
                        } else {
                            backgroundColor = 0;
                        }
                        view.setBackgroundColor(backgroundColor);
                    }
                }
                return;
            }
        }
    }

    public FilterItemClickListener(CustomFilterAdapter adapter, BlockableStateViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
