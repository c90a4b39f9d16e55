/*
 * After an earlier animation ends, slides binding.circularImage back to translationY 0 over 500
 * ms. When that slide ends, it restores the idle input: the text hint returns, image and
 * circularImage are hidden, the padding is cleared and the rotation is reset.
 */
package app.chat.voice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import app.resources4.StringIds;

public final class SlideBackAnimatorListener extends AnimatorListenerAdapter
{
    public final MessagingFragment fragment;

    public SlideBackAnimatorListener(MessagingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(fragment.binding.circularImage,
                "translationY",
                0f);
        slideAnimator.setDuration(500);
        // The reset runs in the slide's own end listener, so the views are hidden only after they
        // have moved back.
        slideAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                ((android.widget.TextView) fragment.binding.button).setHint(fragment.getResources().getString(StringIds.messaging_text_message));
                fragment.binding.image.setVisibility(View.GONE);
                fragment.binding.circularImage.setVisibility(View.GONE);
                fragment.binding.circularImage.setPadding(0, 0, 0, 0);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(fragment.binding.circularImage,
                        "rotation",
                        0f, 0f);
                // A zero-length animation from 0 to 0 puts circularImage's rotation back to 0 at
                // once.
                alphaAnimator.setDuration(0);
                alphaAnimator.start();
            }
        });
        slideAnimator.start();
    }
}
