/*
 * Adapts a Kotlin no-argument function to an RxJava Action, so the function can be passed where
 * RxJava expects a callback.
 */
package app.renletra;

import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity;

import app.delta.UtilHelpers;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.functions.Function0;

public final class RenleTraActionRunnable implements Action {
  public final int variant;
  public final Function0 action;

  public RenleTraActionRunnable(Function0 action, int i) {
    this.variant = i;
    this.action = action;
  }

  @Override
  public final void run() {
    // Both branches do the same work: they reject a null function with the check helper, then
    // invoke it and drop its return value.
    switch (this.variant) {
      case 0: {
        Function0 action1 = this.action;
        RenleTraActivity.Companion companion = RenleTraActivity.Companion;
        UtilHelpers.checkParameterNotNull(action1, "$tmp0");
        action1.invoke();
        return;
      }
      default: {
        Function0 action1 = this.action;
        RenleTraActivity.Companion companion = RenleTraActivity.Companion;
        UtilHelpers.checkParameterNotNull(action1, "$tmp0");
        action1.invoke();
        return;
      }
    }
  }
}
