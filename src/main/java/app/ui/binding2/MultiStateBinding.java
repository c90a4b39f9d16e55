package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.StatusToolbarBinding;

import com.avast.android.ui.view.list.ActionRow;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.component.FooterView;
import com.dallenia.safepath.family.core.component.PasswordView;
import com.dallenia.safepath.family.core.component.syvitix.compoundgraph.CompoundGraphView;

/**
 * One class for seven layouts. The constructors, in declaration order, fix variant to 0, 3, 6, 2,
 * 1, 4 and 5, and each is chosen by its argument types.
 */
public final class MultiStateBinding implements ViewBinding {
    // layout variant this binding was created for; variant 4 has a SwipeRefreshLayout root
    public final int variant;
    public final ViewGroup rootView;

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            case 3:
                return getRootLayout();
            case 4:
                // Variant 4 is the only one whose root is a SwipeRefreshLayout, so it must not go
                // through getRootLayout().
                return (SwipeRefreshLayout) this.rootView;
            case 5:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Precondition: the variant must not be 4. That value reaches the default branch, where the
     * ConstraintLayout cast throws ClassCastException. Variant 6 also lands in the default branch
     * and works because its root is a ConstraintLayout.
     */
    /** The root layout, under the name MessagingFragment returns from onCreateView. */
    public final ConstraintLayout getLayout() {
        return getRootLayout();
    }

    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 5:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    public MultiStateBinding(ConstraintLayout rootView, Button button, ConstraintLayout container, TextView text, View group, TextView view2, FrameLayout constraintLayout, ImageView imageViewCloud, ImageView image, CircularImageView text2, TextView button2, StatusToolbarBinding toolbarHolder) {
        this.variant = 0;
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.text = text;
        this.group = group;
        this.view2 = view2;
        this.constraintLayout = constraintLayout;
        this.imageViewCloud = imageViewCloud;
        this.image = image;
        this.text2 = text2;
        this.button2 = button2;
        this.toolbarHolder = toolbarHolder;
        findNamedViews();
    }

    /**
     * These fields are typed View or Object because each variant stores a different widget in the
     * same slot. For example, button is a Button in variant 0, a ConstraintLayout in 2, a
     * LinearLayout in 4 and an EditText in 5. Cast according to variant.
     */
    public final View button;
    public final View imageViewCloud;
    public final View image;
    public final View view2;

    public MultiStateBinding(ConstraintLayout rootView, ImageView imageViewCloud, Button button, Button button2, Button group, Button constraintLayout, ConstraintLayout container, TextView text, ImageView image, TextView view2, ScrollView text2, StatusToolbarBinding toolbarHolder) {
        this.variant = 3;
        this.rootView = rootView;
        this.imageViewCloud = imageViewCloud;
        this.button = button;
        this.button2 = button2;
        this.group = group;
        this.constraintLayout = constraintLayout;
        this.container = container;
        this.text = text;
        this.image = image;
        this.view2 = view2;
        this.text2 = text2;
        this.toolbarHolder = toolbarHolder;
        findNamedViews();
    }

    public MultiStateBinding(ConstraintLayout rootView, TextView text, ImageView imageViewCloud, TextView view2, EditText container, ImageView image, TextView button2, Button button, ImageView group, TextView constraintLayout, TextView text2, EditText toolbarHolder) {
        this.variant = 6;
        this.rootView = rootView;
        this.text = text;
        this.imageViewCloud = imageViewCloud;
        this.view2 = view2;
        this.container = container;
        this.image = image;
        this.button2 = button2;
        this.button = button;
        this.group = group;
        this.constraintLayout = constraintLayout;
        this.text2 = text2;
        this.toolbarHolder = toolbarHolder;
        findNamedViews();
    }

    public MultiStateBinding(ConstraintLayout rootView, ImageView imageViewCloud, ConstraintLayout container, TextView text, ImageView image, ConstraintLayout button, TextView view2, ImageView group, ConstraintLayout constraintLayout, TextView button2, TextView text2, StatusToolbarBinding toolbarHolder) {
        this.variant = 2;
        this.rootView = rootView;
        this.imageViewCloud = imageViewCloud;
        this.container = container;
        this.text = text;
        this.image = image;
        this.button = button;
        this.view2 = view2;
        this.group = group;
        this.constraintLayout = constraintLayout;
        this.button2 = button2;
        this.text2 = text2;
        this.toolbarHolder = toolbarHolder;
        findNamedViews();
    }

