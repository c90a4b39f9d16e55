package presentation;

import android.view.MenuItem;
import android.view.View;

/**
 * Collapses the contact screen's search action when its field loses focus, so the toolbar shows
 * the tabs' title again.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final ContactTabActivity activity;
    public final MenuItem searchItem;

    public SearchFocusListener(ContactTabActivity activity, MenuItem searchItem) {
        this.activity = activity;
        this.searchItem = searchItem;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            searchItem.collapseActionView();
        }
    }
}
