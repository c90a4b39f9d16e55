package com.avast.android.ui.view.list;

import view.animation.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.ui.listrow.CheckedChangeListener;
import app.ui.listrow.CompoundRow;
import app.ui.listrow.ListRowView;

import com.dallenia.safepath.family.core.data.model.syvitix.TrustStateType;

import java.util.concurrent.atomic.AtomicInteger;

import app.resources4.ViewIds;

import app.contactedit.TrustStateFragment;

import accountsettings.DispatchListener;

/**
 * A {@link LinearLayout} that handles {@link CompoundRow}s with radio buttons.
 * 
 * <p>
 * This class tries to mostly mimic {@link android.widget.RadioGroup} and
 * {@link android.widget.RadioButton}.
 */
public class RadioButtonRowGroup extends LinearLayout {



    // RowLayoutParams ----------------------------------------------------------------------------


    public static final class RowLayoutParams extends LinearLayout.LayoutParams {

        /**
         * Used for children inflated from XML; width and height go through setBaseAttributes
         * below.
         */
        public RowLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        /**
         * Used for children added without layout params.
         */
        public RowLayoutParams() {
            super(WRAP_CONTENT, WRAP_CONTENT);
        }

        /**
         * Takes the layout width and height only if the attribute is present,
         * otherwise falls back to wrap_content.
         */
        @Override public final void setBaseAttributes(TypedArray a,
                int widthAttr, int heightAttr) {
            // The base implementation throws when layout_width or layout_height is missing; here a
            // missing one becomes wrap_content.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }
            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }

    }


    // static ID generation -----------------------------------------------------------------------


    // next id handed to radio rows that were added without one
    public static final AtomicInteger nextGeneratedId = new AtomicInteger(1);


    // onCheckedChangeListener --------------------------------------------------------------------


    /**
     * Listener for changes of the checked row of this group.
     */
    public interface OnCheckedChangeListener {
    }

    /**
     * May be null. When set, it must be a DispatchListener whose owner is a TrustStateFragment, or
     * setCheckedId throws ClassCastException.
     */
    public OnCheckedChangeListener onCheckedChangeListener;


    // state --------------------------------------------------------------------------------------


    public int checkedId = -1;

    // set while checked states are changed internally, so the widget callback ignores them
    public boolean suppressCallbacks = false;


    // internal listeners -------------------------------------------------------------------------


    public HierarchyChangeHandler hierarchyChangeListener;

    public CheckedChangeWidgetListener checkedChangeListener;


    // ------------------------------------------------------------------------|  constructor  |-


  public RadioButtonRowGroup(Context context, AttributeSet attrs) {
    super(context, attrs);

    final TypedArray a = context.obtainStyledAttributes(
        attrs, Styleables.UI_List_RadioButtonRowGroup, 0, 0);


    // checked row if set in layout resource
    final int checkedRowId = a.getResourceId(Styleables.UI_List_RadioButtonRowGroup_uiCheckedRow, -1);
    // -1 means the uiCheckedRow attribute is absent. The row itself is checked in onFinishInflate,
    // once the children exist.
    if (checkedRowId != -1) {
      this.checkedId = checkedRowId;
    }


    // fixed to vertical layout for this class
    setOrientation(VERTICAL);


    // This is the last read; the TypedArray must not be used after recycle.
    a.recycle();


    // init listeners
    checkedChangeListener = new CheckedChangeWidgetListener();

    hierarchyChangeListener = new HierarchyChangeHandler();
    // This calls super because this class's override only stores a delegate. Calling the override
    // here would make the handler its own delegate, recursing endlessly, and the handler would
    // never be registered.
    super.setOnHierarchyChangeListener(hierarchyChangeListener);

  }


  // ------------------------------------------------------------------------|  public api  |-


  @Override
  public CharSequence getAccessibilityClassName() {
    return RadioButtonRowGroup.class.getName();
  }

