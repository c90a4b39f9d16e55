/*
 * Base for filtering screens: on every resume it passes any non-empty filter text to filterHelper,
 * then calls applyFilter.
 */
package app.navigator;

import android.text.TextUtils;

import app.analytics.user.UploadListenerHub;

public abstract class BaseFilterFragment extends BaseFragment {
    public UploadListenerHub filterHelper;

    public abstract void applyFilter();

    public String getFilterText() {
        return null;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        String filterText = getFilterText();
        // getFilterText returns null by default, which skips filterHelper. filterHelper must be
        // set before onResume whenever a subclass returns text.
        if (!TextUtils.isEmpty(filterText)) {
            this.filterHelper.notifyComplete(filterText);
        }
        applyFilter();
    }
}
