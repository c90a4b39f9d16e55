/*
 * A MaterialButton that owns a PopupMenu anchored to itself and stays hidden until actions are
 * set. setButtonActions rebuilds the menu and the SparseArray together, so each menu item id
 * equals the index of its action. A null or empty action list hides the button. Clicks and menu
 * selections are handled by ViewClickDispatcher and MenuItemClickListener.
 */
package com.avast.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Menu;
import android.widget.PopupMenu;

import app.banner.MenuItemClickListener;

import app.feedback.callbacks.ViewClickDispatcher;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public class MoreButton extends MaterialButton {

    public final SparseArray<ButtonAction> buttonActions = new SparseArray<>();

    public PopupMenu popupMenu;

    public MoreButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        popupMenu = new PopupMenu(getContext(), this);

        setOnClickListener(new ViewClickDispatcher(this, 7));

        setVisibility(GONE);
    }

    public void setActionListener(final ActionListener listener) {
        if (listener != null) {
            // A null listener removes the menu item handler.
            popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this, listener));
        } else {
            popupMenu.setOnMenuItemClickListener(null);
        }
    }

    public void setButtonActions(ButtonAction... actions) {
        final Menu menu = popupMenu.getMenu();

        buttonActions.clear();
        menu.clear();

        if (actions != null && actions.length > 0) {

            for (ButtonAction action : actions) {
                // A null action throws part way through, leaving earlier items added and
                // visibility unchanged.
                Objects.requireNonNull(action);

                // Read before the put, so ids run 0, 1, 2 in array order; items are added with no
                // title.
                int id = buttonActions.size();
                menu.add(0, id, 0, null);
                buttonActions.put(id, action);
            }

            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public interface ActionListener {
        void onAction();
    }

    public static final class ButtonAction {
    }
}