    /**
     * Returns the id of the current checked radio button.
     *
     * @return id of current checked child or -1 if none are
     *      checked (referring to {@link View#NO_ID}).
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * Sets the listener for changes of the checked row.
     *
     * @param listener The {@link OnCheckedChangeListener} to use; may be null to remove
     *     a former listener.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

  /**
   * Sets a <em>hierarchy</em> {@link OnHierarchyChangeListener}.
   * 
   * <p>{@link RadioButtonRowGroup} keeps its own listener; the one set here is called
   * after it for every added and removed child.
   */
  @Override
  public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
    hierarchyChangeListener.delegateListener = listener;
  }


  // radio button semantics ---------------------------------------------------------------------


  // add
  @Override
  public final void addView(View child, int index, ViewGroup.LayoutParams params) {
    if (child instanceof CompoundRow) {
      /*
       * A checked radio row being added replaces the currently checked row.
       */
      CompoundRow listRow = (CompoundRow) child;
      if (listRow.getCompoundButton() instanceof RadioButton
          && listRow.isChecked()) {
        // Suppressed so that unchecking the old row does not run the widget callback and overwrite
        // checkedId.
        suppressCallbacks = true;
        if (checkedId != View.NO_ID) {
          setChildChecked(checkedId, false);
        }
        suppressCallbacks = false;
        setCheckedId(listRow.getId());
      }
    }
    // The checked state is settled before attaching. The hierarchy handler runs during this call
    // and assigns ids and callbacks.
    super.addView(child, index, params);
  }


  /**
   * Checks the child with the given id and unchecks the former one.
   * 
   * @param id Id of the child to check, or -1 to clear the check.
   */
  public final void checkById(final int id) {
    // NO_ID always passes, which clears the check. Re-checking the current id does nothing and
    // stores nothing.
    if (id == View.NO_ID
        || id != checkedId) {

      // check / uncheck by id
      if (checkedId != View.NO_ID) {
        setChildChecked(checkedId, false);
      }
      if (id != View.NO_ID) {
        setChildChecked(id, true);
      }

      // set && callback
      setCheckedId(id);
    }// end if not same id

  }


  // ------------------------------------------------------------------------|  internal  |-


  /**
   * Checks or unchecks the child of the given id 
   * if the child is a {@link CompoundRow} with a radio button.
   * 
   * @param id        {@link CompoundRow#getId()}
   * @param isChecked new state
   */
  public final void setChildChecked(int id, boolean isChecked) {
    // findViewById also matches this group or deeper descendants. An unknown id, or a row that is
    // not a radio row, leaves everything unchanged.
    View targetChild = findViewById(id);
    if (targetChild != null
        && targetChild instanceof CompoundRow) {

      final CompoundButton targetCompound = ((CompoundRow) targetChild).getCompoundButton();
      if (targetCompound instanceof RadioButton) {
        ((CompoundRow) targetChild).setChecked(isChecked);
      }

    }// end if found
  }


  /**
   * checkedId is updated even when no listener is set.
   */
  private void setCheckedId(final int id) {
    checkedId = id;

    // stores the chosen trust state on the fragment behind the listener
    if (onCheckedChangeListener != null) {
      // Any id other than the watchlist option, including -1, stores the REGULAR state.
      TrustStateFragment fragment =
          (TrustStateFragment) ((DispatchListener) onCheckedChangeListener).target;
      fragment.setTrustState(id == ViewIds.trust_state_option_watchlist
          ? TrustStateType.WATCHLIST.getTrustState()
          : TrustStateType.REGULAR.getTrustState());
    }
  }


  // (callback) -----------------------------------------------------------------------------


  /**
   * Reacts to a child row being toggled.
   */
  public final class CheckedChangeWidgetListener implements CheckedChangeListener {

    @Override
    public final void onCheckedChanged(ListRowView listRow, boolean isChecked) {
      // Throws ClassCastException for a row that is not a CompoundRow.
      View row = (CompoundRow) listRow;
      // True while the group itself changes check states, so unchecking the old row does not
      // re-enter here.
      if (suppressCallbacks) {
        return;
      }
      // disable callbacks and unset old child
      suppressCallbacks = true;
      if (checkedId != View.NO_ID) {
        setChildChecked(checkedId, false);
      }
      // enable callbacks and store the new child
      suppressCallbacks = false;

      int id = row.getId();
      setCheckedId(id);
    }
  }


  // (child view managing) ------------------------------------------------------------------


  public final class HierarchyChangeHandler implements OnHierarchyChangeListener {

    public OnHierarchyChangeListener delegateListener;

    @Override public final void onChildViewAdded(View parent, View child) {

      if (parent == RadioButtonRowGroup.this) {
        // handle compounds
        if (child instanceof CompoundRow) {
          CompoundRow row = (CompoundRow) child;
          final CompoundButton compound = row.getCompoundButton();

          // Only radio rows get a generated id and the group callback; switch rows and other rows
          // are left as they are.
          if (compound instanceof RadioButton) {
            // setup id
            if (child.getId() == View.NO_ID) {
              // generate id, wrapping around after 0x00ffffff
              int id;
              int newId;
              // Compare-and-set retries when another thread moved the counter first, so two
              // callers never receive the same id.
              do {
                id = nextGeneratedId.get();
                newId = id + 1;
                // Keeps ids within 1..0x00ffffff, below the 0x01000000-and-up range of resource
                // ids. For example, 0x00ffffff is handed out and the counter resets to 1.
                if (newId > 0x00ffffff) {
                  newId = 1;
                }
              } while (!nextGeneratedId.compareAndSet(id, newId));
              // The child gets the value read before the increment.
              child.setId(id);
            }
            // setup callback
            row.setOnCheckedChangeWidgetListener(checkedChangeListener);
          }

        }// end if for CompoundRow
      }

      // delegate
      if (delegateListener != null) {
        // The delegate runs after the internal setup, so it already sees the generated id.
        delegateListener.onChildViewAdded(parent, child);
      }

    }// end on added


    @Override public final void onChildViewRemoved(View parent, View child) {

      if (parent == RadioButtonRowGroup.this) {
        // remove listener from rows
        if (child instanceof CompoundRow) {
          CompoundRow row = (CompoundRow) child;
          final CompoundButton compoundButton = row.getCompoundButton();

          if (compoundButton instanceof RadioButton) {
            // A detached row must no longer change this group's checkedId.
            row.setOnCheckedChangeWidgetListener(null);
          }
        }
      }

      // delegate
      if (delegateListener != null) {
        delegateListener.onChildViewRemoved(parent, child);
      }

    }// end on remove

  }// end class (HierarchyChangeHandler)


  // onFinishInflate ----------------------------------------------------------------------------


  @Override public final void onFinishInflate() {
    // The preset from the constructor is applied here because children exist only after inflation.
    super.onFinishInflate();
    // check the row preset in the layout
    if (checkedId != View.NO_ID) {
      // check without triggering the widget callback
      suppressCallbacks = true;
      // Suppressed so the widget callback does not treat this as a user toggle.
      setChildChecked(checkedId, true);
      suppressCallbacks = false;
      // notify for the preset row
      setCheckedId(checkedId);
    }
  }


  // LinearLayout overrides ---------------------------------------------------------------------


  @Override public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    // defaults also use RowLayoutParams
    return p instanceof RowLayoutParams;
  }

  @Override public final LinearLayout.LayoutParams generateDefaultLayoutParams() {
    return new RowLayoutParams();
  }

  @Override public final LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
    // XML children get RowLayoutParams, so a missing layout_width or layout_height does not make
    // inflation throw.
    return new RowLayoutParams(getContext(), attrs);
  }


}
