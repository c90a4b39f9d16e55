/*
 * Serves several layouts through one binding class. The variant records which layout was bound,
 * and the same generic fields (containerGroup, flagImage, countryCodeNumberView and the others)
 * hold different widgets per variant. bind resolves the phone-number layout by id and builds
 * variant 13; the other constructors take views already found and either receive or fix the
 * variant. getRoot returns a RelativeLayout for 13 and a ConstraintLayout otherwise. The typed
 * getters cast the generic fields to what one screen stored, and every constructor ends with
 * findNamedViews, which needs getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.avast.android.ui.view.AnchoredButton;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PhoneNumberBinding implements ViewBinding {
    public final View phoneIconView;
    public final ViewGroup containerGroup;
    /**
     * Declared as Object because its contents vary by constructor; getOpenContactsPhone and
     * getPhoneNumberLiner each cast it to the type their screen stored.
     */
    public final Object flagImage;
    public final View countryCodeNumberView;
    public final View countryCodeRegionView;
    // Which of the layouts sharing this binding was bound.
    public final int variant;
    /**
     * Declared as Object because the variant-6 constructor stores a nested PhoneNumberBinding
     * here. Other constructors store views: the EditText from bind, a ScrollView for variant 9 or
     * a ConstraintLayout for variant 4.
     */
    public final Object phoneNumberEdit;
    /** The carousel slide's button and header (variant 0), under the names its adapter uses. */
    public MaterialButton button;
    public com.avast.android.ui.ScreenHeader header;
    /**
     * Set, like button and header, only by the first constructor when the variant is 0, from
     * countryCodeRegionView; it stays null for every other variant.
     */
    public Guideline guideline;

    /**
     * Resolves five views in a fixed order: flag, number, region, icon and phone field. i is
     * reassigned before each lookup so the exception below names the first missing id. The root
     * must be a RelativeLayout, and these argument types select the ViewGroup/ImageView
     * constructor with variant 13.
     */
    public static PhoneNumberBinding bind(View rootView) {
        int i = ViewIds.view_phone_number_country_code_flag_image_view;
        ImageView flagImageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (flagImageView != null) {
            i = ViewIds.view_phone_number_country_code_number_text_view;
            TextView numberTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (numberTextView != null) {
                i = ViewIds.view_phone_number_country_code_region_edit_text;
                EditText regionEditText = (EditText) ViewBindings.findChildViewById(rootView, i);
                if (regionEditText != null) {
                    i = ViewIds.view_phone_number_icon_image_view;
                    ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (iconImageView != null) {
                        i = ViewIds.view_phone_number_phone_number_edit_text;
                        EditText phoneNumberEditText = (EditText) ViewBindings.findChildViewById(rootView, i);
                        if (phoneNumberEditText != null) {
                            return new PhoneNumberBinding((RelativeLayout) rootView, flagImageView, numberTextView, regionEditText, iconImageView, phoneNumberEditText, 13);
                        }
                    }
                }
            }
        }
        // Reached as soon as one lookup returns null; the lookups after it are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Every case returns the same cast. getRoot reaches this for all variants except 13, and the
     * cast throws ClassCastException when containerGroup is not a ConstraintLayout.
     */
    public final ConstraintLayout getConstraintLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.containerGroup;
            case 1:
                return (ConstraintLayout) this.containerGroup;
            case 2:
                return (ConstraintLayout) this.containerGroup;
            case 3:
                return (ConstraintLayout) this.containerGroup;
            case 4:
                return (ConstraintLayout) this.containerGroup;
            case 5:
                return (ConstraintLayout) this.containerGroup;
            case 6:
                return (ConstraintLayout) this.containerGroup;
            case 7:
                return (ConstraintLayout) this.containerGroup;
            case 8:
                return (ConstraintLayout) this.containerGroup;
            case 9:
                return (ConstraintLayout) this.containerGroup;
            case 10:
                return (ConstraintLayout) this.containerGroup;
            case 11:
                return (ConstraintLayout) this.containerGroup;
            case 12:
                return (ConstraintLayout) this.containerGroup;
            default:
                return (ConstraintLayout) this.containerGroup;
        }
    }

    @Override
    public final View getRoot() {
        // Variant 13 is the only value that returns the container as a RelativeLayout; every other
        // value, including unlisted ones, goes through getConstraintLayout.
        switch (this.variant) {
            case 0:
                return getConstraintLayout();
            case 1:
                return getConstraintLayout();
            case 2:
                return getConstraintLayout();
            case 3:
                return getConstraintLayout();
            case 4:
                return getConstraintLayout();
            case 5:
                return getConstraintLayout();
            case 6:
                return getConstraintLayout();
            case 7:
                return getConstraintLayout();
            case 8:
                return getConstraintLayout();
            case 9:
                return getConstraintLayout();
            case 10:
                return getConstraintLayout();
            case 11:
                return getConstraintLayout();
            case 12:
                return getConstraintLayout();
            case 13:
                return (RelativeLayout) this.containerGroup;
            default:
                return getConstraintLayout();
        }
    }

    /**
     * Takes a caller-given variant and an untyped flag object; the parameter order differs from
     * the field order, so match arguments by name. For variant 0 it also casts three of the views
     * to the slide's button, header and guideline, which throws ClassCastException if they are of
     * other types.
     */
    public PhoneNumberBinding(ConstraintLayout containerGroup, View countryCodeNumberView, View countryCodeRegionView, View phoneIconView, Object flagImage, View phoneNumberEdit, int i) {
        this.variant = i;
        this.containerGroup = containerGroup;
        this.countryCodeNumberView = countryCodeNumberView;
        this.countryCodeRegionView = countryCodeRegionView;
        this.phoneIconView = phoneIconView;
        this.flagImage = flagImage;
        this.phoneNumberEdit = phoneNumberEdit;
        if (i == 0) {
            this.button = (MaterialButton) countryCodeNumberView;
            this.header = (com.avast.android.ui.ScreenHeader) phoneIconView;
            this.guideline = (Guideline) countryCodeRegionView;
        }
        findNamedViews();
    }

    /**
     * Chosen when the container is not statically a ConstraintLayout and the second argument is an
     * ImageView, as with bind's RelativeLayout root.
     */
    public PhoneNumberBinding(ViewGroup containerGroup, ImageView flagImage, View countryCodeNumberView, View countryCodeRegionView, View phoneIconView, View phoneNumberEdit, int i) {
        this.variant = i;
        this.containerGroup = containerGroup;
        this.flagImage = flagImage;
        this.countryCodeNumberView = countryCodeNumberView;
        this.countryCodeRegionView = countryCodeRegionView;
        this.phoneIconView = phoneIconView;
        this.phoneNumberEdit = phoneNumberEdit;
        findNamedViews();
    }

    /**
     * A call whose third argument is an ImageView picks this over the first constructor, because
     * its parameter types are more specific; it stores the same fields as the first constructor.
     */
    public PhoneNumberBinding(ConstraintLayout containerGroup, View countryCodeNumberView, ImageView flagImage, View countryCodeRegionView, View phoneIconView, View phoneNumberEdit, int i) {
        this.variant = i;
        this.containerGroup = containerGroup;
        this.countryCodeNumberView = countryCodeNumberView;
        this.flagImage = flagImage;
        this.countryCodeRegionView = countryCodeRegionView;
        this.phoneIconView = phoneIconView;
        this.phoneNumberEdit = phoneNumberEdit;
        findNamedViews();
    }

    /**
     * Fixes variant 9, storing a ScrollView in phoneNumberEdit and a ConstraintLayout in
     * phoneIconView.
     */
    public PhoneNumberBinding(ConstraintLayout containerGroup, ScrollView phoneNumberEdit, TextView countryCodeNumberView, ImageView flagImage, TextView countryCodeRegionView, ConstraintLayout phoneIconView) {
        this.variant = 9;
        this.containerGroup = containerGroup;
        this.phoneNumberEdit = phoneNumberEdit;
        this.countryCodeNumberView = countryCodeNumberView;
        this.flagImage = flagImage;
        this.countryCodeRegionView = countryCodeRegionView;
        this.phoneIconView = phoneIconView;
        findNamedViews();
    }

    /**
     * Fixes variant 4; countryCodeRegionView holds a Guideline here, which getView1 returns as a
     * plain View.
     */
    public PhoneNumberBinding(ConstraintLayout containerGroup, Guideline countryCodeRegionView, TextView countryCodeNumberView, ImageView flagImage, TextView phoneIconView, ConstraintLayout phoneNumberEdit) {
        this.variant = 4;
        this.containerGroup = containerGroup;
        this.countryCodeRegionView = countryCodeRegionView;
        this.countryCodeNumberView = countryCodeNumberView;
        this.flagImage = flagImage;
        this.phoneIconView = phoneIconView;
        this.phoneNumberEdit = phoneNumberEdit;
        findNamedViews();
    }

    /**
     * Fixes variant 6. The anchored button, title, flag image, FrameLayout container and nested
     * binding stored here are what the add-contact getters below cast back.
     */
    public PhoneNumberBinding(ConstraintLayout containerGroup, AnchoredButton countryCodeNumberView, TextView countryCodeRegionView, ImageView flagImage, FrameLayout phoneIconView, PhoneNumberBinding phoneNumberEdit) {
        this.variant = 6;
        this.containerGroup = containerGroup;
        this.countryCodeNumberView = countryCodeNumberView;
        this.countryCodeRegionView = countryCodeRegionView;
        this.flagImage = flagImage;
        this.phoneIconView = phoneIconView;
        this.phoneNumberEdit = phoneNumberEdit;
        findNamedViews();
    }

    /** The trust state screen's views (variant 10: anchored button, header title; the radio group is phoneIconView) under the names TrustStateFragment reads. */
    public final com.avast.android.ui.view.AnchoredButton getAnchoredButton() {
        // The cast succeeds only when an AnchoredButton or null sits in countryCodeNumberView, as
        // the variant-6 constructor guarantees.
        return (com.avast.android.ui.view.AnchoredButton) countryCodeNumberView;
    }

    /**
     * Casts countryCodeRegionView, which holds a TextView in variants 6 and 9.
     */
    public final TextView getTitleView() {
        return (TextView) countryCodeRegionView;
    }

    /** The add-contact screen's views (the AnchoredButton constructor) under the names AddContactFragment reads. */
    public final com.avast.android.ui.view.AnchoredButton getContactsAddAnchoredButtons() {
        // Delegates, so it reads the same field and has the same type requirement as
        // getAnchoredButton.
        return getAnchoredButton();
    }

    public final TextView getHeaderTitle() {
        return getTitleView();
    }

    /**
     * Reads flagImage, which the variant-6 constructor fills with an ImageView.
     */
    public final ImageView getOpenContactsPhone() {
        return (ImageView) flagImage;
    }

    /**
     * Reads phoneIconView, which holds a FrameLayout in variant 6.
     */
    public final FrameLayout getPhoneNumberContainer() {
        return (FrameLayout) phoneIconView;
    }

    /**
     * Returns the nested binding given to the variant-6 constructor; no lookup happens here.
     */
    public final PhoneNumberBinding getPhoneNumberContainerLayout() {
        return (PhoneNumberBinding) phoneNumberEdit;
    }

    /** The phone-number layout's number field (variant 13, bound by bind), under the name AddContactFragment reads. */
    public final EditText getPhoneNumberPhoneNumberEditText() {
        // The cast requires that an EditText was stored in phoneNumberEdit, as bind does.
        return (EditText) phoneNumberEdit;
    }

    /** The generated binding's first unnamed view: the country code text, or the map card's "more" text (variant 4). */
    /** The contact picker row's views (the constructor with variant 1): name, first letter, photo and checkbox. */
    public final TextView getPhoneNumberLiner() {
        return (TextView) flagImage;
    }

    /**
     * Casts phoneIconView to TextView, the type the variant-4 constructor stores there.
     */
    public final TextView getPhoneNumbers() {
        return (TextView) phoneIconView;
    }

    /**
     * Each contact-row getter reads a different generic field, so the constructor used for that
     * row decides which views these getters return.
     */
    public final ImageView getContactPhoto() {
        return (ImageView) phoneNumberEdit;
    }

    /**
     * Casts countryCodeRegionView, so the row's checkbox must have been passed in that position.
     */
    public final CheckBox getContactCheckbox() {
        return (CheckBox) countryCodeRegionView;
    }

    /**
     * Returns countryCodeNumberView without a cast, so it works for any variant.
     */
    public final View getView() {
        return countryCodeNumberView;
    }

    /** The generated binding's second unnamed view: the region field, or the map card's bottom guideline (variant 4). */
    public final View getView1() {
        return countryCodeRegionView;
    }

    /** Looked up by id (own_profile_name_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View profileNameEditText;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        // getRoot depends on variant and containerGroup, so this must run after both are assigned.
        // profileNameEditText is searched from the root at construction only and is not refreshed
        // afterwards.
        View namedRoot = getRoot();
        View profileNameEditTextView = namedRoot.findViewById(app.resources4.ViewIds.own_profile_name_edit_text);
        // The instanceof test only filters out null, since every found view is a View.
        profileNameEditText = profileNameEditTextView instanceof android.view.View ? (android.view.View) profileNameEditTextView : null;
    }
}
