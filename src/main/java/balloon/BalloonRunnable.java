/*
 * Starts a balloon's entrance animation in two steps selected by mode. Mode 0 posts a mode-1
 * instance of this class to a main-thread Handler with zero delay, so the animation starts on a
 * later pass of the main looper rather than inside the current call. Any other mode picks an
 * animation resource, loads it and starts it on the balloon's FrameLayout; when no animation is
 * found, the view is left unanimated.
 */
package balloon;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.skydoves.balloon.Balloon;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.delta.UtilHelpers;

public final class BalloonRunnable implements Runnable {
  public final int mode;
  
  public final Balloon balloon;
  
  public BalloonRunnable(Balloon balloon, int mode) {
    this.mode = mode;
    this.balloon = balloon;
  }
  
  public final void run() {
    switch (this.mode) {
      case 0: {
        Balloon balloon = this.balloon;
        UtilHelpers.checkNotNullParameter(balloon, "this$0");
        // A Handler on the main Looper lets mode 0 be run from any thread while the animation work
        // still runs on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        BalloonRunnable runnable = new BalloonRunnable(balloon, 1);
        Objects.requireNonNull(balloon.b);
        handler.postDelayed(runnable, 0L);
        return;
      }
      default: {
        Balloon balloon = this.balloon;
        UtilHelpers.checkNotNullParameter(balloon, "this$0");
        Balloon.a_2 options = balloon.b;
        int animationRes = options.P;
        Animation animation;
        // an explicit animation resource wins; otherwise it is picked from the highlight type
        load: {
          // Integer.MIN_VALUE in P means no resource was given. Case 1 of O picks the top, bottom,
          // right or left heartbeat from m when g is true, and the center heartbeat otherwise.
          // Case 2 picks a shake from m, case 3 picks fade, and case 4 and any other value give no
          // animation.
          if (animationRes == Integer.MIN_VALUE) {
            switch (Balloon.b_2.$SwitchMap$ei$l_2[options.O.ordinal()]) {
              case 1:
                if (balloon.b.g) {
                  switch (Balloon.b_2.$SwitchMap$ei$a_2[balloon.b.m.ordinal()]) {
                    case 1:
                      animationRes = BalloonAnimIds.balloon_heartbeat_top;
                      break;
                    case 2:
                      animationRes = BalloonAnimIds.balloon_heartbeat_bottom;
                      break;
                    case 3:
                      animationRes = BalloonAnimIds.balloon_heartbeat_right;
                      break;
                    case 4:
                      animationRes = BalloonAnimIds.balloon_heartbeat_left;
                      break;
                    default:
                      // An m value outside the four mapped cases throws
                      // NoWhenBranchMatchedException instead of leaving animationRes unset.
                      throw new NoWhenBranchMatchedException();
                  } 
                  break;
                } 
                animationRes = BalloonAnimIds.balloon_heartbeat_center;
                break;
              case 2:
                switch (Balloon.b_2.$SwitchMap$ei$a_2[balloon.b.m.ordinal()]) {
                  case 1:
                    animationRes = BalloonAnimIds.balloon_shake_top;
                    break;
                  case 2:
                    animationRes = BalloonAnimIds.balloon_shake_bottom;
                    break;
                  case 3:
                    animationRes = BalloonAnimIds.balloon_shake_right;
                    break;
                  case 4:
                    animationRes = BalloonAnimIds.balloon_shake_left;
                    break;
                  default:
                    throw new NoWhenBranchMatchedException();
                } 
                break;
              case 3:
                animationRes = BalloonAnimIds.balloon_fade;
                break;
              case 4:
                // The labelled break skips loadAnimation, so nothing is loaded and no animation
                // starts.
                animation = null;
                Objects.requireNonNull(balloon.b);
                break load;
              default:
                animation = null;
                break load;
            } 
          } 
          // Reached with either the explicit resource from P or one chosen above; for an explicit
          // resource, O and m are never read.
          animation = AnimationUtils.loadAnimation(balloon.a, animationRes);
        } 
        if (animation != null)
          ((FrameLayout)balloon.c.c).startAnimation(animation); 
        return;
      }
    } 
  }
}