    public MultiStateBinding(ConstraintLayout rootView, ImageView imageViewCloud, Guideline container, Button button, TextView text, EditText group, FrameLayout constraintLayout, FrameLayout image, PasswordView text2, TextView view2, TextView button2, PhoneNumberBinding toolbarHolder) {
        this.variant = 1;
        this.rootView = rootView;
        this.imageViewCloud = imageViewCloud;
        this.container = container;
        this.button = button;
        this.text = text;
        this.group = group;
        this.constraintLayout = constraintLayout;
        this.image = image;
        this.text2 = text2;
        this.view2 = view2;
        this.button2 = button2;
        this.toolbarHolder = toolbarHolder;
        findNamedViews();
        // The sign-in screen's phone-number container and email field, under the names its callbacks read.
        phoneNumberLayout = image;
        emailEditText = group;
    }

    /**
     * Both the root and text2 are typed SwipeRefreshLayout here. getRoot returns the root
     * argument.
     */
    public MultiStateBinding(SwipeRefreshLayout rootView, CompoundGraphView container, LinearLayout button, ActionRow view2, FrameLayout constraintLayout, LinearLayout button2, RelativeLayout imageViewCloud, RecyclerView image, View group, SwipeRefreshLayout text2, TabLayout toolbarHolder, TextView text) {
        this.variant = 4;
        this.rootView = rootView;
        this.container = container;
        this.button = button;
        this.view2 = view2;
        this.constraintLayout = constraintLayout;
        this.button2 = button2;
        this.imageViewCloud = imageViewCloud;
        this.image = image;
        this.group = group;
        this.text2 = text2;
        this.toolbarHolder = toolbarHolder;
        this.text = text;
        findNamedViews();
    }

    public MultiStateBinding(ConstraintLayout rootView, Group container, ImageView imageViewCloud, View group, EditText button, FooterView button2, ImageView image, RecyclerView constraintLayout, TextView text, ImageView text2, TextView view2, ImageButton toolbarHolder) {
        this.variant = 5;
        this.rootView = rootView;
        this.container = container;
        this.imageViewCloud = imageViewCloud;
        this.group = group;
        this.button = button;
        this.button2 = button2;
        this.image = image;
        this.constraintLayout = constraintLayout;
        this.text = text;
        this.text2 = text2;
        this.view2 = view2;
        this.toolbarHolder = toolbarHolder;
        findNamedViews();
    }

    public final View container;
    public final View group;
    /**
     * The only slot with a narrow type: every constructor passes a TextView here.
     */
    public final TextView text;
    public final View text2;
    public final View constraintLayout;
    public final View button2;
    /**
     * Holds a StatusToolbarBinding in variants 0, 2 and 3, a PhoneNumberBinding in 1, a
     * TabLayout in 4, an ImageButton in 5 and an EditText in 6.
     */
    public final Object toolbarHolder;

    /** Looked up by id (action_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.Button actionButton;
    /** Looked up by id (map_recenter_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView mapRecenterImageView;
    /** Looked up by id (last_location_time) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView lastLocationTime;
    /** Looked up by id (email_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.EditText emailEditText;
    /** Looked up by id (device_status) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView deviceStatus;
    /** Looked up by id (password_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View passwordView;
    /** Looked up by id (login_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.Button loginButton;
    /** Looked up by id (clear_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView clearImageView;
    /** Looked up by id (phone_number_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup phoneNumberLayout;
    /** Looked up by id (profile_image) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public com.mikhaellopez.circularimageview.CircularImageView profileImage;
    /** Looked up by id (map_style_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView mapStyleImageView;
    /** Looked up by id (constraint_layout_bottom) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View constraintLayoutBottom;
    /** Looked up by id (username_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.EditText usernameEditText;
    /** Looked up by id (header_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView headerTextView;
    /** Looked up by id (phone_number_container) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup phoneNumberContainer;
    /** Looked up by id (forgot_password_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.Button forgotPasswordButton;
    /** Looked up by id (profile_name) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView profileName;
    /** Looked up by id (messaging_voice_send_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View sendButton;
    /** Looked up by id (title) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView title;
    /** Looked up by id (subtitle) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View subtitle;
    /** Looked up by id (messaging_voice_record_image_view): the recording picture that the chat's error reset and cancel animation hide and move. */
    public android.view.View circularImage;
    /** Looked up by id (icon) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View icon;
    /** Looked up by id (reminder_date_value_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View dateTimeText;
    /** Looked up by id (messaging_record_message_info_footer) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View footerView;
    /** Looked up by id (messaging_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View messageEditText;
    /** Looked up by id (messaging_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View messageInput;
    /** Looked up by id (messaging_recycler_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View messageList;
    /** Looked up by id (messaging_arrow_and_slide_text_group) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View recordingGroup;
    /** Looked up by id (messaging_voice_record_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View recordingIcon;
    /** Looked up by id (messaging_voice_record_timer_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View recordingTime;

    /** Looked up by id (login_user_email_edit_text_frame) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup emailLayout;
    /** Looked up by id (messaging_recycler_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public androidx.recyclerview.widget.RecyclerView messagesRecyclerView;

    /** The message list of the messaging screen (the RecyclerView slot), under the name MessagingFragment reads. */
    public RecyclerView frame;

