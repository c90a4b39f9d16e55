/*
 * Listens for back stack changes and leaves only the topmost fragment that has a view exposed to
 * accessibility services. That view is marked important and given focus, and every other
 * fragment's view is hidden together with its descendants. The topmost fragment is the last one in
 * the fragment manager's list whose view is not null.
 */
package app.device;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class AccessibilityFocusHelper implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;

    public AccessibilityFocusHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onBackStackChanged() {
        FragmentManager setupForAccessibility = this.fragmentManager;
        // Find the last fragment that currently has a view.
        List<Fragment> fragments = setupForAccessibility.getFragments();
        // The iterator starts at the list size and walks backwards, so the last fragment with a
        // view is found first.
        ListIterator<Fragment> iterator = fragments.listIterator(fragments.size());
        Fragment fromListByType = null;
        while (iterator.hasPrevious()) {
            Fragment candidate = iterator.previous();
            if (candidate.getView() != null) {
                fromListByType = candidate;
                break;
            }
        }
        // If no fragment has a view yet, the listener throws instead of returning, and the
        // exception leaves the back stack callback.
        if (fromListByType == null) {
            throw new NoSuchElementException("List contains no element matching the predicate.");
        }
        for (Fragment fragment : setupForAccessibility.getFragments()) {
            if (Objects.equals(fragment, fromListByType)) {
                Fragment it = fragment;
                View requireView = it.getView();
                if (requireView != null) {
                    requireView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    if (requireView instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) requireView;
                        // Focus goes to the first child of a view group when it has one; otherwise
                        // it goes to the root view itself.
                        if (group.getChildCount() > 0) {
                            requireView = group.getChildAt(0);
                        }
                    }
                    requireView.requestFocus();
                    // requestFocus has no effect on a view that is not focusable, but both events
                    // are sent either way.
                    requireView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    requireView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                }
            } else {
                Fragment it2 = fragment;
                View requireView2 = it2.getView();
                if (requireView2 != null) {
                    // NO_HIDE_DESCENDANTS hides the whole subtree, so screen readers skip the
                    // views of every fragment below the top one.
                    requireView2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
            }
        }
    }
}
