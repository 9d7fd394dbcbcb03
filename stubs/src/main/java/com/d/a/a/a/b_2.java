// Stands in for ShowcaseView 5.x targets.ViewTarget (shortened name): the view a showcase points at.
package com.d.a.a.a;

import android.view.View;

public class b_2 {
    public final View view;

    public b_2(View view) {
        this.view = view;
    }
}
