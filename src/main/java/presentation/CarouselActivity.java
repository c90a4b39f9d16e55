/*
 * Base for slide carousels. A subclass supplies the content view, tab indicator, pager, slide list
 * and slide type, and onCreate wires them into a pager with a tab mediator. Slides advance through
 * autoScrollRunnable, posted on a main-thread handler five seconds after the screen resumes or the
 * pager goes idle. User scrolling, pausing the screen or a slide's pause request removes the
 * pending post. The handler, the runnable and stopAutoScroll are shared with SlideFragment, which
 * pauses and restarts the timer.
 */
package presentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.avatar.ChildDeviceSlideFragment;
import app.avatar.PresentationSlideFragment;
import app.di.ActivityComponentImpl;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dallenia.safepath.family.core.data.model.SlideItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tabs.TabConfigStrategy;

public abstract class CarouselActivity extends BaseActivity {
  public static final long AUTO_SCROLL_DELAY_MS;
  public static final int ZERO_VALUE;
  /**
   * Bound to the main looper so the runnable runs on the UI thread, where it can touch the pager.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  public SlideAdapter slideAdapter;
  public TabLayout tabLayout;
  public ViewPager2 viewPager;

  static {
    ZERO_VALUE = 0;
    // Five seconds, 5000 ms, between the pager going idle or the screen resuming and the next auto
    // scroll.
    AUTO_SCROLL_DELAY_MS = TimeUnit.SECONDS.toMillis(5L);
  }

  public static final class SlideAdapter extends FragmentStateAdapter {
    public final List<SlideItem> slides;
    public final SlideType slideType;

    public SlideAdapter(final FragmentManager fragmentManager, final Lifecycle lifecycle, final List<SlideItem> list, final SlideType slideType) {
      super(fragmentManager, lifecycle);
      this.slides = list;
      this.slideType = slideType;
    }

    @Override
    public final Fragment createFragment(final int position) {
      final SlideItem slide = this.slides.get(position);
      if (slideType == SlideType.CHILD_DEVICE) {
        final Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_IMAGE_ID", slide.getImageResource());
        bundle.putString("EXTRA_TITLE", slide.getTitle());
        bundle.putString("EXTRA_DESCRIPTION", slide.getDescription());
        bundle.putString("EXTRA_EVENT", slide.getEvent());
        bundle.putInt("EXTRA_POSITION", position);
        final Fragment fragment = new ChildDeviceSlideFragment();
        fragment.setArguments(bundle);
        return fragment;
      }
      final Bundle bundle = new Bundle();
      bundle.putInt("EXTRA_IMAGE_ID", slide.getImageResource());
      bundle.putString("EXTRA_TITLE", slide.getTitle());
      bundle.putString("EXTRA_DESCRIPTION", slide.getDescription());
      bundle.putString("EXTRA_EVENT", slide.getEvent());
      bundle.putInt("EXTRA_POSITION", position);
      final Fragment fragment = new PresentationSlideFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    @Override
    public final int getItemCount() {
      return this.slides.size();
    }
  }

  public enum SlideType {
    PRESENTATION,
    CHILD_DEVICE
  }

  // Restarts auto scrolling once the pager is idle again, pauses it while the user scrolls
  public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
    @Override
    public final void onPageScrollStateChanged(final int state) {
      // State 0 is ViewPager2's idle state; dragging or settling cancels the pending post so the
      // pager does not jump while the user scrolls.
      if (state == 0) {
        handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY_MS);
      } else {
        stopAutoScroll();
      }
    }
  };
  public final androidx.activity.d_2 autoScrollRunnable = new androidx.activity.d_2(this, 26);

  public abstract View createHeaderView();

  public abstract TabLayout createTabLayout();

  public abstract ViewPager2 createViewPager();

  public abstract List<SlideItem> createSlides();

  public abstract SlideType getSlideType();

  @Override
  public final void afterContentViewSet() {
  }

  /**
   * Removes only pending posts of this runnable; a later idle state or onResume schedules it
   * again.
   */
  public final void stopAutoScroll() {
    this.handler.removeCallbacks(this.autoScrollRunnable);
  }

  @Override
  public void onCreate(final Bundle bundle) {
    final ActivityComponentImpl component = (ActivityComponentImpl) getFaqNavigator();
    // The PIN store and event logger are assigned before super.onCreate, so they are already set
    // while the base class's creation runs.
    this.pinLockStore = component.appComponent.pinLockStore();
    this.analyticsEventLogger = component.appComponent.analyticsEventLogger();
    super.onCreate(bundle);
    // The subclass looks up its views in this content view, so createTabLayout and createViewPager
    // are called only after it is set.
    setContentView(createHeaderView());
    this.tabLayout = createTabLayout();
    this.viewPager = createViewPager();
    slideAdapter = new SlideAdapter(this.getSupportFragmentManager(), this.getLifecycle(), this.createSlides(), this.getSlideType());
    viewPager.setAdapter(this.slideAdapter);
    // Keeps up to three pages on each side of the current one alive.
    viewPager.setOffscreenPageLimit(3);
    viewPager.registerOnPageChangeCallback(pageChangeListener);
    TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(this.tabLayout, this.viewPager, new TabConfigStrategy(this, 24));
    tabLayoutMediator.attach();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Expects onCreate to have run, since viewPager is assigned only there.
    this.viewPager.unregisterOnPageChangeCallback(this.pageChangeListener);
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Clears the pending post so no scroll runs while the screen is hidden; onResume posts a fresh
    // one.
    this.handler.removeCallbacks(this.autoScrollRunnable);
  }

  @Override
  public final void onResume() {
    super.onResume();
    this.handler.postDelayed(this.autoScrollRunnable, AUTO_SCROLL_DELAY_MS);
  }
}
