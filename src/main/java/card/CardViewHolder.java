package card;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import app.binding.ProfileBinding;

/**
 * Holds the views of a device marker's card (avatar, border and the four badges) together with
 * what the marker needs to refresh it: the settings that give the alert intervals, the image
 * loader for the avatar, and a main-thread handler on which the card's refresh task is scheduled.
 */
public final class CardViewHolder {

    public final ProfileBinding binding;
    public final AppSettings settings;
    public final RequestManager requestManager;

    /** Runs the delayed refreshes of the card (for example when an alert runs out). */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** The task that redraws the card; replaced each time the card is inflated. */
    public Runnable refreshTask;

    /** Lays out the card (and its alert badges) again; replaced each time the card is inflated. */
    public Runnable dispatcher;

    /**
     * Watches the avatar load: a failure is logged and Glide shows its error image; a loaded
     * avatar is left to Glide to put into the view.
     */
    public final RequestListener<Drawable> imageListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            timber.log.Timber.w(e, "marker avatar not loaded: %s", model);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    };

    public CardViewHolder(ProfileBinding binding, AppSettings settings, RequestManager requestManager) {
        this.binding = binding;
        this.settings = settings;
        this.requestManager = requestManager;
    }
}
