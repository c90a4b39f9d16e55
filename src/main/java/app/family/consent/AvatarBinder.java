/*
 * Static helpers that fill an image view with an avatar and pick which text a text view shows.
 * loadAvatar fetches a photo through Glide when the string passes AppUtils.isValidUrl, and
 * otherwise shows a placeholder chosen by device type. The two text helpers each prefer one value
 * and fall back to the other. No state is kept between calls.
 */
package app.family.consent;

import android.net.Uri;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.DeviceType;

import app.common2.AvatarUtils;
import app.device.AppUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.resources4.DrawableRes;

public final class AvatarBinder {
    public static void loadAvatar(RequestManager glide, DeviceType deviceType, String photoUri, ImageView imageView) {
        if (AppUtils.isValidUrl(photoUri)) {
            Avatar avatar = AvatarUtils.avatarFromUri(Uri.parse(photoUri));
            // The avatar's signature becomes part of Glide's cache key, so a new signature for the
            // same photo URI makes Glide fetch again instead of reusing the cached image.
            glide.asDrawable().apply(RequestOptions.signatureOf(avatar.getSignature())).load(avatar.getPhotoUri()).into(imageView);
        } else {
            RequestBuilder glideRequest = glide.asDrawable();
            int defaultRes;
            // Wearable gets its own drawable; Tracker and every other type fall through to the
            // tracker drawable. A null deviceType throws NullPointerException at this switch.
            switch (deviceType) {
                case Wearable:
                    defaultRes = DrawableRes.ic_wearable_default;
                    break;
                case Tracker:
                default:
                    defaultRes = DrawableRes.ic_tracker_default;
            }

            ((RequestBuilder) glideRequest.placeholder(defaultRes)).load("").into(imageView);
        }
    }

    public static void setLinkedText(Spanned linkedDesign, Spanned nonLinkedDesign, TextView design) {
        design.setMovementMethod(LinkMovementMethod.getInstance());
        // A null or zero-length linked text counts as absent, so the non-linked text is shown. The
        // movement method is set in both cases, so links in whichever text is shown respond to
        // taps.
        if (linkedDesign == null || linkedDesign.length() == 0) {
            design.setText(nonLinkedDesign);
        } else {
            design.setText(linkedDesign);
        }
    }

    public static void setTextOrResource(String text, int resource, TextView textView) {
        // Only null or "" falls back to the resource id; a string of spaces is not empty and is
        // shown as it is.
        if (text == null || text.isEmpty()) {
            textView.setText(resource);
        } else {
            textView.setText(text);
        }
    }
}
