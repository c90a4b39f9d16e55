package app.family.core.common.main.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** View binding of the shared toolbar layout (the root view is the toolbar). */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return rootView;
    }
}
