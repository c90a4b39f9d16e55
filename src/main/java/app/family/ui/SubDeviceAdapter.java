/*
 * Binds one row per sub-device and also serves as a Glide preload model provider.
 * onCreateViewHolder inflates the device layout, checks for seven required children and attaches
 * one click dispatcher per holder. onBindViewHolder writes the device's name and manufacturer text
 * and loads an image into the row. Each row loads the same imageUrl rather than a per-device one,
 * with the default tracker drawable as both placeholder and error image. Preloading offers one
 * device per position but builds no request.
 */
package app.family.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.SubDevice;

import java.util.Collections;
import java.util.List;

import app.click.ClickDispatcher;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.ui.binding2.ContactItemBinding;
import androidx.viewbinding.ViewBindings;

public final class SubDeviceAdapter extends RecyclerView.Adapter implements ListPreloader.PreloadModelProvider {
    /**
     * The caller's Glide request manager; every row's image request starts from it.
     */
    public final RequestManager requestManager;
    /**
     * One address shared by all rows, which the device being bound does not change.
     */
    public final String imageUrl;
    public List<SubDevice> devices;
    public final SubDeviceClickListener listener;

    public SubDeviceAdapter(List<SubDevice> devices, RequestManager requestManager, String imageUrl, SubDeviceClickListener listener) {
        this.devices = devices;
        this.requestManager = requestManager;
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // The count has no extra cells, so each position maps straight to one entry of devices.
        return devices.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SubDeviceViewHolder holder = (SubDeviceViewHolder) viewHolder;

        // The device's name goes into descriptionView, and the manufacturer's toString form goes
        // into nameView.
        SubDevice device = devices.get(i);
        holder.descriptionView.setText(device.getName());
        holder.nameView.setText(device.getManufacturer().toString());
        // The size override uses the image view's measured width and height at bind time. Before
        // the view has been measured both are 0, and on a recycled view they are the sizes from
        // its last layout.
        requestManager.load(imageUrl)
                .apply(((((new com.bumptech.glide.request.RequestOptions())
                        .placeholder(DrawableRes.ic_tracker_default))
                        .error(DrawableRes.ic_tracker_default))
                        .override(holder.imageView.getMeasuredWidth(), holder.imageView.getMeasuredHeight()))).into(holder.imageView);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        View view = inflater.inflate(LayoutIds.cell_username_password_provision_device, viewGroup, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = ViewIds.device_description;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (descriptionText != null) {
            id = ViewIds.device_image;
            ImageView deviceImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (deviceImage != null) {
                id = ViewIds.device_image_bottom_guideline;
                Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (bottomGuideline != null) {
                    id = ViewIds.device_image_end_guideline;
                    Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (endGuideline != null) {
                        id = ViewIds.device_image_top_guideline;
                        Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (topGuideline != null) {
                            id = ViewIds.device_name;
                            TextView deviceName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (deviceName != null) {
                                id = ViewIds.device_name_start_guideline;
                                Guideline nameStartGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                if (nameStartGuideline != null) {
                                    // The root must be a ConstraintLayout. It is passed both as
                                    // the binding root and as its last child argument.
                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                    ContactItemBinding binding = new ContactItemBinding(rootLayout, descriptionText,
                                            deviceImage, bottomGuideline, endGuideline, topGuideline, deviceName,
                                            nameStartGuideline, rootLayout);
                                    SubDeviceViewHolder holder = new SubDeviceViewHolder(binding);

                                    // The listener is attached once per holder and is given the
                                    // adapter and holder rather than a device, so later binds do
                                    // not replace it.
                                    holder.itemView.setOnClickListener(new ClickDispatcher(this, holder, 24));
                                    return holder;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null; id names the first missing child.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public final List<SubDevice> getPreloadItems(int i) {
        // One model per adapter position. devices.get throws IndexOutOfBoundsException for a
        // position outside the list.
        return Collections.singletonList(devices.get(i));
    }

    // No request is built, so nothing is preloaded.
    @Nullable
    @Override
    public final RequestBuilder getPreloadRequestBuilder(Object o) {
        SubDevice item = (SubDevice) o;

        return null;
    }

    /**
     * Keeps the image, description and name views that onBindViewHolder fills, pulled from the
     * binding once at creation.
     */
    public final class SubDeviceViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView descriptionView;
        public TextView nameView;

        public SubDeviceViewHolder(ContactItemBinding viewBinding) {
            super(viewBinding.rootLayout());

            imageView = (ImageView) viewBinding.deleteImage;
            descriptionView = (TextView) viewBinding.getEditLayout();
            nameView = (TextView) viewBinding.contactNumber;
        }
    }

    /**
     * Declares no methods; the adapter only stores the instance in listener.
     */
    public interface SubDeviceClickListener {}
}
