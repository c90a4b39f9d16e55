/*
 * Groups three fragment callbacks in one Consumer, with kind choosing which runs. Kind 0 handles a
 * failed refresh: it stops the spinner, and either reports the error through queryWithParams when
 * history is already shown, or shows the error state. Kind 1 sets the loading state when the
 * profile subscription starts. Any other kind takes the current profile and builds the profile
 * filter, event list and device filter adapters, the state view, and padding for the surrounding
 * navigation.
 */
package familyhistory;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.StateViewBinder;
import app.delta.UtilHelpers;
import app.device.DimensionsKt;
import app.family.ui.HistoryFilterAdapter;
import app.family.ui.HistoryProfileFilterAdapter;
import app.history.HistoryAdapter;
import app.ui.binding2.ActionRowBinding;

import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.component.SwipeRefreshLayoutTouchOptimized;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.Objects;

import api.error.ErrorMapper;

import timber.log.Timber;

import io.reactivex.rxjava3.functions.Consumer;

public final class HistoryEventConsumer implements Consumer {
    /**
     * Fixed at construction: 0 and 1 select their own branches, and every other value falls
     * through to the profile setup.
     */
    public final int kind;
    public final FamilyHistoryFragment owner;

    @Override
    public final void accept(Object obj) {
        int measuredHeight;
        int i2 = this.kind;
        if (i2 == 0) {
            FamilyHistoryFragment familyHistoryFragment = this.owner;
            Throwable th = (Throwable) obj;
            int i3 = FamilyHistoryFragment.defaultFlag;
            Objects.requireNonNull(familyHistoryFragment);
            Timber.e(th);
            ((SwipeRefreshLayoutTouchOptimized) familyHistoryFragment.binding.viewD).setRefreshing(false);
            // With history already on screen, the error is reported without replacing the content;
            // only a failed first load switches to the error state.
            if (familyHistoryFragment.historyByDay != null) {
                familyHistoryFragment.queryWithParams(ErrorMapper.errorTypeOf(th));
            } else {
                // Skipped when the fragment is detached, since the error message needs an activity
                // to resolve.
                FragmentActivity activity = familyHistoryFragment.getActivity();
                if (activity != null) {
                    StateViewBinder stateViewBinder = familyHistoryFragment.stateView;
                    String errorMessage = ErrorMapper.getErrorMessage(activity, ErrorMapper.errorTypeOf(th));
                    Objects.requireNonNull(stateViewBinder);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "charSequence");
                    stateViewBinder.setSectionVisibility(false, false, true);
                    // An empty message leaves the previous error text and link handling as they
                    // were.
                    if (!TextUtils.isEmpty(errorMessage)) {
                        stateViewBinder.errorBinding.errorTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        stateViewBinder.errorBinding.errorTextView.setText(errorMessage);
                    }
                    // If setting the image throws, the exception is logged and the image view is
                    // hidden instead of shown.
                    try {
                        stateViewBinder.errorBinding.viewErrorImageView.setImageResource(-1);
                        View errorImageView = stateViewBinder.errorBinding.viewErrorImageView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorImageView, "errorBinding.viewErrorImageView");
                        errorImageView.setVisibility(View.VISIBLE);
                    } catch (Exception e2) {
                        Timber.e(e2);
                        View errorImageView2 = stateViewBinder.errorBinding.viewErrorImageView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorImageView2, "errorBinding.viewErrorImageView");
                        errorImageView2.setVisibility(View.GONE);
                    }
                }
            }
        } else if (i2 == 1) {
            this.owner.setLoading(true);
        } else {
            FamilyHistoryFragment familyHistoryFragment2 = this.owner;
            Profile profile = (Profile) obj;
            int i4 = FamilyHistoryFragment.defaultFlag;
            int i5 = 0;
            // Only under MainActivity are the bottom navigation height and the action bar height
            // used; otherwise both offsets stay 0.
            if (familyHistoryFragment2.getActivity() instanceof MainActivity) {
                View bottomNavigation = ((MainActivity) familyHistoryFragment2.getActivity()).getBottomNavigation();
                // Measuring with 0 specs (unspecified) yields the bar's natural height even if it
                // hasn't been laid out yet.
                bottomNavigation.measure(0, 0);
                measuredHeight = bottomNavigation.getMeasuredHeight();
                i5 = DimensionsKt.getActionBarHeight(familyHistoryFragment2.getActivity());
            } else {
                measuredHeight = 0;
            }
            FamilyHistoryFragment familyHistoryFragment3 = this.owner;
            // Gets the current profile id and the requested profileFilterId alongside the fragment
            // as host.
            HistoryProfileFilterAdapter historyProfileFilterAdapter = new HistoryProfileFilterAdapter(familyHistoryFragment3.glideManager, familyHistoryFragment3, profile.getId(), this.owner.profileFilterId, this.owner.filterHelper);
            familyHistoryFragment2.profileAdapter = historyProfileFilterAdapter;
            ((RecyclerView) familyHistoryFragment2.binding.viewC).setAdapter(historyProfileFilterAdapter);
            FamilyHistoryFragment familyHistoryFragment4 = this.owner;
            HistoryAdapter historyAdapter = familyHistoryFragment4.eventAdapter;
            // Routes item clicks back to the fragment and shares its disposables, so the adapter's
            // subscriptions end with the fragment's.
            historyAdapter.detailsCallback = familyHistoryFragment4;
            historyAdapter.sliderCallback = familyHistoryFragment4;
            historyAdapter.disposables = familyHistoryFragment4.disposables;
            // The events list gains bottom padding equal to the navigation height, so the last
            // card can scroll clear of it; for example, 8px padding plus a 56px bar gives 64px.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(familyHistoryFragment2.getActivity());
            ((RecyclerView) familyHistoryFragment2.binding.viewG).setPaddingRelative(((RecyclerView) familyHistoryFragment2.binding.viewG).getPaddingStart(), ((RecyclerView) familyHistoryFragment2.binding.viewG).getPaddingTop(), ((RecyclerView) familyHistoryFragment2.binding.viewG).getPaddingEnd(), ((RecyclerView) familyHistoryFragment2.binding.viewG).getPaddingBottom() + measuredHeight);
            ((RecyclerView) familyHistoryFragment2.binding.viewG).setLayoutManager(linearLayoutManager);
            ((RecyclerView) familyHistoryFragment2.binding.viewG).setAdapter(familyHistoryFragment2.eventAdapter);
            // cardStyle is 16dp converted to pixels, set only while a context is attached.
            if (familyHistoryFragment2.getContext() != null) {
                familyHistoryFragment2.eventAdapter.cardStyle = (int) DimensionsKt.dpToPx(familyHistoryFragment2.getContext(), 16.0f);
            }
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(familyHistoryFragment2.getActivity());
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((RecyclerView) familyHistoryFragment2.binding.viewF).setLayoutManager(linearLayoutManager2);
            FamilyHistoryFragment familyHistoryFragment5 = this.owner;
            HistoryFilterAdapter historyFilterAdapter = new HistoryFilterAdapter(familyHistoryFragment5, familyHistoryFragment5);
            familyHistoryFragment2.userAdapter = historyFilterAdapter;
            ((RecyclerView) familyHistoryFragment2.binding.viewF).setAdapter(historyFilterAdapter);
            // The state view wraps the degraded-row binding and starts with only its middle
            // section visible.
            familyHistoryFragment2.stateView = new StateViewBinder((ActionRowBinding) familyHistoryFragment2.binding.viewE);
            familyHistoryFragment2.stateView.setSectionVisibility(false, true, false);
            ((CoordinatorLayout) familyHistoryFragment2.binding.rootView).setPaddingRelative(((CoordinatorLayout) familyHistoryFragment2.binding.rootView).getPaddingStart(), ((CoordinatorLayout) familyHistoryFragment2.binding.rootView).getPaddingTop() + i5, ((CoordinatorLayout) familyHistoryFragment2.binding.rootView).getPaddingEnd(), ((CoordinatorLayout) familyHistoryFragment2.binding.rootView).getPaddingBottom());
        }
    }

    public HistoryEventConsumer(FamilyHistoryFragment familyHistoryFragment, int i2) {
        this.kind = i2;
        this.owner = familyHistoryFragment;
    }
}
