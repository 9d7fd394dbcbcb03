// Stands in for the support library's ContextCompat-family colour helper (shortened name): the notification
// colour, taken from the theme's colorPrimary.
package android.support.v4.b;

import android.content.Context;
import android.content.res.TypedArray;

public class b_2 {
    public static int a(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
