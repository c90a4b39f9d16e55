/*
 * Builds the view's outline from the chip's drawable, so shadow and clipping follow the chip's
 * shape.
 */
package app.ui.binding;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Any drawable other than a ChipDrawable makes this cast throw.
        com.google.android.material.chip.ChipDrawable drawable = (com.google.android.material.chip.ChipDrawable) this.chip.getChipDrawable();
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            // With alpha 0 the outline casts no shadow while the chip has no drawable.
            outline.setAlpha(0.0f);
        }
    }
}
