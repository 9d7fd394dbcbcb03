// Stands in for the support library's AlertDialog (plain name) and its Builder; the same dialog as e_2.
package android.support.v7.app;

import android.content.Context;
import android.support.v7.a.e_2;

public class AlertDialog extends e_2 {
    protected AlertDialog(Context context) { super(context); }

    public static class Builder {
        private final Context context;

        public Builder(Context context) { this.context = context; }

        public AlertDialog create() { return new AlertDialog(context); }
    }
}
