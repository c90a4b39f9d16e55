/*
 * Abstract clickable span that keeps the parent's link styling but turns off the underline,
 * leaving onClick to subclasses.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineClickableSpan extends ClickableSpan {
    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // Calling super first matters, because ClickableSpan turns the underline on and the next
        // line turns it back off.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
