/*
 * Builds a list row that shows a compound button (a switch or check box chosen by the subclass)
 * and tracks a boolean checked state. A shared helper object holds the button, the checked flag
 * and the listeners, and almost every method here delegates to it, so it must exist before any of
 * them runs. initViews creates the helper and places the button in the middle action container,
 * and applyAttributes then reads the initial checked value, button description and highlight flag
 * from XML. Clicks either go to a user click listener or toggle the state, and the checked value
 * survives state saving through CompoundRowState.
 */
package app.ui.listrow;

import view.animation.Attrs;
import view.animation.Dimens;
import view.animation.Ids;
import view.animation.Styleables;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.avast.android.ui.view.list.ActionRow;

/**
 * A row with a {@link CompoundButton} widget for boolean selections.
 */
public abstract class CompoundRow extends ActionRow implements Checkable {

	/**
	 * Saved-state wrapper that carries the checked flag next to the parent view's own saved state.
	 */
	public static final class CompoundRowState extends BaseSavedState {

		public static final Parcelable.Creator<CompoundRowState> CREATOR = new Parcelable.Creator<CompoundRowState>() {

			@Override
			public CompoundRowState createFromParcel(Parcel in) {
				return new CompoundRowState(in);
			}

			@Override
			public CompoundRowState[] newArray(int size) {
				return new CompoundRowState[size];
			}
		};

		public boolean checked;

		/**
		 * Reads fields in the same order writeToParcel wrote them: the parent state first, then
		 * one int.
		 */
		public CompoundRowState(Parcel in) {
			super(in);
			// Any stored value other than 1 restores as unchecked.
			checked = (in.readInt() == 1);
		}

