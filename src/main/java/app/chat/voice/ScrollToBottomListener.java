/*
 * Layout-change listener for a MessagingFragment that reacts only when the observed view's bottom
 * edge moves up, by posting a delayed task onto the fragment's message list.
 */
package app.chat.voice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.safezone.SafeZonesDelayedTask;

public final class ScrollToBottomListener implements View.OnLayoutChangeListener {
    public final MessagingFragment fragment;

    public ScrollToBottomListener(MessagingFragment messagingFragment) {
        this.fragment = messagingFragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        MessagingFragment messagingFragment = this.fragment;
        Objects.requireNonNull(messagingFragment);
        // i4 is the new bottom and i8 the old bottom, so a change from 1800 to 1100 triggers the
        // post, while growing or unchanged layouts do nothing; the task built with the fragment
        // and code 4 runs 100 ms later on the list's thread.
        if (i4 < i8) {
            ((RecyclerView) messagingFragment.binding.messageList).postDelayed(new SafeZonesDelayedTask(messagingFragment, 4), 100L);
        }
    }
}
