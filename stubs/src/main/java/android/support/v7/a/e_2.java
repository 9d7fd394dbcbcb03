// Stands in for the support library's AlertDialog (shortened name) and its Builder (a_2), on android.app.AlertDialog.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

/**
 * Builds a framework AlertDialog from the builder's stored values; items show in a plain list view
 * that dismisses after each tap. a(text, listener) also shows the positive button and its parents,
 * but only once the dialog has created that button.
 */
public class e_2 extends AlertDialog {
    protected e_2(Context context) { super(context); }

    public void a(View view) { setView(view); }

    public void a(CharSequence message) { setMessage(message); }

    public void a(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, text, listener);
        Button button = getButton(BUTTON_POSITIVE);
        if (button == null) return;
        button.setText(text);
        for (Object v = button; v instanceof View; v = ((View) v).getParent()) ((View) v).setVisibility(View.VISIBLE);
    }

    public static class a_2 {
        private final Context context;
        private CharSequence title, message, positive, negative;
        private DialogInterface.OnClickListener onPositive, onNegative, onItem;
        private CharSequence[] items;
        private DialogInterface.OnCancelListener onCancel;

        public a_2(Context context) { this.context = context; }

        public a_2 a(int messageRes) { message = context.getText(messageRes); return this; }
        public a_2 a(CharSequence title) { this.title = title; return this; }
        public a_2 a(CharSequence[] items, DialogInterface.OnClickListener listener) { this.items = items; onItem = listener; return this; }
        public a_2 a(int textRes, DialogInterface.OnClickListener listener) { positive = context.getText(textRes); onPositive = listener; return this; }
        public a_2 b(int textRes, DialogInterface.OnClickListener listener) { negative = context.getText(textRes); onNegative = listener; return this; }
        public a_2 a(DialogInterface.OnCancelListener listener) { onCancel = listener; return this; }

        public e_2 a() {
            e_2 d = new e_2(context);
            if (title != null) d.setTitle(title);
            if (message != null) d.setMessage(message);
            if (positive != null) d.setButton(BUTTON_POSITIVE, positive, onPositive);
            if (negative != null) d.setButton(BUTTON_NEGATIVE, negative, onNegative);
            if (onCancel != null) d.setOnCancelListener(onCancel);
            if (items != null) {
                ListView list = new ListView(context);
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (onItem != null) onItem.onClick(d, position);
                    d.dismiss();
                });
                d.setView(list);
            }
            return d;
        }

        public e_2 b() {
            e_2 d = a();
            d.show();
            return d;
        }
    }
}