    /** Looked up by id (map) under the name callers use: the device location screen's map container. */
    public android.view.View map;
    /** Looked up by id (fade) under the name callers use: the gradient behind the device location screen's toolbar. */
    public android.view.View fade;

    /**
     * The device location screen (layout activity_device_location), variant 0: action button,
     * bottom panel, status, fade, last location time, map container, recenter and map style
     * buttons, profile image and name, toolbar.
     */
    public static MultiStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.resources4.R.layout.activity_device_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MultiStateBinding((ConstraintLayout) root,
                (Button) root.findViewById(app.resources4.ViewIds.action_button),
                (ConstraintLayout) root.findViewById(app.resources4.ViewIds.constraint_layout_bottom),
                (TextView) root.findViewById(app.resources4.ViewIds.device_status),
                root.findViewById(app.resources4.ViewIds.fade),
                (TextView) root.findViewById(app.resources4.ViewIds.last_location_time),
                (FrameLayout) root.findViewById(app.resources4.ViewIds.map),
                (ImageView) root.findViewById(app.resources4.ViewIds.map_recenter_image_view),
                (ImageView) root.findViewById(app.resources4.ViewIds.map_style_image_view),
                (CircularImageView) root.findViewById(app.resources4.ViewIds.profile_image),
                (TextView) root.findViewById(app.resources4.ViewIds.profile_name),
                StatusToolbarBinding.bind(root.findViewById(app.resources4.ViewIds.toolbar)));
    }

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        map = getRoot().findViewById(app.resources4.ViewIds.map);
        fade = getRoot().findViewById(app.resources4.ViewIds.fade);
        frame = constraintLayout instanceof RecyclerView ? (RecyclerView) constraintLayout : null;
        View namedRoot = getRoot();
        View emailLayoutView = namedRoot.findViewById(app.resources4.ViewIds.login_user_email_edit_text_frame);
        emailLayout = emailLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) emailLayoutView : null;
        View messagesRecyclerViewView = namedRoot.findViewById(app.resources4.ViewIds.messaging_recycler_view);
        messagesRecyclerView = messagesRecyclerViewView instanceof androidx.recyclerview.widget.RecyclerView ? (androidx.recyclerview.widget.RecyclerView) messagesRecyclerViewView : null;
        View actionButtonView = namedRoot.findViewById(app.resources4.ViewIds.action_button);
        actionButton = actionButtonView instanceof android.widget.Button ? (android.widget.Button) actionButtonView : null;
        View mapRecenterImageViewView = namedRoot.findViewById(app.resources4.ViewIds.map_recenter_image_view);
        mapRecenterImageView = mapRecenterImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) mapRecenterImageViewView : null;
        View lastLocationTimeView = namedRoot.findViewById(app.resources4.ViewIds.last_location_time);
        lastLocationTime = lastLocationTimeView instanceof android.widget.TextView ? (android.widget.TextView) lastLocationTimeView : null;
        View emailEditTextView = namedRoot.findViewById(app.resources4.ViewIds.email_edit_text);
        emailEditText = emailEditTextView instanceof android.widget.EditText ? (android.widget.EditText) emailEditTextView : null;
        View deviceStatusView = namedRoot.findViewById(app.resources4.ViewIds.device_status);
        deviceStatus = deviceStatusView instanceof android.widget.TextView ? (android.widget.TextView) deviceStatusView : null;
        View passwordViewView = namedRoot.findViewById(app.resources4.ViewIds.password_view);
        passwordView = passwordViewView instanceof android.view.View ? (android.view.View) passwordViewView : null;
        View loginButtonView = namedRoot.findViewById(app.resources4.ViewIds.login_button);
        loginButton = loginButtonView instanceof android.widget.Button ? (android.widget.Button) loginButtonView : null;
        View clearImageViewView = namedRoot.findViewById(app.resources4.ViewIds.clear_image_view);
        clearImageView = clearImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) clearImageViewView : null;
        View phoneNumberLayoutView = namedRoot.findViewById(app.resources4.ViewIds.phone_number_layout);
        phoneNumberLayout = phoneNumberLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) phoneNumberLayoutView : null;
        View profileImageView = namedRoot.findViewById(app.resources4.ViewIds.profile_image);
        profileImage = profileImageView instanceof com.mikhaellopez.circularimageview.CircularImageView ? (com.mikhaellopez.circularimageview.CircularImageView) profileImageView : null;
        View mapStyleImageViewView = namedRoot.findViewById(app.resources4.ViewIds.map_style_image_view);
        mapStyleImageView = mapStyleImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) mapStyleImageViewView : null;
        View constraintLayoutBottomView = namedRoot.findViewById(app.resources4.ViewIds.constraint_layout_bottom);
        constraintLayoutBottom = constraintLayoutBottomView instanceof android.view.View ? (android.view.View) constraintLayoutBottomView : null;
        View usernameEditTextView = namedRoot.findViewById(app.resources4.ViewIds.username_edit_text);
        usernameEditText = usernameEditTextView instanceof android.widget.EditText ? (android.widget.EditText) usernameEditTextView : null;
        View headerTextViewView = namedRoot.findViewById(app.resources4.ViewIds.header_text_view);
        headerTextView = headerTextViewView instanceof android.widget.TextView ? (android.widget.TextView) headerTextViewView : null;
        View phoneNumberContainerView = namedRoot.findViewById(app.resources4.ViewIds.phone_number_container);
        phoneNumberContainer = phoneNumberContainerView instanceof android.view.ViewGroup ? (android.view.ViewGroup) phoneNumberContainerView : null;
        View forgotPasswordButtonView = namedRoot.findViewById(app.resources4.ViewIds.forgot_password_button);
        forgotPasswordButton = forgotPasswordButtonView instanceof android.widget.Button ? (android.widget.Button) forgotPasswordButtonView : null;
        View profileNameView = namedRoot.findViewById(app.resources4.ViewIds.profile_name);
        profileName = profileNameView instanceof android.widget.TextView ? (android.widget.TextView) profileNameView : null;
        View sendButtonView = namedRoot.findViewById(app.resources4.ViewIds.messaging_voice_send_button);
        sendButton = sendButtonView instanceof android.view.View ? (android.view.View) sendButtonView : null;
        View titleView = namedRoot.findViewById(app.resources4.ViewIds.title);
        title = titleView instanceof android.widget.TextView ? (android.widget.TextView) titleView : null;
        View subtitleView = namedRoot.findViewById(app.resources4.ViewIds.subtitle);
        subtitle = subtitleView instanceof android.view.View ? (android.view.View) subtitleView : null;
        View circularImageView = namedRoot.findViewById(app.resources4.ViewIds.messaging_voice_record_image_view);
        circularImage = circularImageView instanceof android.view.View ? (android.view.View) circularImageView : null;
        View iconView = namedRoot.findViewById(app.resources4.ViewIds.icon);
        icon = iconView instanceof android.view.View ? (android.view.View) iconView : null;
        View dateTimeTextView = namedRoot.findViewById(app.resources4.ViewIds.reminder_date_value_text_view);
        dateTimeText = dateTimeTextView instanceof android.view.View ? (android.view.View) dateTimeTextView : null;
        View footerViewView = namedRoot.findViewById(app.resources4.ViewIds.messaging_record_message_info_footer);
        footerView = footerViewView instanceof android.view.View ? (android.view.View) footerViewView : null;
        View messageEditTextView = namedRoot.findViewById(app.resources4.ViewIds.messaging_edit_text);
        messageEditText = messageEditTextView instanceof android.view.View ? (android.view.View) messageEditTextView : null;
        View messageInputView = namedRoot.findViewById(app.resources4.ViewIds.messaging_edit_text);
        messageInput = messageInputView instanceof android.view.View ? (android.view.View) messageInputView : null;
        View messageListView = namedRoot.findViewById(app.resources4.ViewIds.messaging_recycler_view);
        messageList = messageListView instanceof android.view.View ? (android.view.View) messageListView : null;
        View recordingGroupView = namedRoot.findViewById(app.resources4.ViewIds.messaging_arrow_and_slide_text_group);
        recordingGroup = recordingGroupView instanceof android.view.View ? (android.view.View) recordingGroupView : null;
        View recordingIconView = namedRoot.findViewById(app.resources4.ViewIds.messaging_voice_record_image_view);
        recordingIcon = recordingIconView instanceof android.view.View ? (android.view.View) recordingIconView : null;
        View recordingTimeView = namedRoot.findViewById(app.resources4.ViewIds.messaging_voice_record_timer_text_view);
        recordingTime = recordingTimeView instanceof android.view.View ? (android.view.View) recordingTimeView : null;
    }
}
