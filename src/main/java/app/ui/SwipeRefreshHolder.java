/*
 * Wraps a SwipeRefreshLayout in ViewWrapper, self-typed, adding nothing beyond the constructor.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.textstyle.ViewWrapper;

public final class SwipeRefreshHolder extends ViewWrapper<SwipeRefreshHolder, SwipeRefreshLayout> {
    public SwipeRefreshHolder(SwipeRefreshLayout swipeRefreshLayout) {
        super(swipeRefreshLayout);
    }
}
