/*
 * Adapts a Kotlin one-argument function that returns Boolean to java.util.function.Predicate, so a
 * Kotlin lambda can be used where a Java predicate is expected.
 */
package app.renletra;

import java.util.function.Predicate;

import app.delta.UtilHelpers;


import kotlin.jvm.functions.Function1;

public final class RenleTraPredicate implements Predicate {
  public final int variant;
  public final Function1 predicate;

  public RenleTraPredicate(Function1 consumer2, int i) {
    this.variant = i;
    this.predicate = consumer2;
  }

  @Override
  public final boolean test(Object obj) {
    // Variants 0 through 3 and the default all run the same code: they null-check the function,
    // call it with the element and unbox the result.
    switch (this.variant) {
      case 0: {
        Function1 predicate1 = this.predicate;
        UtilHelpers.checkParameterNotNull(predicate1, "$tmp0");
        // The result must be a Boolean. A null result fails when it is unboxed to the primitive
        // return, and any other type throws ClassCastException.
        return (Boolean) predicate1.invoke(obj);
      }
      case 1: {
        Function1 predicate1 = this.predicate;
        UtilHelpers.checkParameterNotNull(predicate1, "$tmp0");
        return (Boolean) predicate1.invoke(obj);
      }
      case 2: {
        Function1 predicate1 = this.predicate;
        UtilHelpers.checkParameterNotNull(predicate1, "$tmp0");
        return (Boolean) predicate1.invoke(obj);
      }
      case 3: {
        Function1 predicate1 = this.predicate;
        UtilHelpers.checkParameterNotNull(predicate1, "$tmp0");
        return (Boolean) predicate1.invoke(obj);
      }
      default: {
        Function1 predicate1 = this.predicate;
        UtilHelpers.checkParameterNotNull(predicate1, "$tmp0");
        return (Boolean) predicate1.invoke(obj);
      }
    }
  }
}
