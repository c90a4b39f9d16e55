package app.ui.binding2;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the navigation drawer: the navigation view and its menu list. */
public final class NavigationBinding implements ViewBinding {
    @NonNull
    public final NavigationView rootView;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final RecyclerView recyclerView;
    /** The drawer's root as MainActivity adds it to the DrawerLayout (= rootView). */
    @NonNull
    public final NavigationView root;
    /** What the window insets pad below the status bar: the drawer itself, header first (= rootView). */
    @NonNull
    public final NavigationView header;

    public NavigationBinding(@NonNull NavigationView rootView, @NonNull NavigationView navigationView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.navigationView = navigationView;
        this.recyclerView = recyclerView;
        this.root = rootView;
        this.header = rootView;
    }

    @Override
    @NonNull
    public NavigationView getRoot() {
        return rootView;
    }
}
