/*
 * Works out the date window for one period of internet usage history and fetches that profile's
 * usage items synchronously. It runs as an RxJava Supplier, so the query only happens when get is
 * called.
 */
package app.renletra;

import com.dallenia.safepath.family.core.activity.renletra.RenleTraViewModel;

import app.delta.UtilHelpers;

import io.reactivex.rxjava3.functions.Supplier;

import java.util.Date;

import timber.log.Timber;

public final class RenleTraQuerySupplier implements Supplier<java.util.List<com.dallenia.safepath.family.core.data.model.RenleTraItem>> {
  public final RenleTraViewModel activity;
  public final RenleTraViewModel.Period timeUnit;
  public final int offset;
  public final long profileId;

  public RenleTraQuerySupplier(RenleTraViewModel renleTraViewModel, RenleTraViewModel.Period period, int i, long j) {
    this.activity = renleTraViewModel;
    this.timeUnit = period;
    this.offset = i;
    this.profileId = j;
  }

  @Override
  public final java.util.List<com.dallenia.safepath.family.core.data.model.RenleTraItem> get() {
    RenleTraViewModel activity1 = this.activity;
    RenleTraViewModel.Period timeUnit1 = this.timeUnit;
    int offset1 = this.offset;
    long profileId1 = this.profileId;
    UtilHelpers.checkParameterNotNull(activity1, "this$0");
    UtilHelpers.checkParameterNotNull(timeUnit1, "$timeUnit");
    Date date = activity1.getStartDate(timeUnit1, offset1);
    Date date1;
    // The offset counts periods back from the current one. With offset 2 the window runs from the
    // start of the period two back up to the start of the period one back. With offset 0 no upper
    // bound is passed.
    if (offset1 != 0) {
      offset1--;
      date1 = activity1.getStartDate(timeUnit1, offset1);
    } else {
      date1 = null;
    }
    Timber.i("Internet usage query for profileId=" + profileId1 + ", dateAfter=" + date + ", dateBefore=" + date1);
    // This call blocks the calling thread until the query resolves. The empty list is the default
    // used when the query yields no value.
    return activity1.getRenleTraService().observeUsageRange(profileId1, date, date1).blockingGet(java.util.Collections.emptyList());
  }
}
