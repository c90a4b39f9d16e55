package app.ui.listrow;

/**
 * Interface definition for a callback to be invoked when the checked state of a
 * row has changed.
 *
 * @param <T> Specific row type.
 */
public interface CheckedChangeListener<T extends ListRowView>  {

	/**
	 * Called when the checked state of a row has changed.
	 *
	 * @param row The row.
	 * @param isChecked True if the new state is checked, false if the new state is unchecked.
	 */
	void onCheckedChanged(T row, boolean isChecked);
}
