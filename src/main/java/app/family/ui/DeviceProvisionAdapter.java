/*
 * Shows device provision groups in a RecyclerView, with one cell per group holding a name and an
 * optional image loaded through Glide. The selectedGroup field decides whether every cell is
 * inflated in the grid layout or the list layout, so it must be set before the first view is
 * created. A non-empty entry in labelOverrides, keyed by the group's identifier, replaces the
 * bound name. Clicks go through a ClickDispatcher built with this adapter and the holder. As a
 * Glide preload provider, the adapter returns one group per position and a bitmap request signed
 * with that group's image signature.
 */
package app.family.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionLayoutType;
import com.dallenia.safepath.family.core.data.service.ServiceMarker;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.click.ClickDispatcher;
import app.common2.AvatarUtils;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.ui.binding2.IconTextBinding;
import app.ui.binding2.PhoneNumberBinding;
import com.bumptech.glide.request.RequestOptions;

public final class DeviceProvisionAdapter extends RecyclerView.Adapter implements ListPreloader.PreloadModelProvider {
    public final Context context;
    /**
     * Shared base request, taken from the RequestManager in bitmap mode. Every use clones it, so
     * per-item options never change this builder.
     */
    public final RequestBuilder<Bitmap> bitmapRequests;
    public final GroupClickListener listener;
    public final ServiceMarker provisionService;
    /**
     * Binding, preloading and the item count all read it by position, so it must not change
     * without notifying the adapter.
     */
    public List<DeviceProvisionGroup> groups;
    /**
     * Its layout decides which cell layout onCreateViewHolder inflates, for every holder alike.
     */
    public DeviceProvisionGroup selectedGroup;
    /**
     * Keys have the form device_provision_ followed by a group identifier. A missing or empty
     * value falls back to the group's own name.
     */
    public Map<String, String> labelOverrides = new HashMap<>();

    /**
     * Holds the image and name views of either cell layout, so onBindViewHolder treats both
     * layouts the same way.
     */
    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public DeviceViewHolder(IconTextBinding iconTextBinding) {
            super(iconTextBinding.getRootLayout());
            this.image = iconTextBinding.iconView;
            this.name = iconTextBinding.textView;
        }

        /**
         * List-layout binding: its flagImage and phoneNumberEdit fields are cast to the image view
         * and the name view.
         */
        public DeviceViewHolder(PhoneNumberBinding phoneNumberBinding) {
            super(phoneNumberBinding.getConstraintLayout());
            this.image = (ImageView) phoneNumberBinding.flagImage;
            this.name = (TextView) phoneNumberBinding.phoneNumberEdit;
        }
    }

    public interface GroupClickListener {
    }

    public DeviceProvisionAdapter(Context context, RequestManager glideRequests, List<DeviceProvisionGroup> list, GroupClickListener groupClickListener, ServiceMarker serviceMarker) {
        this.context = context;
        this.groups = list;
        this.bitmapRequests = glideRequests.asBitmap();
        this.listener = groupClickListener;
        this.provisionService = serviceMarker;
    }

    @Override
    public final RequestBuilder getPreloadRequestBuilder(Object obj) {
        DeviceProvisionGroup deviceProvisionGroup = (DeviceProvisionGroup) obj;
        // Cloning before apply keeps the signature option off the shared builder. The signature
        // makes Glide treat a changed image as a new cache entry even when the URI is the same.
        return this.bitmapRequests.clone().apply(RequestOptions.signatureOf(deviceProvisionGroup.getImage().getSignature())).load(deviceProvisionGroup.getImage().getPhotoUri());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) viewHolder;
        DeviceProvisionGroup deviceProvisionGroup = this.groups.get(i);
        RequestBuilder<Bitmap> bitmapRequests = this.bitmapRequests;
        StringBuilder key = new StringBuilder("device_provision_");
        key.append(deviceProvisionGroup.getIdentifier());
        // Example: a group with identifier 42 is looked up as device_provision_42. If that key
        // maps to "Tablet", the cell shows Tablet instead of the group's name.
        String str = this.labelOverrides.get(key.toString());
        if (!TextUtils.isEmpty(str)) {
            deviceViewHolder.name.setText(str);
        } else {
            deviceViewHolder.name.setText(deviceProvisionGroup.getName());
        }
        // The image is loaded only for a non-empty URL. Otherwise the image view is cleared.
        if (!TextUtils.isEmpty(deviceProvisionGroup.getImageUrl())) {
            Uri parse = Uri.parse(deviceProvisionGroup.getImageUrl());
            // The signature comes from an avatar built from the same URI, so cached bitmaps are
            // keyed by that signature as well as by the URI.
            bitmapRequests.clone().apply(RequestOptions.signatureOf(AvatarUtils.avatarFromUri(parse).getSignature())).load(parse).into(deviceViewHolder.image);
        } else {
            // Clearing cancels any request still loading into a recycled view. Setting a null
            // drawable removes the bitmap left by the row previously bound to it.
            Glide.with(deviceViewHolder.image).clear(deviceViewHolder.image);
            deviceViewHolder.image.setImageDrawable(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // For a Grid layout, layoutId equals gridLayoutId, so the grid branch below is taken
        // exactly in that case.
        int layoutId = this.selectedGroup.getLayout() == DeviceProvisionLayoutType.Grid ? LayoutIds.cell_invite_devices_grid
                : LayoutIds.cell_invite_devices;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int gridLayoutId = LayoutIds.cell_invite_devices_grid;
        RecyclerView.ViewHolder deviceViewHolder;
        // Each successful binding leaves the labelled block with break. Falling through to a throw
        // means a required child view was not found.
        created: {
            if (layoutId == gridLayoutId) {
                View inflate = inflater.inflate(gridLayoutId, viewGroup, false);
                int viewId = ViewIds.device_image;
                ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, viewId);
                if (iconView != null) {
                    viewId = ViewIds.device_name;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, viewId);
                    if (textView != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                        IconTextBinding iconTextBinding = new IconTextBinding(rootLayout, iconView, textView);
                        deviceViewHolder = new DeviceViewHolder(iconTextBinding);
                        break created;
                    }
                }
                // viewId holds the last id looked up, so the message names the first child view
                // that was missing.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            }
            View inflate = inflater.inflate(LayoutIds.cell_invite_devices, viewGroup, false);
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            int viewId = ViewIds.device_image;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, viewId);
            if (imageView != null) {
                viewId = ViewIds.device_image_bottom_guideline;
                Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, viewId);
                if (guideline != null) {
                    viewId = ViewIds.device_image_top_guideline;
                    Guideline guideline2 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, viewId);
                    if (guideline2 != null) {
                        viewId = ViewIds.device_name;
                        TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, viewId);
                        if (nameView != null) {
                            // Both constraintLayout arguments are the same inflated root view.
                            PhoneNumberBinding phoneNumberBinding = new PhoneNumberBinding(constraintLayout, constraintLayout, imageView, guideline, guideline2, nameView, 3);
                            deviceViewHolder = new DeviceViewHolder(phoneNumberBinding);
                            break created;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        }
        // The click listener is set once per holder, when it is created, not on every bind.
        deviceViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, deviceViewHolder, 16));
        return deviceViewHolder;
    }

    @Override
    public final List<DeviceProvisionGroup> getPreloadItems(int i) {
        // Glide's preloader asks per position, and each position maps to exactly one group.
        return Collections.singletonList((DeviceProvisionGroup) this.groups.get(i));
    }

    @Override
    public final int getItemCount() {
        // An empty groups list gives zero rows.
        return this.groups.size();
    }

}
