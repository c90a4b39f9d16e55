package com.dallenia.safepath.family.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * The info strip at the bottom of the messaging screen (the hint shown while a voice message is
 * recorded); the screen shows and hides it. It holds the hint text and a dismiss "x" at its end.
 */
public class FooterView extends FrameLayout {

    private TextView textView;
    private ImageButton dismissButton;

    public FooterView(Context context) {
        super(context);
        init(context);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int buttonSize = (int) (48 * density);

        textView = new TextView(context);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL);
        textParams.setMarginEnd(buttonSize);
        addView(textView, textParams);

        dismissButton = new ImageButton(context);
        dismissButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        dismissButton.setBackgroundColor(0);
        dismissButton.setContentDescription(context.getString(android.R.string.cancel));
        addView(dismissButton, new LayoutParams(buttonSize, buttonSize, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    /**
     * Called when the "x" is tapped; the listener gets the footer itself, so a listener that hides
     * the clicked view hides the whole strip.
     */
    public void setOnDismissClickListener(View.OnClickListener listener) {
        if (listener == null) {
            dismissButton.setOnClickListener(null);
        } else {
            dismissButton.setOnClickListener(v -> listener.onClick(this));
        }
    }
}
