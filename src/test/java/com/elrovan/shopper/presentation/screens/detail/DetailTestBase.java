package com.elrovan.shopper.presentation.screens.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;
import com.elrovan.shopper.profile.ShopperLoader;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** What the detail and profile-form tests share: the backend, starting a screen as the app does, taps and waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class DetailTestBase {
    @Rule public final TestBackend server = new TestBackend();
    private final List<ActivityController<?>> started = new ArrayList<>();

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts a screen with the extras (key, value, ...) its navigator puts, the intent parcelled as
     * startActivity does, and waits until it shows the text (when given).
     */
    protected <A extends Activity> A open(Class<A> type, String loaded, Object... extras) {
        Intent sent = new Intent(context(), type);
        for (int i = 0; i < extras.length; i += 2) sent.putExtra((String) extras[i], (Parcelable) extras[i + 1]);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        intent.setExtrasClassLoader(type.getClassLoader());
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        if (loaded != null) waitFor(controller.get(), loaded);
        return controller.get();
    }

    /** Stops the screens of a test, so their presenters leave the app's event bus. */
    @After
    public void close() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
    }

    protected static void signIn() {
        TestBackend.signIn(context(), TestBackend.EMAIL, TestBackend.PASSWORD);
    }

    /** Stores the whole profile as the profile screen does (sign-in stores no gender, birthdate or DNI). */
    protected static void loadProfile() {
        new ShopperLoader(context(), shopper -> ShopperPreferences.saveShopper(context(), shopper)).execute();
        TestBackend.await(() -> ShopperPreferences.getShopper(context()).getBirthday() != null);
    }

    protected static String shown(Activity activity) {
        return TestBackend.texts(activity.getWindow().getDecorView());
    }

    protected static void waitFor(Activity activity, String text) {
        try {
            TestBackend.await(() -> shown(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in:\n" + shown(activity) + TestBackend.dialogText());
        }
    }

    /** Taps a view; a TwoLinesButtonView only answers touch events. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view instanceof TwoLinesButtonView) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        } else {
            view.performClick();
        }
        TestBackend.await(() -> true);
    }

    /** Taps the up arrow of the toolbar shown last. */
    protected static void up(Activity activity) {
        Toolbar toolbar = null;
        for (View v : all(activity.getWindow().getDecorView()))
            if (v instanceof Toolbar && v.isShown()) toolbar = (Toolbar) v;
        for (View v : all(toolbar)) if (v instanceof ImageButton) v.performClick();
        TestBackend.await(() -> true);
    }

    private static List<View> all(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    protected JsonObject me() {
        return server.backend.shopper(TestBackend.EMAIL);
    }

    /** Whether the backend holds the shopper's link ("links" customers, "spLinks" social projects). */
    protected boolean linked(String key, long id) {
        for (JsonElement e : me().getAsJsonArray(key)) if (e.getAsLong() == id) return true;
        return false;
    }
}
