/*
 * Stateless click handler, shared through INSTANCE, that sets whichever view was clicked to GONE
 * so it no longer takes layout space.
 */
package app.chat.voice;

import android.view.View;

public final class HideOnClickListener implements View.OnClickListener {
    public static final HideOnClickListener INSTANCE = new HideOnClickListener();

    @Override
    public final void onClick(View view) {
        view.setVisibility(View.GONE);
    }
}
