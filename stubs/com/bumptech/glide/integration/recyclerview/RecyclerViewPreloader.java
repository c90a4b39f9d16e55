// Stand-in for com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader (Glide's
// recyclerview-integration 4.12, which no registry here serves): feeds RecyclerView scrolls to
// Glide's ListPreloader so images of the rows about to appear load ahead.
package com.bumptech.glide.integration.recyclerview;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestManager;

public final class RecyclerViewPreloader<T> extends RecyclerView.OnScrollListener {

    private final RecyclerToListViewScrollListener recyclerScrollListener;

    public RecyclerViewPreloader(@NonNull Activity activity,
            @NonNull ListPreloader.PreloadModelProvider<T> preloadModelProvider,
            @NonNull ListPreloader.PreloadSizeProvider<T> preloadDimensionProvider, int maxPreload) {
        this(Glide.with(activity), preloadModelProvider, preloadDimensionProvider, maxPreload);
    }

    public RecyclerViewPreloader(@NonNull FragmentActivity fragmentActivity,
            @NonNull ListPreloader.PreloadModelProvider<T> preloadModelProvider,
            @NonNull ListPreloader.PreloadSizeProvider<T> preloadDimensionProvider, int maxPreload) {
        this(Glide.with(fragmentActivity), preloadModelProvider, preloadDimensionProvider, maxPreload);
    }

    public RecyclerViewPreloader(@NonNull Fragment fragment,
            @NonNull ListPreloader.PreloadModelProvider<T> preloadModelProvider,
            @NonNull ListPreloader.PreloadSizeProvider<T> preloadDimensionProvider, int maxPreload) {
        this(Glide.with(fragment), preloadModelProvider, preloadDimensionProvider, maxPreload);
    }

    public RecyclerViewPreloader(@NonNull RequestManager requestManager,
            @NonNull ListPreloader.PreloadModelProvider<T> preloadModelProvider,
            @NonNull ListPreloader.PreloadSizeProvider<T> preloadDimensionProvider, int maxPreload) {
        ListPreloader<T> listPreloader =
                new ListPreloader<>(requestManager, preloadModelProvider, preloadDimensionProvider, maxPreload);
        recyclerScrollListener = new RecyclerToListViewScrollListener(listPreloader);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        recyclerScrollListener.onScrolled(recyclerView, dx, dy);
    }
}
