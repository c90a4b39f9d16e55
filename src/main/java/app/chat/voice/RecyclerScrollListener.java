package app.chat.voice;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks whether the list is scrolled to its end, which decides isAtBottom.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener
{
    public final MessagingFragment fragment;

    public RecyclerScrollListener(MessagingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        // True only when the last fully visible row equals getItemCount() - 1, e.g. 9 when getItemCount() is 10.
        fragment.isAtBottom = (fragment.layoutManager.findLastCompletelyVisibleItemPosition() == fragment.adapter.getItemCount() - 1);
    }
}
