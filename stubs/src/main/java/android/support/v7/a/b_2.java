// Stands in for the support library's ActionBarDrawerToggle (shortened name): the toolbar's navigation button
// (a drawn three-bar icon) opens and closes the drawer; it is the drawer's listener.
package android.support.v7.a;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

/**
 * Listens to the drawer but does nothing on open or close, and draws a static three-bar icon with
 * no arrow animation, unlike the library; navigation clicks and home items toggle the drawer.
 */
public class b_2 implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final float density;

    public b_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawer = drawerLayout;
        this.toolbar = toolbar;
        density = activity.getResources().getDisplayMetrics().density;
        toolbar.setNavigationOnClickListener(v -> toggle());
    }

    private void toggle() {
        if (drawer.c()) drawer.b(); else drawer.openDrawer();
    }

    public void a(View drawerView) { }

    @Override public void b(View drawerView) { }

    public boolean a(MenuItem item) {
        if (item == null || item.getItemId() != android.R.id.home) return false;
        toggle();
        return true;
    }

    public void b() {
        toolbar.setNavigationIcon(new Drawable() {
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override public void draw(Canvas c) {
                paint.setColor(0xffffffff);
                float s = density, w = 18 * s, left = (getBounds().width() - w) / 2, top = getBounds().height() / 2f - 6 * s;
                for (int i = 0; i < 3; i++) c.drawRect(left, top + i * 5 * s, left + w, top + i * 5 * s + 2 * s, paint);
            }

            @Override public int getIntrinsicWidth() { return (int) (24 * density); }
            @Override public int getIntrinsicHeight() { return (int) (24 * density); }
            @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
            @Override public void setColorFilter(ColorFilter cf) { paint.setColorFilter(cf); }
            @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
        });
        toolbar.setNavigationOnClickListener(v -> toggle());
    }

    public void c() { b(); }
}
