/*
 * Compound layout showing an image area, a title, a description, a continue button and a skip
 * button, all configured from styled attributes at inflation. The constructor inflates the layout
 * and binds each required child, throwing with the missing view's name if one is absent. It then
 * applies margins, width percents, texts, text appearances, styles and visibilities. setupImage
 * picks which image view, or a custom inflated layout, fills the image container, and the public
 * setters later write only into views that were left visible. Attribute ids of -1 mean unset and
 * leave the layout's own values in place.
 */
package com.dallenia.safepath.family.core.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import applier.ViewStyleApplier;
import androidx.core.view.ViewCompat;
import databinding.ExplanationViewBinding;
import app.resources4.AppDimenIds;
import app.resources4.AttrIds;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.style.StyleBuilder;

import com.mikhaellopez.circularimageview.CircularImageView;

import timber.log.Timber;

import androidx.viewbinding.ViewBindings;

public class ExplanationView extends ConstraintLayout {

    /**
     * Holds the bound children. The constructor throws if this stays null, so every other method
     * can rely on it.
     */
    public ExplanationViewBinding binding;

    public ExplanationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children directly, which the
        // lookups below depend on.
        LayoutInflater.from(context).inflate(LayoutIds.view_compound_explanation, this);

        // look up every required child view; the id of the last one looked up is reported when missing
        int viewId = ViewIds.button_guideline;
        Guideline buttonGuideline = (Guideline) ViewBindings.findChildViewById(this, viewId);
        if (buttonGuideline != null) {
            viewId = ViewIds.explanation_circular_image_view;
            CircularImageView circularImageView = (CircularImageView) ViewBindings.findChildViewById(this, viewId);
            if (circularImageView != null) {
                viewId = ViewIds.explanation_continue_button;
                DrawableAlignedButton continueButton = (DrawableAlignedButton) ViewBindings.findChildViewById(this, viewId);
                if (continueButton != null) {
                    viewId = ViewIds.explanation_description_text_view;
                    TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(this, viewId);
                    if (descriptionTextView != null) {
                        viewId = ViewIds.explanation_image_view;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, viewId);
                        if (imageView != null) {
                            viewId = ViewIds.explanation_skip_button;
                            TextView skipButton = (TextView) ViewBindings.findChildViewById(this, viewId);
                            if (skipButton != null) {
                                viewId = ViewIds.explanation_title_text_view;
                                TextView titleTextView = (TextView) ViewBindings.findChildViewById(this, viewId);
                                if (titleTextView != null) {
                                    viewId = ViewIds.explanation_view_image_container;
                                    FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(this, viewId);
                                    if (imageContainer != null) {
                                        viewId = ViewIds.image_guideline;
                                        // The image guideline is only checked for presence; it is
                                        // not passed into the binding.
                                        if ((Guideline) ViewBindings.findChildViewById(this, viewId) != null) {
                                            binding = new ExplanationViewBinding(this, buttonGuideline,
                                                    circularImageView, continueButton, descriptionTextView,
                                                    imageView, skipButton, titleTextView, imageContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // binding stays null whenever the chain stopped at a missing view.
        if (binding == null) {
            // Turns the numeric id of the view that was not found into its resource name for the
            // error message.
            String resourceName = getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Attributes are read only after the binding exists, since every styling step writes
        // through it.
        TypedArray explanationViewAttributes = context.obtainStyledAttributes(attrs, AttrIds.ExplanationView);
        // This is set before the try block so the title is announced as a heading even if styling
        // fails.
        ViewCompat.setAccessibilityHeading(binding.titleTextView, true);
        // Any exception here is logged and ends styling early, so later steps are not applied. The
        // finally block recycles the attributes in every case.
        try {
            int titleSideMarginId = AppDimenIds.explanation_view_title_side_margin;

            // The image top margin falls back to the title side margin dimension, not to a
            // dedicated image dimension.
            int imageTopMargin = explanationViewAttributes.getDimensionPixelSize(
                    AttrIds.ExplanationView_imageTopMargin,
                    dimenToPixels(titleSideMarginId));
            // ConstraintLayout.LayoutParams extends MarginLayoutParams, so the margin fields can
            // be set through it.
            ViewGroup.MarginLayoutParams imageContainerParams =
                    (ConstraintLayout.LayoutParams) binding.imageContainer.getLayoutParams();
            imageContainerParams.topMargin = imageTopMargin;
            binding.imageContainer.setLayoutParams(imageContainerParams);

            // setupImage also applies the image size percents and ratio to the container.
            setupImage(context, explanationViewAttributes);

            //title style
            setTextResource(binding.titleTextView,
                    explanationViewAttributes.getResourceId(AttrIds.ExplanationView_titleText, -1));
            setTextAppearanceResource(binding.titleTextView,
                    explanationViewAttributes.getResourceId(AttrIds.ExplanationView_titleTextAppearance, -1));
            // Title margins default to their own dimensions, and the side margin is applied to
            // both left and right.
            int titleTopMargin = explanationViewAttributes.getDimensionPixelSize(
                    AttrIds.ExplanationView_titleTopMargin,
                    dimenToPixels(AppDimenIds.explanation_view_title_top_margin));
            int titleSideMargin = explanationViewAttributes.getDimensionPixelSize(
                    AttrIds.ExplanationView_titleSideMargin,
                    dimenToPixels(titleSideMarginId));
            ViewGroup.MarginLayoutParams titleMarginParams =
                    (ConstraintLayout.LayoutParams) binding.titleTextView.getLayoutParams();
            titleMarginParams.topMargin = titleTopMargin;
            titleMarginParams.leftMargin = titleSideMargin;
            titleMarginParams.rightMargin = titleSideMargin;
            binding.titleTextView.setLayoutParams(titleMarginParams);
            float titleWidthPercent = explanationViewAttributes.getFloat(AttrIds.ExplanationView_titleWidthPercent, 1.0f);
            // getLayoutParams returns the same object edited for margins above, so this second
            // setLayoutParams keeps the margins and adds the width percent. The default of 1.0
            // keeps the full constrained width.
            ConstraintLayout.LayoutParams titleWidthParams =
                    (ConstraintLayout.LayoutParams) binding.titleTextView.getLayoutParams();
            titleWidthParams.matchConstraintPercentWidth = titleWidthPercent;
            binding.titleTextView.setLayoutParams(titleWidthParams);

            //description style
            setTextResource(binding.descriptionTextView,
                    explanationViewAttributes.getResourceId(AttrIds.ExplanationView_descriptionText, -1));
            setTextAppearanceResource(binding.descriptionTextView,
                    explanationViewAttributes.getResourceId(AttrIds.ExplanationView_descriptionTextAppearance, -1));
            int descriptionTopMargin = explanationViewAttributes.getDimensionPixelSize(
                    AttrIds.ExplanationView_descriptionTopMargin,
                    dimenToPixels(AppDimenIds.explanation_view_description_top_margin));
            int descriptionSideMargin = explanationViewAttributes.getDimensionPixelSize(
                    AttrIds.ExplanationView_descriptionSideMargin,
                    dimenToPixels(AppDimenIds.explanation_view_description_side_margin));
            ViewGroup.MarginLayoutParams descriptionMarginParams =
                    (ConstraintLayout.LayoutParams) binding.descriptionTextView.getLayoutParams();
            descriptionMarginParams.topMargin = descriptionTopMargin;
            descriptionMarginParams.leftMargin = descriptionSideMargin;
            descriptionMarginParams.rightMargin = descriptionSideMargin;
            binding.descriptionTextView.setLayoutParams(descriptionMarginParams);
            float descriptionWidthPercent = explanationViewAttributes.getFloat(
                    AttrIds.ExplanationView_descriptionWidthPercent, 1.0f);
            ConstraintLayout.LayoutParams descriptionWidthParams =
                    (ConstraintLayout.LayoutParams) binding.descriptionTextView.getLayoutParams();
            descriptionWidthParams.matchConstraintPercentWidth = descriptionWidthPercent;
            binding.descriptionTextView.setLayoutParams(descriptionWidthParams);

            //button style
            binding.buttonGuideline.setGuidelinePercent(
                    explanationViewAttributes.getFloat(AttrIds.ExplanationView_buttonGuideline, 0.8f));

            setButtonText(context,
                    binding.continueButton,
                    explanationViewAttributes.getResourceId(AttrIds.ExplanationView_continueButtonText, -1));
            applyStyle(binding.continueButton,
                    explanationViewAttributes.getResourceId(AttrIds.ExplanationView_continueButtonStyle, -1));
            // An unset visibility reads as -1 and falls to the default branch, so the button keeps
            // its layout visibility.
            setVisibilityType(binding.continueButton,
                    explanationViewAttributes.getInteger(AttrIds.ExplanationView_continueButtonVisibility, -1));

            setTextResource(binding.skipButton,
                    explanationViewAttributes.getResourceId(AttrIds.ExplanationView_skipButtonText, -1));
            setTextAppearanceResource(binding.skipButton,
                    explanationViewAttributes.getResourceId(AttrIds.ExplanationView_skipButtonTextAppearance, -1));
            applyStyle(binding.skipButton,
                    explanationViewAttributes.getResourceId(AttrIds.ExplanationView_skipButtonStyle, -1));
            int skipTopMargin = explanationViewAttributes.getDimensionPixelSize(
                    AttrIds.ExplanationView_skipButtonTopMargin,
                    dimenToPixels(AppDimenIds.explanation_view_skip_top_margin));
            ViewGroup.MarginLayoutParams skipMarginParams =
                    (ConstraintLayout.LayoutParams) binding.skipButton.getLayoutParams();
            skipMarginParams.topMargin = skipTopMargin;
            binding.skipButton.setLayoutParams(skipMarginParams);
            setVisibilityType(binding.skipButton,
                    explanationViewAttributes.getInteger(AttrIds.ExplanationView_skipButtonVisibility, -1));

        } catch (Exception e) {
            Timber.e(e);
        } finally {
            explanationViewAttributes.recycle();
        }
    }

    /**
     * An id of -1 marks an absent attribute. The button then keeps whatever text the layout gave
     * it, and only a warning is logged.
     */
    public final void setButtonText(Context context, DrawableAlignedButton button, int buttonText) {
        if (buttonText != -1) {
            button.setText(context.getString(buttonText));
        } else {
            Timber.w("Unknown resource id for button %s", button.getId());
        }
    }

    /**
     * Chooses the image presentation from the imageType enum. Normal and circular show one image
     * view and hide the other, and custom hides both and inflates a layout into the container. Any
     * other value, including an unset -1, hides the whole container.
     */
    public final void setupImage(Context context, TypedArray explanationViewAttributes) {
        int imageType = explanationViewAttributes.getInteger(AttrIds.ExplanationView_imageType, -1);
        try {
            switch (imageType) {
                case ImageType.TYPE_NORMAL:
                    binding.circularImageView.setVisibility(GONE);
                    applyImageLayout(explanationViewAttributes);
                    // An unset imageSrc yields a null drawable, which leaves the image view empty.
                    binding.imageView.setImageDrawable(
                            explanationViewAttributes.getDrawable(AttrIds.ExplanationView_imageSrc));
                    break;
                case ImageType.TYPE_CIRCULAR:
                    binding.imageView.setVisibility(GONE);
                    applyImageLayout(explanationViewAttributes);
                    binding.circularImageView.setImageDrawable(
                            explanationViewAttributes.getDrawable(AttrIds.ExplanationView_imageSrc));
                    break;
                case ImageType.TYPE_CUSTOM:
                    binding.circularImageView.setVisibility(GONE);
                    binding.imageView.setVisibility(GONE);
                    applyImageLayout(explanationViewAttributes);
                    // With no customViewLayout the id is -1, so inflation fails with a
                    // resource-not-found error and the catch below hides the container.
                    LayoutInflater.from(context).inflate(
                            explanationViewAttributes.getResourceId(AttrIds.ExplanationView_customViewLayout, -1),
                            binding.imageContainer,
                            true);
                    break;
                default:
                    binding.imageContainer.setVisibility(GONE);
                    Timber.d("Unknown image type: %s", imageType);
                    break;
            }

        } catch (Resources.NotFoundException | InflateException | UnsupportedOperationException e) {
            // On any of these failures the container is hidden so no half-built image area is
            // shown.
            binding.imageContainer.setVisibility(GONE);
            Timber.e(e);
        }
    }

    /**
     * Text is written only while the description is visible; otherwise the call does nothing.
     */
    public void setDescriptionText(CharSequence text) {
        if (binding.descriptionTextView.getVisibility() == VISIBLE) {
            binding.descriptionTextView.setText(text);
        }
    }

    /**
     * Targets whichever image view setupImage left visible, trying the normal one first. For the
     * custom type both are gone, so nothing changes.
     */
    public void setImageResource(int resId) {
        if (binding.imageView.getVisibility() == VISIBLE) {
            binding.imageView.setImageResource(resId);
        } else if (binding.circularImageView.getVisibility() == VISIBLE) {
            binding.circularImageView.setImageResource(resId);
        }
    }

    public ExplanationViewBinding getBinding() {
        return binding;
    }

    /**
     * Converts a dimension resource to whole pixels for the current display density.
     */
    public final int dimenToPixels(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    /**
     * An id of -1 marks an absent style attribute and only logs. Otherwise the style resource is
     * applied to the view through the builder.
     */
    public final void applyStyle(View view, int styleId) {
        if (styleId != -1) {
            StyleBuilder<ViewStyleApplier.Builder, ViewStyleApplier> styleBuilder =
                    new ViewStyleApplier.Builder(new ViewStyleApplier(view));
            styleBuilder.addStyleRes(styleId);
            styleBuilder.build();
        } else {
            Timber.d("Unknown style resource id for view: %s", view.getId());
        }
    }

    /**
     * Only the percents and ratio present in the attributes override the container's params;
     * absent ones keep the layout's values. The ratio string uses ConstraintLayout's format, such
     * as 16:9.
     */
    public final void applyImageLayout(TypedArray explanationViewAttributes) {
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.imageContainer.getLayoutParams();
        if (explanationViewAttributes.hasValue(AttrIds.ExplanationView_imageHeightPercent)) {
            layoutParams.matchConstraintPercentHeight = explanationViewAttributes
                    .getFloat(AttrIds.ExplanationView_imageHeightPercent, 0f);
        }
        if (explanationViewAttributes.hasValue(AttrIds.ExplanationView_imageWidthPercent)) {
            layoutParams.matchConstraintPercentWidth = explanationViewAttributes
                    .getFloat(AttrIds.ExplanationView_imageWidthPercent, 0f);
        }
        if (explanationViewAttributes.hasValue(AttrIds.ExplanationView_imageDimensionRation)) {
            layoutParams.dimensionRatio = explanationViewAttributes
                    .getString(AttrIds.ExplanationView_imageDimensionRation);
        }
        binding.imageContainer.setLayoutParams(layoutParams);
    }

    /**
     * A -1 id marks an absent attribute, so the view keeps its layout text and a warning is
     * logged.
     */
    public final void setTextResource(TextView view, int textId) {
        if (textId != -1) {
            view.setText(textId);
        } else {
            Timber.w("Unknown resource id=%s for text id: %s", textId, view.getId());
        }
    }

    /**
     * A -1 id leaves the view's current text appearance unchanged.
     */
    public final void setTextAppearanceResource(TextView view, int textAppearanceId) {
        if (textAppearanceId != -1) {
            view.setTextAppearance(textAppearanceId);
        } else {
            Timber.d("Unknown style resource id for view id: %s", view.getId());
        }
    }

    /**
     * Maps the attribute enum values 0, 1 and 2 to View's own constants, whose values differ
     * (VISIBLE 0, INVISIBLE 4, GONE 8). Any other value leaves visibility unchanged.
     */
    public final void setVisibilityType(final View view, final int visibilityType) {
        switch (visibilityType) {
            case VisibilityType.VISIBLE:
                view.setVisibility(VISIBLE);
                break;
            case VisibilityType.INVISIBLE:
                view.setVisibility(INVISIBLE);
                break;
            case VisibilityType.GONE:
                view.setVisibility(GONE);
                break;
            default:
                Timber.d("Unknown visibilityType: %s", visibilityType);
        }
    }

    /**
     * Values of the visibility enum as read from attributes.
     */
    private interface VisibilityType {
        int VISIBLE = 0;
        int INVISIBLE = 1;
        int GONE = 2;
    }

    /**
     * Values of the imageType attribute that setupImage switches on.
     */
    private interface ImageType {
        int TYPE_NORMAL = 0;
        int TYPE_CIRCULAR = 1;
        int TYPE_CUSTOM = 2;
    }
}
