/*
 * Builds an intro slide's layout in code and hands its picture, title and description views to
 * SlideFragment through the overridden getters. The views exist only after inflateContentView has
 * run, so the getters return null before that. onResume looks up the slide's page-view event in
 * the arguments and sends it through the hosting BaseActivity's analytics logger.
 */
package app.avatar;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.analytics.user.UploadListenerHub;

import presentation.BaseActivity;
import presentation.SlideFragment;

/**
 * One slide of the intro carousel: picture, title and description from the arguments the slide
 * adapter sets. Each time the slide becomes the current page it sends its page-view event
 * (EXTRA_EVENT, e.g. "TutorialPage1PgView").
 */
public class PresentationSlideFragment extends SlideFragment {

    public ImageView imageView;
    public TextView titleView;
    public TextView descriptionView;

    @Override
    public View inflateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        LinearLayout root = new LinearLayout(layoutInflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 24 dp of padding on every side; at a density of 1.5 that is 36 px.
        int padding = dp(24);
        root.setPadding(padding, padding, padding, padding);

        imageView = new ImageView(root.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        // Height 0 with weight 1 lets the picture take whatever height the title and description
        // leave, and FIT_CENTER with adjusted bounds scales it without changing its aspect ratio.
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        titleView = new TextView(root.getContext());
        titleView.setGravity(Gravity.CENTER);
        // Sizes in sp follow the user's font scale as well as the screen density.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(16);
        root.addView(titleView, titleParams);

        descriptionView = new TextView(root.getContext());
        descriptionView.setGravity(Gravity.CENTER);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descriptionParams.topMargin = dp(8);
        root.addView(descriptionView, descriptionParams);
        return root;
    }

    /**
     * Converts dp to whole pixels with the screen's density, rounding to the nearest: at density
     * 1.5, 16 dp gives 24 px and 8 dp gives 12 px. The fragment has to be attached, since
     * getResources needs its context.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager resumes only its current page, so this runs once per page shown.
        Bundle arguments = getArguments();
        // With no arguments or no EXTRA_EVENT key, no event is sent.
        String event = arguments != null ? arguments.getString("EXTRA_EVENT") : null;
        FragmentActivity activity = getActivity();
        // A detached fragment (null activity) or a host that is not a BaseActivity has no logger
        // to use; instanceof is false for null.
        if (event != null && activity instanceof BaseActivity) {
            UploadListenerHub analytics = ((BaseActivity) activity).analyticsEventLogger;
            // The logger field can be null, in which case the event is dropped.
            if (analytics != null) {
                analytics.notifyEvent(event, null);
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        return descriptionView;
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }
}
