/*
 * Base for one carousel slide. Its image, title and description come from the arguments written by
 * CarouselActivity.SlideAdapter, and onCreateView binds them to views the subclass supplies. A
 * slide can pause and restart its host carousel's auto scroll through setAutoScrollPaused, which
 * acts only when the host is a CarouselActivity.
 */
package presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.animation.TouchListener;
import app.navigator.BaseFragment;

public abstract class SlideFragment extends BaseFragment {

    public static final int DEFAULT_IMAGE_RES;

    public int imageRes;
    public String title;
    public String description;

    public boolean autoScrollPaused = false;

    static {
        DEFAULT_IMAGE_RES = 0;
    }

    public abstract View inflateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public final void setAutoScrollPaused(boolean z) {
        // Repeated calls with the same value do nothing, so one pause needs just one resume.
        if (this.autoScrollPaused == z) {
            return;
        }
        this.autoScrollPaused = z;
        FragmentActivity activity = getActivity();
        if (activity instanceof CarouselActivity) {
            CarouselActivity carouselActivity = (CarouselActivity) activity;
            if (z) {
                carouselActivity.stopAutoScroll();
            } else if (carouselActivity.viewPager.getScrollState() == 0) {
                carouselActivity.handler.postDelayed(carouselActivity.autoScrollRunnable, CarouselActivity.AUTO_SCROLL_DELAY_MS);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments the fields keep 0 and null. EXTRA_EVENT and EXTRA_POSITION are not
        // read here.
        if (getArguments() != null) {
            this.imageRes = getArguments().getInt("EXTRA_IMAGE_ID");
            this.title = getArguments().getString("EXTRA_TITLE");
            this.description = getArguments().getString("EXTRA_DESCRIPTION");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflateContentView = inflateContentView(layoutInflater, viewGroup);
        inflateContentView.setOnTouchListener(new TouchListener(this, 1));
        // The view getters run before onCreateView returns, while getView() is still null, so
        // subclasses must resolve them from the view made by inflateContentView.
        getImageView().setImageResource(this.imageRes);
        getTitleView().setText(this.title);
        getDescriptionView().setText(this.description);
        return inflateContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void initViews() {
    }

    public abstract TextView getDescriptionView();

    public abstract ImageView getImageView();

    public abstract TextView getTitleView();
}
