/*
 * Wraps a RenleTra activity as an RxJava Action that hides the activity's loading indicator when
 * run, so it can be passed where RxJava expects an Action.
 */
package app.renletra;

import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity;

import app.delta.UtilHelpers;

import io.reactivex.rxjava3.functions.Action;

import presentation.BaseActivity;

public final class RenleTraActivityRunnable implements Action {
  public final int variant;
  public final RenleTraActivity activity;

  public RenleTraActivityRunnable(RenleTraActivity renleTraActivity, int i) {
    this.variant = i;
    this.activity = renleTraActivity;
  }

  @Override
  public final void run() {
    // Variant 0, variant 1 and every other value all run the same steps. Each checks that the
    // activity is non-null and then calls setLoadingVisible(false, null) through the BaseActivity
    // type, so the variant never changes the effect.
    switch (this.variant) {
      case 0: {
        BaseActivity base = this.activity;
        RenleTraActivity.Companion companion = RenleTraActivity.Companion;
        UtilHelpers.checkParameterNotNull(base, "this$0");
        base.setLoadingVisible(false, null);
        return;
      }
      case 1: {
        BaseActivity base = this.activity;
        RenleTraActivity.Companion companion = RenleTraActivity.Companion;
        UtilHelpers.checkParameterNotNull(base, "this$0");
        base.setLoadingVisible(false, null);
        return;
      }
      default: {
        BaseActivity base = this.activity;
        RenleTraActivity.Companion companion = RenleTraActivity.Companion;
        UtilHelpers.checkParameterNotNull(base, "this$0");
        base.setLoadingVisible(false, null);
        return;
      }
    }
  }
}
