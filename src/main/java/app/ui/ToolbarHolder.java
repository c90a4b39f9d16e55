/*
 * Wraps a Toolbar in ViewWrapper and carries two pixel offsets.
 */
package app.ui;

import androidx.appcompat.widget.Toolbar;

import app.ui.textstyle.ViewWrapper;

public final class ToolbarHolder extends ViewWrapper<ToolbarHolder, Toolbar> {
    /**
     * Both offsets start at 0 and are not set in this class.
     */
    public int offsetX;
    public int offsetY;

    public ToolbarHolder(Toolbar toolbar) {
        super(toolbar);
    }
}
