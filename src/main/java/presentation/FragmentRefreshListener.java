/*
 * Forwards back stack changes. Each time the host's support fragment manager changes its back
 * stack, every visible NavigatorFragment among its fragments makes its navigation activity run
 * onBackStackUpdated. With two visible such fragments, the call is made twice. When there are
 * none, nothing happens.
 */
package presentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.navigator.NavigatorFragment;

public final class FragmentRefreshListener implements FragmentManager.OnBackStackChangedListener {
    public final BaseNavigationActivity host;

    @Override
    public final void onBackStackChanged() {
        BaseNavigationActivity baseNavigationActivity = this.host;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseNavigationActivity, "this$0");
        Iterable<Fragment> fragments = baseNavigationActivity.getSupportFragmentManager().getFragments();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        for (Fragment fragment : fragments) {
            if (fragment.isVisible() && (fragment instanceof NavigatorFragment)) {
                ((BaseNavigationActivity) ((NavigatorFragment) fragment).navigationActivity.getValue()).onBackStackUpdated();
            }
        }
    }

    public FragmentRefreshListener(BaseNavigationActivity baseNavigationActivity) {
        this.host = baseNavigationActivity;
    }
}
