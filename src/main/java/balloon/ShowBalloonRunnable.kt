/*
 * Shows a Balloon popup next to contentView when run, and does nothing if balloon.c rejects the
 * anchor overlay view. Otherwise it sets balloon.f, may post a DismissRunnable, and fills and
 * measures the content layout. It then sizes balloon.d from k() and j(), tints and sizes the arrow
 * image, and sets animation styles on balloon.e and balloon.d. Last, it shows patchedBalloon.d as
 * a drop-down on contentView.
 */
package balloon

import android.content.res.ColorStateList
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.radius.RadiusLayout
import com.skydoves.balloon.vectortext.VectorTextView
import d3.e_2
import balloon.f_2
import balloon.w_2
import animation.b_2
import app.common.a_2
import pe.j0_2

class ShowBalloonRunnable(
  val balloon: Balloon,
  val balloonAnchorOverlayView: View,
  val anchorViews: Array<View>,
  val patchedBalloon: Balloon,
  val contentView: View,
  val xOff: Int,
  val yOff: Int
) : Runnable {

  override fun run() {
    if (balloon.c(balloonAnchorOverlayView)) {
      balloon.f = true

      val lifecycleTimeout = balloon.b.H
      // A value of -1 skips auto-dismiss. Any other value posts the DismissRunnable from balloon.i
      // on balloon.h's Handler after that many milliseconds.
      if (lifecycleTimeout != -1L) {
        (balloon.h.value as Handler).postDelayed(
          balloon.i.value as DismissRunnable,
          lifecycleTimeout
        )
      }

      // A non-null b.B sends only the RadiusLayout to o. Otherwise m receives both the
      // VectorTextView and the RadiusLayout.
      if (balloon.b.B != null) {
        val content = balloon.c.g as RadiusLayout
        balloon.o(content)
      } else {
        val text = balloon.c.h as VectorTextView
        val content = balloon.c.g as RadiusLayout
        balloon.m(text, content)
      }
      (balloon.c.b as FrameLayout).measure(0, 0)
      balloon.d.width = balloon.k()
      balloon.d.height = balloon.j()

      (balloon.c.h as VectorTextView).layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )

      val anchorOverlayView = balloonAnchorOverlayView
      val ivArrow = balloon.c.f as AppCompatImageView
      with(ivArrow) {
        val ivSize = balloon.b.i
        layoutParams = FrameLayout.LayoutParams(ivSize, ivSize)
        alpha = balloon.b.z
        setPadding(0, 0, 0, 0)

        // Integer.MIN_VALUE is treated as unset here, and in that case b.o supplies the tint
        // instead of b.h.
        if (balloon.b.h != Integer.MIN_VALUE) {
          e_2.c(this, ColorStateList.valueOf(balloon.b.h))
        } else e_2.c(this, ColorStateList.valueOf(balloon.b.o))
        this.outlineProvider = ViewOutlineProvider.BOUNDS
      }

      (balloon.c.g as RadiusLayout).post(j0_2(balloon, anchorOverlayView, ivArrow, 3))

      balloon.l()
      // The same MIN_VALUE rule applies: a set b.K overrides the style chosen from b.M, and only
      // FADE maps to its own style.
      if (balloon.b.K == Integer.MIN_VALUE) {
        when (balloon.b.M) {
          a_2.FADE -> balloon.e.animationStyle = w_2.Balloon_Fade_Anim
          else -> balloon.e.animationStyle = w_2.Balloon_Normal_Anim
        }
      } else {
        balloon.e.animationStyle = balloon.b.K
      }

      val balloonLocs = anchorViews.copyOf()

      // For balloon.d, a set b.J overrides, and otherwise b.L picks one of five styles.
      if (balloon.b.J == Integer.MIN_VALUE) {
        when (balloon.b.L) {
          BalloonDispose.ELASTIC -> balloon.d.animationStyle = w_2.Balloon_Elastic_Anim
          BalloonDispose.OVERSHOOT -> balloon.d.animationStyle = w_2.Balloon_Overshoot_Anim
          // CIRCULAR hides the content view, posts b_2 with b.N onto that view's queue, and uses
          // the normal dispose style as the window animation.
          BalloonDispose.CIRCULAR -> {
            val contentView = balloon.d.contentView

            val x = balloon.b.N
            contentView.visibility = View.INVISIBLE
            contentView.post(b_2(contentView, x))

            balloon.d.animationStyle = w_2.Balloon_Normal_Dispose_Anim
          }
          BalloonDispose.FADE -> balloon.d.animationStyle = w_2.Balloon_Fade_Anim
          BalloonDispose.NONE -> balloon.d.animationStyle = w_2.Balloon_Normal_Anim
        }
      } else {
        balloon.d.animationStyle = balloon.b.J
      }

      (balloon.c.c as FrameLayout).post(
        f_2(
          balloon,
          0
        )
      )

      // The x offset centres the popup on contentView and is then multiplied by b.R. Width 300,
      // k() 200 and xOff 10 give 150 − 100 + 10 = 60, and integer division drops odd halves.
      patchedBalloon.d.showAsDropDown(
        contentView,
        (
          contentView.measuredWidth / 2 -
            patchedBalloon.k() / 2 + xOff
          ) *
          patchedBalloon.b.R,
        yOff
      )
    }
  }
}
