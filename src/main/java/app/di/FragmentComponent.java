package app.di;

/**
 * A fragment's component, as BaseFragment hands it out; callers cast it to the implementation they
 * read from.
 */
public interface FragmentComponent {
}
