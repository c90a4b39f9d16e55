/*
 * Keeps the profile-creation screen's continue button and placeholder avatar in step with the name
 * being typed. On each text change it enables the button only for a non-empty name. While no
 * avatar has been picked, it also draws a badge from the name: either an uppercase first letter,
 * tracked in avatarLetter, or a leading emoji, drawn through the fragment's showLetterAvatar,
 * which skips a repeat of currentName. Each mode clears the other mode's cached value, so
 * switching back forces a redraw.
 */
package app.profile.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.compose.ui.platform.RxHelpers;

import app.activity.ActivityUtils;
import app.device.AvatarBadgeKt;
import app.resources4.AppDimenIds;
import app.resources4.ColorIds;
import app.ui.binding2.AppBarBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.component.DrawableAlignedButton;

import java.util.Objects;

public final class AvatarNameWatcher implements TextWatcher {

    public final ProfileCreateFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // The button state comes from the field's own text, untrimmed, so a name of only spaces
        // enables continue while the badge below is hidden.
        EditText editText = (EditText)this.fragment.binding.secondButton;
        String str = com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf(editText);
        ((DrawableAlignedButton)this.fragment.binding.alignedButton).setEnabled(TextUtils.isEmpty(str) ^ true);
        // Without a chosen avatar, a letter badge is derived from the typed name
        if (this.fragment.avatar == null) {
            String avatarName = sequence.toString();
            // A null context means the fragment is detached, and then nothing is drawn.
            if (this.fragment.getContext() != null) {
                avatarName = avatarName.trim();
                if (avatarName.isEmpty()) {
                    this.fragment.avatarLetter = null;
                    this.fragment.currentName = null;
                    ((CircularImageView)((AppBarBinding)this.fragment.binding.firstRadioButton).extra).setVisibility(View.GONE);
                } else {
                    Object avatar;
                    // A name that starts with an emoji clears avatarLetter, so a later letter name
                    // is treated as new. If no emoji can be extracted, the whole trimmed name goes
                    // to the badge.
                    if (RxHelpers.startsWithEmoji(avatarName)) {
                        this.fragment.avatarLetter = null;
                        avatar = RxHelpers.leadingEmoji(avatarName);
                        if (avatar != null) {
                            this.fragment.showLetterAvatar((String)avatar);
                        } else {
                            this.fragment.showLetterAvatar(avatarName);
                        }
                    } else {
                        this.fragment.currentName = null;
                        // Example: typing "anna" gives 'A' and draws the badge. Typing on to
                        // "annab" gives 'A' again, which equals avatarLetter, so the badge is not
                        // rebuilt.
                        avatar = Character.valueOf(Character.toUpperCase(avatarName.charAt(0)));
                        if (!Objects.equals(this.fragment.avatarLetter, avatar)) {
                            this.fragment.avatarLetter = (Character)avatar;
                            if (this.fragment.avatarLetter != null && this.fragment.getContext() != null) {
                                ((CircularImageView)((AppBarBinding)this.fragment.binding.firstRadioButton).extra).setVisibility(View.VISIBLE);
                                ((CircularImageView)((AppBarBinding)this.fragment.binding.firstRadioButton).extra).setImageDrawable(AvatarBadgeKt.createDefaultBadge(this.fragment.getContext(), (int)this.fragment.getContext().getResources().getDimension(AppDimenIds.avatar_circle_letter_image_size), (int)this.fragment.getResources().getDimension(AppDimenIds.text_headline_large), 2, ColorIds.letterAvatarBackground, ColorIds.letterAvatarText, ColorIds.letterAvatarBorder, ((Character)avatar).toString()));
                            } else {
                                ((CircularImageView)((AppBarBinding)this.fragment.binding.firstRadioButton).extra).setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // End-of-edit handling is passed unchanged to ActivityUtils.afterEdit.
        ActivityUtils.afterEdit(editable);
    }

    public AvatarNameWatcher(ProfileCreateFragment fragment) {
        this.fragment = fragment;
    }

}
