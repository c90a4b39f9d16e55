/*
 * Wraps a CircularImageView in ViewWrapper, typed with itself as the first parameter, adding
 * nothing beyond the constructor.
 */
package app.ui;

import app.ui.textstyle.ViewWrapper;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class CircularImageHolder extends ViewWrapper<CircularImageHolder, CircularImageView> {
    public CircularImageHolder(CircularImageView circularImageView) {
        super(circularImageView);
    }
}
