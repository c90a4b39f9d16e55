// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves:
// the description text drawn in the bottom-right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public Description() {
        mTextSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(8f);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
