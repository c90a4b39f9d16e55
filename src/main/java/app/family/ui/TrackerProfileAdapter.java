/*
 * Shows tracker profiles as cells with a circular photo and a label, each cell one fifth of the
 * list's content width. onCreateViewHolder builds the binding, wraps it in a sized frame and
 * attaches a click dispatcher. onBindViewHolder takes the label from nicknames or the profile
 * name, loads the image through Glide, and styles the outline by whether the profile equals
 * selectedProfile. Every bind reads profiles, selectedProfile and nicknames, so changes to them
 * show only after the affected rows are notified.
 */
package app.family.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.analytics.user.UploadListenerHub;
import app.click.ClickDispatcher;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import app.style.ImageViewStyleApplier;
import app.ui.binding2.IconTextRowBinding;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.dallenia.safepath.family.core.data.model.TrackerProfile;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TrackerProfileAdapter extends RecyclerView.Adapter {

    public final RequestManager glide;
    public final AppSettings trackerService;
    public final UploadListenerHub featureFlags;
    public final ProfileClickListener listener;

    public List<TrackerProfile> profiles = new ArrayList<>();
    /**
     * Each bound profile is compared with this by equals; null means no row gets the selected
     * outline.
     */
    public TrackerProfile selectedProfile = null;
    /**
     * Keyed by profile id; a missing, null or empty nickname falls back to the profile name.
     */
    public Map<String, String> nicknames = new HashMap<>();

    public TrackerProfileAdapter(RequestManager glide, AppSettings trackerService, UploadListenerHub featureFlags, ProfileClickListener listener) {
        this.glide = glide;
        this.trackerService = trackerService;
        this.featureFlags = featureFlags;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TrackerProfileViewHolder holder = (TrackerProfileViewHolder) viewHolder;
        TrackerProfile profile = profiles.get(position);
        boolean isSelected = Objects.equals(profile, selectedProfile);
        String nickname = nicknames.get(profile.getId());
        holder.binding.textView.setText(TextUtils.isEmpty(nickname) ? profile.getName() : nickname);
        // The image URL is passed through trackerService.getPreference and the result is loaded
        // and circle-cropped, with one drawable used as placeholder, error and fallback image.
        RequestBuilder<Drawable> request = holder.glide.load(holder.trackerService.getPreference(profile.getImageUrl()));
        RequestBuilder<Drawable> circleRequest = request.apply(RequestOptions.circleCropTransform());
        int placeholder = DrawableRes.shape_circle_solid_f;
        circleRequest.apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder)).into(holder.binding.iconView);
        // The selected row gets the ColorA stroke style and every other row the ColorF one. The
        // style is reapplied on every bind, so a recycled view does not keep an old outline.
        if (isSelected) {
            new ImageViewStyleApplier(holder.binding.iconView).apply(StyleResources.SafePath_ImageView_Circle_Solid_ColorH_Stroke_ColorA);
        } else {
            new ImageViewStyleApplier(holder.binding.iconView).apply(StyleResources.SafePath_ImageView_Circle_Solid_ColorH_Stroke_ColorF);
        }
    } // end function onBindViewHolder

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.cell_tracker_profile, parent, false);
        int missingId = ViewIds.tracker_profile_image_view;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, missingId);
        if (iconView != null) {
            missingId = ViewIds.tracker_profile_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textView != null) {
                IconTextRowBinding binding = new IconTextRowBinding((ConstraintLayout) view, iconView, textView, 1);

                FrameLayout rootLayout = new FrameLayout(parent.getContext());
                // The width is the parent's content width split five ways with integer division.
                // For example, a measured width of 1080 minus 40 and 40 of padding gives 1000 / 5
                // = 200 px; before the parent is measured, this is 0.
                int maxCellWidth = (parent.getMeasuredWidth() - parent.getPaddingStart() - parent.getPaddingEnd()) / 5;
                rootLayout.setLayoutParams(new FrameLayout.LayoutParams(maxCellWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                rootLayout.addView(binding.getRootLayout());

                // The cell must already sit inside rootLayout here, because the holder takes its
                // itemView from the parent of the cell's root.
                RecyclerView.ViewHolder holder = new TrackerProfileViewHolder(binding, glide, trackerService);
                holder.itemView.setOnClickListener(new ClickDispatcher(this, holder, 22));
                return holder;
            }
        }
        // missingId holds the last id looked up, so the message names the first required view that
        // was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } // end function onCreateViewHolder

    @Override
    public final int getItemCount() {
        return profiles.size();
    }

    public interface ProfileClickListener {
    }

    public static final class TrackerProfileViewHolder extends RecyclerView.ViewHolder {

        public final IconTextRowBinding binding;
        public final RequestManager glide;
        public final AppSettings trackerService;

        public TrackerProfileViewHolder(IconTextRowBinding binding, RequestManager glide, AppSettings trackerService) {
            // The row is the fifth-width frame onCreateViewHolder wraps the cell in.
            super((View) binding.getRootLayout().getParent());
            this.binding = binding;
            this.glide = glide;
            this.trackerService = trackerService;
        }

    } // end class TrackerProfileViewHolder

} // end class TrackerProfileAdapter
