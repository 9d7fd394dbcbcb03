// Stands in for the support library's DialogFragment (shortened name), built on android.app.DialogFragment.
package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;

public class m extends android.app.DialogFragment {
    @Override public Dialog onCreateDialog(Bundle state) { return b(); }

    public Dialog b() { return super.onCreateDialog(null); }

    public void a(r manager, String tag) { show(manager.fm, tag); }
}
