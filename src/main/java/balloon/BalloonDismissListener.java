/*
 * Tears down the balloon's animated view when its popup window is dismissed. Any running animation
 * on that FrameLayout is cancelled, reset and cleared, then the balloon's d() is called, and last
 * the optional callback is notified. The constructor sets dismissCallback to null, so instances
 * built with it run only the teardown steps.
 */
package balloon;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.skydoves.balloon.Balloon;

import app.delta.UtilHelpers;

public final class BalloonDismissListener implements PopupWindow.OnDismissListener {
  public final Balloon balloon;

  public final DismissCallback dismissCallback;

  public BalloonDismissListener(Balloon balloon) {
    this.balloon = balloon;
    this.dismissCallback = null;
  }

  public final void onDismiss() {
    Balloon balloon = this.balloon;
    DismissCallback dismissCallback = this.dismissCallback;
    UtilHelpers.checkNotNullParameter(balloon, "this$0");
    View view = (FrameLayout)balloon.c.c;
    Animation animation = view.getAnimation();
    if (animation != null) {
      animation.cancel();
      animation.reset();
    } 
    // clearAnimation runs even when getAnimation returned null, so the view is detached from any
    // animation in every case.
    view.clearAnimation();
    balloon.d();
    if (dismissCallback != null)
      dismissCallback.onDismissed(); 
  }
}
