// Stands in for the design library's NavigationView: a scrolling column with the header views and one row per
// visible item of the menu resource named by its menu attribute (inflated into a framework Menu); a row click
// goes to the item-selected listener.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends FrameLayout {
    public interface a_2 {
        boolean a(MenuItem item);
    }

    private final LinearLayout column;
    private final Menu menu;
    private int headers;
    private String shown = "";
    private a_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(column);
        addView(scroll);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // Only the menu attribute is read, by its plain name; other NavigationView attributes
            // such as the header layout and item colours are ignored.
            if ("menu".equals(attrs.getAttributeName(i))) new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
        }
    }

    public View a(int layoutRes) {
        View header = LayoutInflater.from(getContext()).inflate(layoutRes, column, false);
        column.addView(header, headers++);
        return header;
    }

    public Menu getMenu() { return menu; }

    public void setCheckedItem(int id) {
        for (int i = 0; i < menu.size(); i++) menu.getItem(i).setChecked(menu.getItem(i).getItemId() == id);
        requestLayout();
    }

    public void setNavigationItemSelectedListener(a_2 l) { listener = l; }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        StringBuilder now = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Icon changes are not in this signature, so they show only after another tracked
            // change; the library refreshes on any menu change.
            now.append(item.getTitle()).append(item.isVisible()).append(item.isChecked()).append(System.identityHashCode(item.getActionView()));
        }
        if (!now.toString().equals(shown)) {
            shown = now.toString();
            rows();
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    private void rows() {
        column.removeViews(headers, column.getChildCount() - headers);
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Only top-level items become rows; the library also lists submenu items under
            // subheaders and draws group dividers.
            if (!item.isVisible()) continue;
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
            row.setMinimumHeight((int) (48 * dp));
            row.setActivated(item.isChecked());
            TextView text = new TextView(getContext());
            text.setText(item.getTitle());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            text.setCompoundDrawablePadding((int) (32 * dp));
            text.setAlpha(item.isChecked() ? 1f : 0.7f);
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            View action = item.getActionView();
            if (action != null) {
                if (action.getParent() != null) ((ViewGroup) action.getParent()).removeView(action);
                row.addView(action);
            }
            row.setOnClickListener(v -> {
                if (listener != null && listener.a(item)) setCheckedItem(item.getItemId());
            });
            column.addView(row);
        }
    }
}
