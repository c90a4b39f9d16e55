package family.client.app.core.main.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a toolbar include. The screen looks them up itself and builds this holder.
 */
public final class ToolbarBinding implements ViewBinding {
    public final Toolbar root;
    public final Toolbar toolbar;

    public ToolbarBinding(Toolbar root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public Toolbar getRoot() {
        return root;
    }
}
