// Stand-in for the blackdog Guide library (com.blackdog.guide, not served by any Maven registry): only the members this app calls.
package com.blackdog.guide;

import android.view.View;

/** A view to leave uncovered (cut out of the dimmed layer) on a guide page. */
public class HighLight {
    public enum Type {
        ROUND_RECTANGLE
    }

    final View view;
    final Type type;
    int round;
    int padding;

    public HighLight(View view, Type type) {
        this.view = view;
        this.type = type;
    }

    /** Corner radius in pixels. */
    public void setRound(int round) {
        this.round = round;
    }

    /** Extra space around the view, in pixels. */
    public void setPadding(int padding) {
        this.padding = padding;
    }
}
