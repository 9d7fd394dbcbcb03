// Stands in for the support library's Fragment (android.support.v4.app.Fragment), built on android.app.Fragment.
// Each framework callback calls the shortened hook of the support library after the framework super.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Runs each framework fragment callback, after its framework super call, into an empty overridable
 * hook, and exposes framework getters under short names; j() wraps the child manager once, on its
 * first call, and reuses that wrapper.
 */
public class Fragment extends android.app.Fragment {
    private FragmentManager child;

    public Fragment() {
    }

    public void e(Bundle args) { setArguments(args); }
    public Bundle f() { return getArguments(); }
    public Context g() { return getContext(); }
    public n h() { return (n) getActivity(); }
    public Resources i() { return getResources(); }
    public boolean k() { return isAdded(); }
    public boolean l() { return isVisible(); }
    public View q() { return getView(); }
    public String b(int resId) { return getString(resId); }
    public String a(int resId, Object... args) { return getString(resId, args); }
    public void a_(boolean hasMenu) { setHasOptionsMenu(hasMenu); }
    public void a(Intent intent) { startActivity(intent); }

    public FragmentManager j() {
        if (child == null) child = new FragmentManager(getChildFragmentManager());
        return child;
    }

    @Override public void onAttach(Context context) { super.onAttach(context); a(context); }
    @Override public void onCreate(Bundle state) { super.onCreate(state); a(state); }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return a(inflater, container, state); }
    @Override public void onViewCreated(View view, Bundle state) { super.onViewCreated(view, state); a(view, state); }
    @Override public void onActivityCreated(Bundle state) { super.onActivityCreated(state); c(state); }
    @Override public void onViewStateRestored(Bundle state) { super.onViewStateRestored(state); g(state); }
    @Override public void onStart() { super.onStart(); n_(); }
    @Override public void onResume() { super.onResume(); r(); }
    @Override public void onPause() { super.onPause(); s(); }
    @Override public void onStop() { super.onStop(); p_(); }
    @Override public void onDestroy() { super.onDestroy(); o_(); }
    @Override public void onSaveInstanceState(Bundle out) { super.onSaveInstanceState(out); d(out); }
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { super.onCreateOptionsMenu(menu, inflater); a(menu, inflater); }
    @Override public void onPrepareOptionsMenu(Menu menu) { super.onPrepareOptionsMenu(menu); a(menu); }
    @Override public boolean onOptionsItemSelected(MenuItem item) { return a(item); }
    @Override public void setUserVisibleHint(boolean visible) { super.setUserVisibleHint(visible); c(visible); }

    public void a(Context context) { }
    public void a(Bundle state) { }
    public View a(LayoutInflater inflater, ViewGroup container, Bundle state) { return null; }
    public void a(View view, Bundle state) { }
    public void c(Bundle state) { }
    public void g(Bundle state) { }
    public void n_() { }
    public void r() { }
    public void s() { }
    public void p_() { }
    public void o_() { }
    public void d(Bundle out) { }
    public void a(Menu menu, MenuInflater inflater) { }
    public void a(Menu menu) { }
    public boolean a(MenuItem item) { return false; }
    public void c(boolean visible) { }
}