		/**
		 * Used when saving; checked starts false and the caller assigns it afterwards.
		 */
		public CompoundRowState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// Written after the parent state, matching the read order in the Parcel constructor.
			out.writeInt(checked ? 1 : 0);
		}
	}

	/**
	 * Null until initViews runs, so the methods that read it depend on that call having happened
	 * first.
	 */
	public CheckableRowHelper<CompoundRow> helper;

	public CompoundRow(Context context, AttributeSet attrs) {
		super(context, attrs, Attrs.uiListRowStyle);
	}

	@Override
	public final void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
		// Uses helper through setCheckedWithoutListener, so it relies on initViews having already
		// created it.
		super.applyAttributes(context, attrs, defStyleAttr);

		final TypedArray array = context.obtainStyledAttributes(attrs, Styleables.UI_List_CompoundRow, defStyleAttr, 0);

		// checked
		final int checked = array.getResourceId(Styleables.UI_List_CompoundRow_uiListRowChecked, 0);
		// A nonzero resource id means the attribute points to a boolean resource, which is
		// resolved through Resources; otherwise the attribute is read as a literal boolean that
		// defaults to false.
		if (checked != 0) {
			// Applies the XML value without notifying checked-change listeners.
			setCheckedWithoutListener(context.getResources().getBoolean(checked));
		} else {
			setCheckedWithoutListener(array.getBoolean(Styleables.UI_List_CompoundRow_uiListRowChecked, false));
		}

		// compound button a11y content description
		final int contentDescription = array.getResourceId(Styleables.UI_List_CompoundRow_uiListRowCompoundButtonContentDescription, 0);
		// Same pattern as above: a string resource reference is resolved with getString, otherwise
		// the literal text is used, which is null when the attribute is absent.
		if (contentDescription != 0) {
			setCompoundButtonContentDescription(context.getString(contentDescription));
		} else {
			setCompoundButtonContentDescription(array.getString(Styleables.UI_List_CompoundRow_uiListRowCompoundButtonContentDescription));
		}

		// highlight checked row
		setHighlightCheckedRow(array.getBoolean(Styleables.UI_List_CompoundRow_uiListRowCheckedHighlight, false));

		// Recycled only after every attribute has been read, since reading from a recycled array
		// is not allowed.
		array.recycle();
	}

	public abstract CompoundButton createCompoundButton(Context context);

	/**
	 * Returns the currently used {@link CompoundButton}.
	 */
	public CompoundButton getCompoundButton() {
		return helper.compoundButton;
	}

	@Override
	public final boolean hasOnClickListeners() {
		// Reports only the listener set through setOnClickListener, which is also what decides
		// whether performClick calls a listener or toggles.
		return helper.userListener != null;
	}

	@Override
	public final boolean isChecked() {
		return helper.checked;
	}

	@Override
	public final void onRestoreInstanceState(Parcelable state) {
		// Expects the object produced by onSaveInstanceState; any other Parcelable type makes the
		// cast throw.
		final CompoundRowState ss = (CompoundRowState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Goes through setChecked and does not set ignoreListeners, unlike the initial value
		// applied in applyAttributes.
		setChecked(ss.checked);
	}

	@Override
	public final Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		final CompoundRowState ss = new CompoundRowState(superState);
		ss.checked = isChecked();
		return ss;
	}

	@Override
	public final void initViews(Context context) {
		super.initViews(context);
		// createCompoundButton is called here, once per row, during view setup.
		helper = new CheckableRowHelper<>(this, createCompoundButton(context), middleActionContainer);
		final Resources res = context.getResources();
		final int defaultMargin = res.getDimensionPixelSize(Dimens.grid_3);
		// A SwitchCompat gets the smaller grid_2 start margin, and every other button type gets
		// grid_3.
		int compoundButtonMargin = res.getDimensionPixelSize(
				(helper.compoundButton instanceof SwitchCompat) ? Dimens.grid_2 : Dimens.grid_3);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// In the large layout the button is pinned to the top with grid_3 margins above and below;
		// otherwise it is centered vertically with no vertical margins.
		lp.gravity = usesLargeLayout() ? Gravity.TOP : Gravity.CENTER_VERTICAL;
		lp.setMargins(
				compoundButtonMargin, usesLargeLayout() ? defaultMargin : 0,
				defaultMargin, usesLargeLayout() ? defaultMargin : 0);
		// Start and end margins are set after setMargins so the layout direction decides which
		// side gets compoundButtonMargin and which gets defaultMargin.
		lp.setMarginStart(compoundButtonMargin);
		lp.setMarginEnd(defaultMargin);

		// Every row gives its button this same fixed id, which is why the save and restore
		// dispatch below skips children.
		helper.compoundButton.setId(Ids.compound_row_compound_button);

		// The button itself takes no focus or clicks, so a touch reaches the surrounding
		// container, which toggles the state.
		helper.compoundButton.setFocusable(false);
		helper.compoundButton.setClickable(false);
		// The grid_12 minimum size keeps the tappable area around the button large even when the
		// button is small.
		middleActionContainer.setMinimumWidth(res.getDimensionPixelSize(Dimens.grid_12));
		middleActionContainer.setMinimumHeight(res.getDimensionPixelSize(Dimens.grid_12));
		// clicks on the container around the compound button toggle the checked state
		middleActionContainer.setOnClickListener(v -> helper.toggle());

		// Starts non-interactive; setOnClickListener turns this on only when it gets a non-null
		// listener.
		helper.setInteractive(false);
		middleActionContainer.addView(helper.compoundButton, lp);
		updateEndMarginSpace();
	}


	@Override
	public final boolean performClick() {
		// With a user listener the row plays the click sound, calls the listener and returns true;
		// without one it toggles and returns false. In both cases it sends a click accessibility
		// event.
		final CheckableRowHelper<CompoundRow> helper = this.helper;
		boolean result = false;
		if (helper.userListener != null) {
			helper.row.playSoundEffect(SoundEffectConstants.CLICK);
			helper.userListener.onClick(helper.row);
			result = true;
		} else {
			helper.toggle();
		}
		helper.row.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
		return result;
	}

	@Override
	public final void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		// Restores only this row's own state, not its children's. Children in different rows share
		// one id and would overwrite each other's entries in the container; the checked value
		// comes back through CompoundRowState instead.
		super.dispatchThawSelfOnly(container);
	}

	@Override
	public final void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		super.dispatchFreezeSelfOnly(container);
	}

	@Override
	public void setChecked(boolean checked) {
		helper.setChecked(checked);
	}

	/**
	 * Same as {@link #setChecked(boolean)}, but without calling the registered listener.
	 */
	public void setCheckedWithoutListener(boolean checked) {
		final CheckableRowHelper<CompoundRow> helper = this.helper;
		// The flag is set only for the duration of this one setChecked call, so that call runs
		// without listener callbacks and the flag is cleared afterwards.
		helper.ignoreListeners = true;
		helper.setChecked(checked);
		helper.ignoreListeners = false;
	}

	/**
	 * Sets the accessibility content description for the compound button itself.
	 */
	public void setCompoundButtonContentDescription(CharSequence contentDescription) {
		helper.compoundButton.setContentDescription(contentDescription);
	}

	public void setCompoundButtonActive(boolean active) {
		helper.setInteractive(active);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		final CheckableRowHelper<CompoundRow> helper = this.helper;
		// Keeps the click container and the button enabled state in step with the row.
		helper.container.setEnabled(enabled);
		helper.compoundButton.setEnabled(enabled);
	}

	public void setHighlightCheckedRow(boolean enabled) {
		helper.highlightCheckedRow = enabled;
		// When turned on, the activated state immediately takes the current checked value; turning
		// it off leaves the activated state as it is.
		if (enabled) {
			helper.row.setActivated(helper.checked);
		}
	}

	public void setOnCheckedChangeListener(CheckedChangeListener<CompoundRow> listener) {
		helper.primaryListener = listener;
	}

	public void setOnCheckedChangeWidgetListener(CheckedChangeListener<CompoundRow> listener) {
		helper.secondaryListener = listener;
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		final CheckableRowHelper<CompoundRow> helper = this.helper;
		// Makes the row clickable before storing the listener, so clicks reach performClick.
		if (!helper.row.isClickable()) {
			helper.row.setClickable(true);
		}
		helper.userListener = listener;
		// A null listener makes the button non-interactive again, and clicks then fall back to
		// toggling.
		helper.setInteractive(listener != null);
	}

	@Override
	public final void toggle() {
		helper.toggle();
	}
}
