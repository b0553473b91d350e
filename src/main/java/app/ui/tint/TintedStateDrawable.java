/*
 * Registers one content drawable under both the selected state and the default state, so the
 * picture never changes. Only the colour filter set in onStateChange tells the two states apart.
 */
package app.ui.tint;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

// Applies the selected colour as a filter while the drawable is in the selected state
public class TintedStateDrawable extends StateListDrawable {

    public int selectedColor;

    public TintedStateDrawable(Drawable content, int selectedColor) {
        super();
        this.selectedColor = selectedColor;
        addState(new int[] {android.R.attr.state_selected}, content);
        // The empty state set matches every state, so it has to come after the selected entry;
        // placed first, it would always be the match.
        addState(new int[] { }, content);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean onStateChange(int[] states) {

        boolean active = false;

        for (int state : states) {
            if (state == android.R.attr.state_selected) {
                active = true;
            }
        }

        if (active) {
            super.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);

        } else {
            super.clearColorFilter();
        }

        return super.onStateChange(states);
    }
}
