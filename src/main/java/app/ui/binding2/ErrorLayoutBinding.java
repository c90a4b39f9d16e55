/*
 * Gives several screens' layouts one ViewBinding type. Each constructor fixes a variant number and
 * places that layout's views into the same seven slots, which the typed getters later cast back to
 * what a given screen stored. bind builds the error screen's binding from an existing root view
 * and requires five children by id. After the slots are set, findNamedViews fills by-id fields
 * from the root, and callers read those fields alongside the typed getters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.StatusToolbarBinding;
import app.resources4.ViewIds;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.component.PasswordView;

public final class ErrorLayoutBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int variant;
    /**
     * The root of the tree for variant 3, where it is a ScrollView; in the other variants it holds
     * a child, such as the PasswordView, the TabLayout or an image.
     */
    public final View hostView;
    /**
     * getRoot returns this for every variant except 3, which returns the ScrollView in hostView
     * instead.
     */
    public final ConstraintLayout rootLayout;
    public final View actionView;
    public final TextView textView;
    /**
     * Typed Object because the variants put different kinds here: an ImageView, a
     * StatusToolbarBinding, a Button, a Group, a Guideline or, for bind, the root layout itself.
     */
    public final Object extra;
    public final View secondaryTextView;
    public final View accessoryView;

    public ErrorLayoutBinding(ConstraintLayout rootLayout, View actionView, TextView textView,
                              CircularImageView accessoryView, ConstraintLayout hostView, ImageView extra,
                              TextView secondaryTextView) {
        // Variant 2 is the only constructor that puts a CircularImageView in accessoryView, which
        // getIconImageView casts back.
        variant = 2;
        this.rootLayout = rootLayout;
        this.actionView = actionView;
        this.textView = textView;
        this.accessoryView = accessoryView;
        this.hostView = hostView;
        this.extra = extra;
        this.secondaryTextView = secondaryTextView;
        // Each constructor makes this its last call because findNamedViews starts from getRoot,
        // which reads variant and, for variant 3, hostView; the lookups need every slot set first.
        findNamedViews();
    }

    /**
     * Binds an already-inflated error screen. The five children are looked up in order, and the
     * first missing one stops the chain, leaving its id in id for the exception below.
     */
    public static ErrorLayoutBinding bind(View view) {
        int id = ViewIds.error_description;
        // A missing child comes back as null and simply ends the chain; a child of another view
        // type makes this cast throw ClassCastException.
        TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, id);
        if (descriptionView != null) {
            id = ViewIds.error_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ViewIds.error_screen_title;
                TextView screenTitleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (screenTitleView != null) {
                    id = ViewIds.error_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        // The root itself must be a ConstraintLayout; it is passed twice, as
                        // rootLayout and as extra.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        id = ViewIds.try_again_button;
                        Button tryAgainButton = (Button) ViewBindings.findChildViewById(view, id);
                        if (tryAgainButton != null) {
                            // These argument types match the variant 7 constructor, not variant 2:
                            // descriptionView becomes textView, imageView becomes hostView,
                            // screenTitleView becomes secondaryTextView, titleView becomes
                            // accessoryView, the root becomes extra and tryAgainButton becomes
                            // actionView.
                            return new ErrorLayoutBinding(layout, descriptionView, imageView, screenTitleView,
                                    titleView, layout, tryAgainButton);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that child's id, so the message
        // names the first missing view; for example, it names error_title when the first three
        // were found.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing here means bind never returns a binding with a null required view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every case returns the same field, so the variant changes nothing here; in variant 3 this is
     * not the view getRoot returns.
     */
    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            case 2:
                return rootLayout;
            case 4:
                return rootLayout;
            case 5:
                return rootLayout;
            case 6:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            case 3:
                // This cast cannot fail, because only the variant 3 constructor sets variant 3 and
                // that constructor takes a ScrollView for hostView.
                return (ScrollView) hostView;
            case 4:
                return getRootLayout();
            case 5:
                return getRootLayout();
            case 6:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public ErrorLayoutBinding(ConstraintLayout rootLayout, Button actionView, TextView textView,
                              TextView secondaryTextView, PasswordView hostView, TextView accessoryView,
                              StatusToolbarBinding extra) {
        // Variant 0 is the password screen. accessoryView holds the title TextView and
        // secondaryTextView the forgot-password text, as getTitleTextView and
        // getForgotPasswordButton expect.
        variant = 0;
        this.rootLayout = rootLayout;
        this.actionView = actionView;
        this.textView = textView;
        this.secondaryTextView = secondaryTextView;
        this.hostView = hostView;
        this.accessoryView = accessoryView;
        this.extra = extra;
        findNamedViews();
    }

    public ErrorLayoutBinding(ConstraintLayout rootLayout, TextView textView, ImageView accessoryView,
                              Button actionView, Button hostView, Button extra, TextView secondaryTextView) {
        // Variant 4 puts Buttons in actionView, hostView and extra, and an ImageView in
        // accessoryView, so getIconImageView and getPasswordView throw ClassCastException for this
        // variant.
        variant = 4;
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.accessoryView = accessoryView;
        this.actionView = actionView;
        this.hostView = hostView;
        this.extra = extra;
        this.secondaryTextView = secondaryTextView;
        findNamedViews();
    }

    public ErrorLayoutBinding(ConstraintLayout rootLayout, TextView textView, ImageView hostView,
                              TextView secondaryTextView, TextView accessoryView, ConstraintLayout extra,
                              Button actionView) {
        // Variant 7 is the constructor that bind reaches. extra is a ConstraintLayout here, so
        // getRightArrow returns the root layout.
        variant = 7;
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.hostView = hostView;
        this.secondaryTextView = secondaryTextView;
        this.accessoryView = accessoryView;
        this.extra = extra;
        this.actionView = actionView;
        findNamedViews();
    }

    public ErrorLayoutBinding(ConstraintLayout rootLayout, RecyclerView actionView, TextView textView,
                              Group accessoryView, ImageView hostView, TextView secondaryTextView, Group extra) {
        // In variant 6, accessoryView and extra hold ConstraintLayout Groups and actionView a
        // RecyclerView.
        variant = 6;
        this.rootLayout = rootLayout;
        this.actionView = actionView;
        this.textView = textView;
        this.accessoryView = accessoryView;
        this.hostView = hostView;
        this.secondaryTextView = secondaryTextView;
        this.extra = extra;
        findNamedViews();
    }

    public ErrorLayoutBinding(ConstraintLayout rootLayout, Button actionView, TextView textView,
                              Guideline secondaryTextView, ViewPager2 accessoryView, TabLayout hostView,
                              Guideline extra) {
        // Variant 1 puts a ViewPager2 in accessoryView and a TabLayout in hostView; its two
        // Guidelines take secondaryTextView and extra.
        variant = 1;
        this.rootLayout = rootLayout;
        this.actionView = actionView;
        this.textView = textView;
        this.secondaryTextView = secondaryTextView;
        this.accessoryView = accessoryView;
        this.hostView = hostView;
        this.extra = extra;
        findNamedViews();
    }

    public ErrorLayoutBinding(ScrollView hostView, ConstraintLayout rootLayout, Button actionView,
                              TextView textView, ImageView extra, TextView secondaryTextView,
                              TextView accessoryView) {
        // Variant 3 takes the ScrollView first, and getRoot returns it, so findNamedViews searches
        // the whole scroll tree.
        variant = 3;
        this.hostView = hostView;
        this.rootLayout = rootLayout;
        this.actionView = actionView;
        this.textView = textView;
        this.extra = extra;
        this.secondaryTextView = secondaryTextView;
        this.accessoryView = accessoryView;
        findNamedViews();
    }

    /** The history row's views (variant 2, cell_history_item_slider_card) under the names HistoryAdapter reads. */
    public final View getConnectionLine() {
        // There is no cast, so this never throws; in a binding from bind (variant 7) it returns
        // the try-again button.
        return actionView;
    }

    public final TextView getDescriptionTextView() {
        return textView;
    }

    public final CircularImageView getIconImageView() {
        // Throws ClassCastException unless accessoryView holds a CircularImageView, which only the
        // variant 2 constructor guarantees; in variant 7 it is a TextView.
        return (CircularImageView) accessoryView;
    }

    public final View getRightArrow() {
        // extra must hold a View for this cast to succeed.
        return (View) extra;
    }

    /** The password screen's views (variant 0) under the names its activities read. */
    public final Button getContinueButton() {
        // Variants 0, 1, 3, 4 and 7 pass a Button here; variants 2 and 6 do not, and the cast
        // throws for them.
        return (Button) actionView;
    }

    public final PasswordView getPasswordView() {
        // Only variant 0 stores a PasswordView in hostView; every other variant makes this cast
        // throw.
        return (PasswordView) hostView;
    }

    public final TextView getTitleTextView() {
        // accessoryView is a TextView in variants 0, 3 and 7; in the other variants the cast
        // throws.
        return (TextView) accessoryView;
    }

    public final TextView getTitle() {
        // An alias for callers that read getTitle, with the same cast rules.
        return getTitleTextView();
    }

    public final TextView getDescription() {
        // Returns the same field as getDescriptionTextView, with no cast.
        return textView;
    }

    public final TextView getForgotPasswordButton() {
        // secondaryTextView is a TextView in every variant except 1, which stores a Guideline
        // there.
        return (TextView) secondaryTextView;
    }

    /** Looked up by id (title_text_view, else child_device_location_title) under the name callers use; null when the layout lacks both or it is another kind of view. */
    public android.widget.TextView titleText;
    /** The screen's main text (drive_ranking_title_text_view or download_personal_information_text_view) under the name callers use; null when the layout has neither. */
    public android.widget.TextView imageView;
    /** Looked up by id (try_again_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View tryAgainButton;
    /** Looked up by id (slide_pager) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View screenTitleView;
    /** Looked up by id (tab_dots) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View titleView;
    /** Looked up by id (activity_recognition_permission_description_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View descriptionView;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        // Starting from getRoot makes variant 3 search from the ScrollView. findViewById checks
        // the root itself as well as its descendants.
        View namedRoot = getRoot();
        View titleTextView = namedRoot.findViewById(app.resources4.ViewIds.title_text_view);
        // The second id is tried only when the first is absent, so a layout holding both ids
        // yields title_text_view.
        if (titleTextView == null) {
            titleTextView = namedRoot.findViewById(app.resources4.ViewIds.child_device_location_title);
        }
        // instanceof also rejects null, so an absent id and a non-TextView both leave the field
        // null.
        titleText = titleTextView instanceof android.widget.TextView ? (android.widget.TextView) titleTextView : null;
        View imageViewView = namedRoot.findViewById(app.resources4.ViewIds.drive_ranking_title_text_view);
        if (imageViewView == null) {
            imageViewView = namedRoot.findViewById(app.resources4.ViewIds.download_personal_information_text_view);
        }
        imageView = imageViewView instanceof android.widget.TextView ? (android.widget.TextView) imageViewView : null;
        View tryAgainButtonView = namedRoot.findViewById(app.resources4.ViewIds.try_again_button);
        // The instanceof View test only filters out null here, since findViewById already returns
        // a View.
        tryAgainButton = tryAgainButtonView instanceof android.view.View ? (android.view.View) tryAgainButtonView : null;
        View screenTitleViewView = namedRoot.findViewById(app.resources4.ViewIds.slide_pager);
        screenTitleView = screenTitleViewView instanceof android.view.View ? (android.view.View) screenTitleViewView : null;
        View titleViewView = namedRoot.findViewById(app.resources4.ViewIds.tab_dots);
        titleView = titleViewView instanceof android.view.View ? (android.view.View) titleViewView : null;
        View descriptionViewView = namedRoot.findViewById(app.resources4.ViewIds.activity_recognition_permission_description_view);
        descriptionView = descriptionViewView instanceof android.view.View ? (android.view.View) descriptionViewView : null;
        // Runs after the lookups so that, for variant 0, these slot values replace whatever the
        // by-id searches found.
        if (variant == 0) {
            // The password screen's title, description and continue button, under the names the
            // personal-information check reads.
            screenTitleView = accessoryView;
            imageView = textView;
            descriptionView = actionView;
        }
    }
}
