package view.animation;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A click listener that hands the clicked view to a Kotlin block; {@code kind} picks the action
 * (0: run the block).
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final Function1<? super View, Unit> block;
    public final int kind;

    @SuppressWarnings("unchecked")
    public ClickListenerAdapter(Object block, int kind) {
        this.block = (Function1<? super View, Unit>) block;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                block.invoke(view);
                return;
            default:
                throw new IllegalStateException("ClickListenerAdapter: no action for kind " + kind);
        }
    }
}
