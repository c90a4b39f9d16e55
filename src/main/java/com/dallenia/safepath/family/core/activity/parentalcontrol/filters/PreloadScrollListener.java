package com.dallenia.safepath.family.core.activity.parentalcontrol.filters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;

/**
 * Hands a RecyclerView's scrolling to Glide's ListPreloader, which listens for list-view scrolls:
 * the first visible row, the number of visible rows and the item count, sent only when one of
 * them changed (as Glide's RecyclerView integration does).
 */
public final class PreloadScrollListener extends RecyclerView.OnScrollListener {
    private final ListPreloader<?> preloader;
    private int lastFirstVisible = -1;
    private int lastVisibleCount = -1;
    private int lastItemCount = -1;

    public PreloadScrollListener(ListPreloader<?> preloader) {
        this.preloader = preloader;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int visibleCount = Math.abs(firstVisible - layoutManager.findLastVisibleItemPosition());
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        if (firstVisible != lastFirstVisible || visibleCount != lastVisibleCount || itemCount != lastItemCount) {
            preloader.onScroll(null, firstVisible, visibleCount, itemCount);
            lastFirstVisible = firstVisible;
            lastVisibleCount = visibleCount;
            lastItemCount = itemCount;
        }
    }
}
